package org.galmero.physicianfinder.compose.account.sharecare

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.RealAgeOnboardingUiEvent
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus

/** What the RealAge onboarding screen reads, and where it sends the user's choices. */
data class RealAgeOnboardingScreenState(
    val isLoading: State<Boolean>,
    val isAuthenticated: State<Boolean>,
    val resultStatus: State<RealAgeResultStatus>,
    val showRetakeConfirmation: State<Boolean>,
    val onEvent: (RealAgeOnboardingUiEvent) -> Unit,
)
