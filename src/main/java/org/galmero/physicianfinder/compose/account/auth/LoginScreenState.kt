/*
 * Bundles what LoginScreen reads and calls: observable Compose State for both inputs and the
 * sign-in flag, plus callbacks for text edits and UI events.
 */
package org.galmero.physicianfinder.compose.account.auth

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.AuthUiEvent
import org.galmero.physicianfinder.compose.util.InputWrapper

data class LoginScreenState(
    val emailWrapper: State<InputWrapper>,
    val passwordWrapper: State<InputWrapper>,
    val signInState: State<Boolean>,
    val onEmailEntered: (String) -> Unit,
    val onPasswordEntered: (String) -> Unit,
    val onEvent: (AuthUiEvent) -> Unit,
)
