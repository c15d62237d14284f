/*
 * Maps authentication states onto the view model's isFetching flag: failure sets it, in progress
 * clears it, and the other states leave it. MyChartSsoCollectorImpl acts only while this flag is
 * true.
 */
package org.galmero.physicianfinder.ui

import org.galmero.authlibrary.data.AuthState

fun interface LoginStateObserver {
    suspend operator fun invoke(state: AuthState)
}

class LoginStateObserverImpl(private val viewModel: MainActivityViewModel) : LoginStateObserver {

    override suspend operator fun invoke(state: AuthState) {
        when (state) {
            is AuthState.Failure -> viewModel.isFetching.value = true
            is AuthState.InProgress -> viewModel.isFetching.value = false
            AuthState.Success -> Unit
            AuthState.Initial -> Unit
        }
    }
}
