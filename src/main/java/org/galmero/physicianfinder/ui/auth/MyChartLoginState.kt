/*
 * Bridges MyChartLoginViewModel to MyChartLoginScreenState. The loading flag, title resource, form
 * validity, username and password flows are each collected with collectAsStateWithLifecycle, so
 * collection follows the lifecycle. The screen's username, password and event callbacks are bound
 * to the view model's handlers.
 */
package org.galmero.physicianfinder.ui.auth

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.account.auth.MyChartLoginScreenState

@Composable
fun MyChartLoginViewModel.toState(): MyChartLoginScreenState {
    // The this qualifier is needed because the local isLoading shadows the property of the same
    // name.
    val isLoading = this.isLoading.collectAsStateWithLifecycle()
    val headerLabelRes = this.titleRes.collectAsStateWithLifecycle()
    val isValid = this.isFormValid.collectAsStateWithLifecycle()
    val userNameInputWrapper = this.usernameFlow.collectAsStateWithLifecycle()
    val passwordInputWrapper = this.passwordFlow.collectAsStateWithLifecycle()
    return MyChartLoginScreenState(
        isLoading = isLoading,
        headerLabelState = headerLabelRes,
        signInState = isValid,
        usernameWrapper = userNameInputWrapper,
        passwordWrapper = passwordInputWrapper,
        onUsernameEntered = ::onUsernameChanged,
        onPasswordEntered = ::onPasswordChanged,
        onEvent = ::onUiEvent,
    )
}
