package org.galmero.physicianfinder.compose.uievents

/** What the login screens send to their view model. */
sealed interface AuthUiEvent {
    data object SignInClicked : AuthUiEvent

    data object CreateAccountClicked : AuthUiEvent

    data object ForgotPasswordClicked : AuthUiEvent

    data object ForgotUsernameClicked : AuthUiEvent
}
