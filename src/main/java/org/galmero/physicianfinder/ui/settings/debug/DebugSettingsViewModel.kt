package org.galmero.physicianfinder.ui.settings.debug

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.ui.BaseViewModel

class DebugSettingsViewModel : BaseViewModel() {

    // Starts the work in the view model's coroutine scope when invoked.
    class LaunchInViewModelScope(private val viewModel: DebugSettingsViewModel) :
        () -> Unit {
        override fun invoke() {
            // Each call starts a separate coroutine, cancelled together with viewModelScope when
            // the view model is cleared.
            viewModel.viewModelScope.launch {
                org.galmero.physicianfinder.ui.settings.debug.MpjDueDateCoroutine()
            }
        }
    }
}
