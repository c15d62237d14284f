package org.galmero.physicianfinder.ui.auth

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.account.auth.LoginScreenState2

/**
 * Five flows are collected with the lifecycle. The three callbacks are bound to this view model,
 * so the state must be rebuilt for each new instance.
 */
@Composable
fun LoginViewModel2.toState(): LoginScreenState2 {
    val isLoading = this.isLoading.collectAsStateWithLifecycle()
    val headerLabelRes = this.titleRes.collectAsStateWithLifecycle()
    val isValid = this.formValid.collectAsStateWithLifecycle()
    val userNameInputWrapper = this.usernameFlow.collectAsStateWithLifecycle()
    val passwordInputWrapper = this.passwordFlow.collectAsStateWithLifecycle()
    return LoginScreenState2(
        isLoadingState = isLoading,
        headerLabelRes = headerLabelRes,
        formValidState = isValid,
        usernameInputState = userNameInputWrapper,
        passwordInputState = passwordInputWrapper,
        onUsernameChange = ::onUsernameEntered,
        onPasswordChange = ::onPasswordEntered,
        onUiEvent = ::onEvent,
    )
}
