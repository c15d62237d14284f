package org.galmero.physicianfinder.compose.uievents

/** What the RealAge onboarding screen sends to RealAgeOnboardingViewModel.onEvent. */
sealed interface RealAgeOnboardingUiEvent {
    data object SignInGalmeroAccount : RealAgeOnboardingUiEvent

    data object CreateGalmeroAccount : RealAgeOnboardingUiEvent

    data object DialogDismissed : RealAgeOnboardingUiEvent

    /** Retake asked for; [promptConfirmation] opens the confirmation dialog first. */
    data class ReTakeTest(val promptConfirmation: Boolean) : RealAgeOnboardingUiEvent

    /** Take the test; [isAttemptingRetake] when it replaces a finished one. */
    data class TakeTest(val isAttemptingRetake: Boolean) : RealAgeOnboardingUiEvent

    data object ViewResults : RealAgeOnboardingUiEvent

    data object Exit : RealAgeOnboardingUiEvent
}
