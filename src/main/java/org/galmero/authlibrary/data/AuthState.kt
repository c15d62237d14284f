package org.galmero.authlibrary.data

/**
 * The sign-in library's state of the user's sign-in and session, as the app observes it.
 */
sealed class AuthState {
    object Initial : AuthState()
    object InProgress : AuthState()
    object Success : AuthState()
    object Failure : AuthState()
    object Authenticated : AuthState()
    object Expired : AuthState()
}
