/*
 * Maps authentication states onto the view model's shouldRefresh flag: a failure sets it, a state
 * in progress clears it, and success or the initial state leave it unchanged.
 */
package org.galmero.physicianfinder.ui

import org.galmero.authlibrary.data.AuthState

fun interface AuthStateObserver {
    suspend operator fun invoke(state: AuthState)
}

class AuthStateObserverImpl(
    private val viewModel: MainActivityViewModel,
) : AuthStateObserver {
    override suspend fun invoke(state: AuthState) {
        when (state) {
            is AuthState.Failure -> viewModel.shouldRefresh.value = true
            is AuthState.InProgress -> viewModel.shouldRefresh.value = false
            AuthState.Success -> Unit
            AuthState.Initial -> Unit
        }
    }
}
