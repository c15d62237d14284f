/*
 * Declares suspending calls that emit a timeout event or an enabled flag.
 */
package org.galmero.physicianfinder.epicwrapper.timeout

/**
 * @suppress
 */
interface TimeoutController {
    suspend fun triggerTimeout()
    suspend fun setEnabled(enable: Boolean)
}
