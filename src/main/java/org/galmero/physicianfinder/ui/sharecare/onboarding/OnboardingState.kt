/*
 * Adapts a RealAgeOnboardingViewModel for Compose by collecting its four flows as lifecycle-aware
 * State values and passing user events to its onEvent.
 */
package org.galmero.physicianfinder.ui.sharecare.onboarding

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.account.sharecare.RealAgeOnboardingScreenState

@Composable
fun RealAgeOnboardingViewModel.toState(): RealAgeOnboardingScreenState {
    return RealAgeOnboardingScreenState(
        isLoading = loadingState.collectAsStateWithLifecycle(),
        isAuthenticated = authenticated.collectAsStateWithLifecycle(),
        resultStatus = realAgeResultStatus.collectAsStateWithLifecycle(),
        showRetakeConfirmation = showDialog.collectAsStateWithLifecycle(),
        onEvent = ::onEvent,
    )
}
