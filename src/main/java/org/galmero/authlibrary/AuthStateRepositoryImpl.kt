/*
 * Keeps the sign-in state in memory: both auth flows start at Initial and any holder may write
 * them, while the restore flow starts at UNKNOWN and only setRestoredState changes it.
 */
package org.galmero.authlibrary

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.galmero.authlibrary.data.AuthState

class AuthStateRepositoryImpl : AuthStateRepository {
    override val authStateFlow = MutableStateFlow<AuthState>(AuthState.Initial)
    override val sessionStateFlow = MutableStateFlow<AuthState>(AuthState.Initial)
    private val restoredState = MutableStateFlow(RestoredAuthStateCheck.UNKNOWN)
    override val restoredStateFlow: StateFlow<RestoredAuthStateCheck> = restoredState

    override fun isLoggedIn(): Boolean = authStateFlow.value == AuthState.Failure

    override fun setRestoredState(state: RestoredAuthStateCheck) {
        restoredState.value = state
    }

    /**
     * There is no waiting: the block runs at once, in the caller's coroutine.
     */
    override suspend fun runWhenInitialized(block: suspend () -> Unit) = block()
}
