/*
 * Checks ForgotPasswordScreen's email error and its reset button, whose enabled state follows
 * validState rather than the email text. onEmailEntered always attaches the invalid-email error,
 * so typing alone never clears it. The test clears it by writing a wrapper that is given no
 * errors.
 */
package org.galmero.physicianfinder.compose.account.auth

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.junit.Assert.assertEquals
import org.junit.Test

class ForgotPasswordScreenTest : ComposeScreenTest() {
    @Test
    fun theResetIsSentOnceTheEmailIsValidAndItsErrorShowsUntilThen() {
        val email = mutableStateOf(InputWrapper())
        val valid = mutableStateOf(false)
        // Counts onSubmit calls. The click on the disabled button must leave it at zero, so the
        // final count of one comes from the second click only.
        var sent = 0
        setScreen {
            ForgotPasswordScreen(
                ForgotPasswordScreenState(
                    validState = valid,
                    emailWrapper = email,
                    onEmailEntered = { email.value = InputWrapper(it, listOf(R.string.login_invalid_email_error)) },
                    onSubmit = { sent++ },
                )
            )
        }
        compose.onNodeWithText("Email").performTextInput("jamie@")
        compose.onNodeWithText("Enter a valid email address.").assertExists()
        compose.onNodeWithText("Reset password").assertIsNotEnabled().performClick()
        // Both states are set because they act apart from each other: the error follows the
        // wrapper, and the button follows valid.
        email.value = InputWrapper("jamie@example.org")
        valid.value = true
        compose.onNodeWithText("Enter a valid email address.").assertDoesNotExist()
        compose.onNodeWithText("Reset password").performClick()
        assertEquals(1, sent)
    }
}
