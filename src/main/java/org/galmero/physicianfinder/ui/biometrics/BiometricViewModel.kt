/*
 * Backs a biometric settings screen. On creation it loads the stored preference into both a
 * private baseline and the editable toggle. Toggling asks for confirmation only when the new value
 * differs from that baseline, and continuing saves the toggle and navigates up. confirmedState has
 * three states: show and dismiss set it to true or false, while confirmClicked resets it to null,
 * hides the dialog and emits a continue event.
 */
package org.galmero.physicianfinder.ui.biometrics

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.service.BiometricPromptService
import org.galmero.physicianfinder.ui.BaseViewModel

class BiometricViewModel : BaseViewModel() {
    val service: BiometricPromptService by inject()
    /**
     * This flow has no replay, so a continue event emitted while nothing is collecting is lost.
     */
    val continueEvents = MutableSharedFlow<Unit>()
    val confirmedState = MutableStateFlow<Boolean?>(null)
    val biometricsEnabled = MutableStateFlow(false)
    val confirmDialogVisible = MutableStateFlow(false)
    private val biometricsStored = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            val storedValue = service.shouldShowBiometricPrompt()
            biometricsStored.value = storedValue
            biometricsEnabled.value = storedValue
        }
    }

    fun confirmClicked() = launchDefault {
        confirmDialogVisible.emit(false)
        confirmedState.value = null
        continueEvents.emit(Unit)
    }

    fun continueClicked() = launchDefault {
        // Saves the toggle, not the baseline; biometricsStored stays unchanged afterward.
        service.setBiometricEnabled(biometricsEnabled.value)
        getNavigationDirections().postLiveValue(NavigationCommand.NavigateUp)
    }

    fun toggleBiometrics(checked: Boolean) = launchDefault {
        biometricsEnabled.value = checked
        // Confirmation is only needed when the choice differs from the stored setting
        confirmDialogVisible.emit(checked != biometricsStored.value)
    }

    /**
     * Shows the dialog whenever checked is true, without comparing it to the stored value.
     */
    fun publishBiometricsResult(checked: Boolean) = launchDefault {
        confirmDialogVisible.emit(checked)
    }

    fun dismissConfirm() = launchDefault {
        confirmedState.value = false
    }

    fun showConfirm() = launchDefault {
        confirmedState.value = true
    }
}
