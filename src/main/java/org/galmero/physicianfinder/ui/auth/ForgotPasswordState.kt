/*
 * Adapts PasswordResetViewModel for the forgot-password screen. Email validity and input are
 * collected as lifecycle-aware State, edits go to updateEmail and submission goes to
 * sendPasswordReset.
 */
package org.galmero.physicianfinder.ui.auth

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.account.auth.ForgotPasswordScreenState

@Composable
fun PasswordResetViewModel.toState(): ForgotPasswordScreenState {
    val isValid = emailValid.collectAsStateWithLifecycle()
    val emailAddressInputWrapper = emailInput.collectAsStateWithLifecycle()
    return ForgotPasswordScreenState(
        validState = isValid,
        emailWrapper = emailAddressInputWrapper,
        onEmailEntered = ::updateEmail,
        onSubmit = ::sendPasswordReset,
    )
}
