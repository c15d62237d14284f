/*
 * Runs the activity's enabled callback for true and its disabled callback for false, skipping
 * whichever one is null.
 */
package org.galmero.physicianfinder.ui

class EnabledStateCollector(
    private val activity: MainActivity
) {
    suspend fun emitBoolean(boolean: Boolean) {
        if (boolean) {
            activity.getEnabledStateCallbacks().getOnEnabled()?.invoke()
        } else {
            activity.getEnabledStateCallbacks().getOnDisabled()?.invoke()
        }
    }
}
