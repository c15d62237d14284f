/*
 * Declares the suspending call that publishes one idle signal to listeners.
 */
package org.galmero.physicianfinder.epicwrapper.timeout

/**
 * @suppress
 */
interface IdleSignal {
    suspend fun emitSignal()
}
