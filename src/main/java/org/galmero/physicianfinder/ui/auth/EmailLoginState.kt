/*
 * Builds the login screen's state from EmailLoginViewModel by collecting its email, password and
 * form-validity flows as lifecycle-aware Compose State. The view model's handlers are passed as
 * function references, so screen input goes straight back to it.
 */
package org.galmero.physicianfinder.ui.auth

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.account.auth.LoginScreenState

@Composable
fun EmailLoginViewModel.toState(): LoginScreenState {
    val emailInput = emailState.collectAsStateWithLifecycle()
    val passwordInput = passwordState.collectAsStateWithLifecycle()
    val isValid = formValid.collectAsStateWithLifecycle()

    return LoginScreenState(
        emailWrapper = emailInput,
        passwordWrapper = passwordInput,
        signInState = isValid,
        onEmailEntered = ::onEmailEntered,
        onPasswordEntered = ::onPasswordEntered,
        onEvent = ::onEvent,
    )
}
