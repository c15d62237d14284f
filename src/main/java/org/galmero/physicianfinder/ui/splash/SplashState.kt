package org.galmero.physicianfinder.ui.splash

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.splash.SplashScreenState

@Composable
fun SplashViewModel.toState(): SplashScreenState {
    return SplashScreenState(
        biometricPromptState = this.biometricPromptState.collectAsStateWithLifecycle(),
        initBiometricSetup = this::promptedForOneTimeBiometricsNotification,
    )
}
