package org.galmero.physicianfinder.ui.settings.debug

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ClearReminderLambda(private val viewModel: DebugSettingsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            // Both writes finish before loadPulseChecks runs, since all three calls run in
            // order in one coroutine.
            viewModel.preferencesRepository.setLong("takeRealAgeTestReminderTimeStamp", null)
            viewModel.preferencesRepository.setBoolean("noReminder", false)
            viewModel.loadPulseChecks()
        }
    }
}
