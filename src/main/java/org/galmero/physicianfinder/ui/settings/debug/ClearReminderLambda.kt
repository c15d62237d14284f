package org.galmero.physicianfinder.ui.settings.debug

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ClearReminderLambda(private val viewModel: DebugSettingsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            // Both writes finish before refreshReminderState runs, since all three calls run in
            // order in one coroutine.
            viewModel.getPreferences().setLong("takeRealAgeTestReminderTimeStamp", null)
            viewModel.getPreferences().setBoolean("noReminder", false)
            viewModel.refreshReminderState()
        }
    }
}
