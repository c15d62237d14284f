/*
 * Adapts the onboarding view model into the state its Compose screen reads. The three flows are
 * collected as lifecycle-aware State, and UI events are passed back to onEvent.
 */
package org.galmero.physicianfinder.ui.prenatal.onboarding

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.prenatal.PrenatalOnboardingScreenState

@Composable
fun PrenatalOnboardingViewModel.toState(): PrenatalOnboardingScreenState {
    return PrenatalOnboardingScreenState(
        isLoading = loadingState.collectAsStateWithLifecycle(),
        isAuthenticated = signedIn.collectAsStateWithLifecycle(),
        showCalendarPicker = dialogVisible.collectAsStateWithLifecycle(),
        onEvent = ::onEvent
    )
}
