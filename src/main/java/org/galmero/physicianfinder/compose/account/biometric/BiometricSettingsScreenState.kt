/*
 * Groups the observable values and callbacks that BiometricSettingsScreen reads and invokes, so
 * its owner drives the screen.
 */
package org.galmero.physicianfinder.compose.account.biometric

import androidx.compose.runtime.State

data class BiometricSettingsScreenState(
    val isLoading: State<Boolean>,
    val toggleBiometricAuthentication: State<Boolean>,
    val enableContinue: State<Boolean>,
    val onToggleBiometrics: (Boolean) -> Unit,
    val onContinue: () -> Unit
)
