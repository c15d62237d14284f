/*
 * Bundles what the MyChart login screen observes, namely the loading flag, header string resource,
 * sign-in flag and both credential inputs, with callbacks for typed text and auth events.
 */
package org.galmero.physicianfinder.compose.account.auth

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.AuthUiEvent
import org.galmero.physicianfinder.compose.util.InputWrapper

/**
 * Fields are Compose State holders, so composables that read them recompose when the owner updates
 * the values.
 */
data class MyChartLoginScreenState(
    val isLoading: State<Boolean>,
    val headerLabelState: State<Int>,
    val signInState: State<Boolean>,
    val usernameWrapper: State<InputWrapper>,
    val passwordWrapper: State<InputWrapper>,
    val onUsernameEntered: (String) -> Unit,
    val onPasswordEntered: (String) -> Unit,
    val onEvent: (AuthUiEvent) -> Unit
)
