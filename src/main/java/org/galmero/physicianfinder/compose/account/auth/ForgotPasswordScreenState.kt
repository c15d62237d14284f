package org.galmero.physicianfinder.compose.account.auth

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.util.InputWrapper

/**
 * Defines the state holder for the forgot password screen of this feature, the
 * ForgotPasswordScreen. This data class houses an email as well as a method to request a
 * password reset.
 *
 * @param [validState] The state of user input validity, true enables the submit button.
 * @param [emailWrapper] The current email value, either a validated email or an error message.
 * @param [onEmailEntered] Triggers each time the email value is edited.
 * @param [onSubmit] Triggers when the password reset button is pressed.
 */
data class ForgotPasswordScreenState(
    val validState: State<Boolean>,
    val emailWrapper: State<InputWrapper>,
    val onEmailEntered: (String) -> Unit,
    val onSubmit: () -> Unit,
)
