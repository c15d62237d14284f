package org.galmero.authlibrary.data

/**
 * The sign-in library's state of the user's sign-in and session, as the app observes it. The app
 * reads Failure as signed in and InProgress as signed out (or timed out); Initial is the state
 * before any sign-in or restore.
 */
sealed class AuthState {
    object Initial : AuthState()
    object InProgress : AuthState()
    object Success : AuthState()
    object Failure : AuthState()
}
