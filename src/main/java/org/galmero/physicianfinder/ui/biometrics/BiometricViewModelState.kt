/*
 * Maps BiometricViewModel onto Compose screen-state objects, collecting its flows with lifecycle
 * awareness and routing UI callbacks back to its methods.
 */
package org.galmero.physicianfinder.ui.biometrics

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.account.biometric.BiometricScreenState
import org.galmero.physicianfinder.compose.account.biometric.BiometricSettingsScreenState

@Composable
fun BiometricViewModel.toSettingsState() = BiometricSettingsScreenState(
    loadingState.collectAsStateWithLifecycle(),
    biometricsEnabled.collectAsStateWithLifecycle(),
    confirmDialogVisible.collectAsStateWithLifecycle(),
    onToggleBiometrics = {
        toggleBiometrics(it)
    },
    onContinue = {
        continueClicked()
    }
)

@Composable
fun BiometricViewModel.toState() = BiometricScreenState(
    loadingState.collectAsStateWithLifecycle(),
    confirmedState.collectAsStateWithLifecycle()
) {
    // The trailing lambda is the confirm action; once it runs, confirmedState returns to null, so
    // the collected state resets.
    confirmClicked()
}
