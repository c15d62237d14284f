/*
 * Bundles three observable Boolean states and one callback for onboarding UI events, so a screen
 * receives them as one value.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.prenatal.OnboardingUiEvent

data class PrenatalOnboardingScreenState(
    val isLoading: State<Boolean>,
    val isAuthenticated: State<Boolean>,
    val showCalendarPicker: State<Boolean>,
    val onEvent: (OnboardingUiEvent) -> Unit
)
