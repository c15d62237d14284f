/*
 * Declares a single reset call for an idle timer.
 */
package org.galmero.physicianfinder.epicwrapper.timeout

/**
 * @suppress
 */
interface IdleTimer {
    fun reset()
}
