/*
 * Maps the splash view model to screen state: prompt visibility collected as lifecycle-aware
 * Compose state, plus the biometric setup callback.
 */
package org.galmero.physicianfinder.ui.splash

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.splash.SplashScreenState

@Composable
fun SplashViewModel.toState(): SplashScreenState {
    return SplashScreenState(
        showPrompt = this.biometricPromptState.collectAsStateWithLifecycle(),
        setDialogFalse = this::startBiometricSetup,
    )
}
