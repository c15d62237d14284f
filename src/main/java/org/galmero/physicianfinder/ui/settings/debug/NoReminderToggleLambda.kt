package org.galmero.physicianfinder.ui.settings.debug

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class NoReminderToggleLambda(private val viewModel: DebugSettingsViewModel) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        viewModel.viewModelScope.launch {
            // The write runs before loadPulseChecks in the same coroutine, so the refresh
            // starts only after it returns.
            viewModel.preferencesRepository.setBoolean("noReminder", enabled)
            viewModel.loadPulseChecks()
        }
    }
}
