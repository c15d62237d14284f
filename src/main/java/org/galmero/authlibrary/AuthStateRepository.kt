package org.galmero.authlibrary

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.galmero.authlibrary.data.AuthState

/**
 * Holds the sign-in state that the app's screens and services share: the token state, the
 * session state and whether a saved sign-in was restored at start.
 */
interface AuthStateRepository {
    val authStateFlow: MutableStateFlow<AuthState>
    val sessionStateFlow: MutableStateFlow<AuthState>
    val restoredStateFlow: StateFlow<RestoredAuthStateCheck>

    fun isLoggedIn(): Boolean

    fun setRestoredState(state: RestoredAuthStateCheck)

    /** Runs [block] once the library is ready; it is ready as soon as it is created. */
    suspend fun runWhenInitialized(block: suspend () -> Unit)
}
