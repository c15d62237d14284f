/*
 * Emits the takeRealAgeTestReminderTimeStamp key into prefsKeyFlow from a coroutine in
 * viewModelScope, so invoke returns without waiting for the emit.
 */
package org.galmero.physicianfinder.ui.settings.debug

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ScheduleAgeTestReminderLambda(private val viewModel: DebugSettingsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.prefsKeyFlow.emit("takeRealAgeTestReminderTimeStamp")
        }
    }
}
