package org.galmero.physicianfinder.compose.account.auth

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.screenRules
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = screenRules(compose)

    @Test
    fun theResetIsSentOnceTheEmailIsValidAndItsErrorShowsUntilThen() {
        val email = mutableStateOf(InputWrapper())
        val valid = mutableStateOf(false)
        var sent = 0
        compose.setContent {
            galmeroTheme {
                ForgotPasswordScreen(
                    ForgotPasswordScreenState(
                        validState = valid,
                        emailWrapper = email,
                        onEmailEntered = { email.value = InputWrapper(it, listOf(R.string.login_invalid_email_error)) },
                        onSubmit = { sent++ },
                    )
                )
            }
        }
        compose.onNodeWithText("Galmero email label").performTextInput("jamie@")
        compose.onNodeWithText("Login invalid email error").assertExists()
        compose.onNodeWithText("Galmero password reset cta").assertIsNotEnabled().performClick()
        email.value = InputWrapper("jamie@example.org")
        valid.value = true
        compose.onNodeWithText("Login invalid email error").assertDoesNotExist()
        compose.onNodeWithText("Galmero password reset cta").performClick()
        assertEquals(1, sent)
    }
}
