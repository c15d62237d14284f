/*
 * Emits the mpjDueDateTimeStamp key into prefsKeyFlow; needs a coroutine caller.
 */
package org.galmero.physicianfinder.ui.settings.debug

internal class MpjDueDateCoroutine(private val viewModel: DebugSettingsViewModel) {
    suspend fun run() {
        viewModel.prefsKeyFlow.emit("mpjDueDateTimeStamp")
    }
}
