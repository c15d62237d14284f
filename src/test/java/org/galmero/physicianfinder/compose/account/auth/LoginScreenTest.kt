/*
 * Checks that LoginScreen passes typed email text to onEmailEntered and emits SignInClicked only
 * while signInState is true. The callbacks never update the wrappers, so the test follows only the
 * recorded callbacks and events, not the field contents.
 */
package org.galmero.physicianfinder.compose.account.auth

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uievents.AuthUiEvent
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginScreenTest : ComposeScreenTest() {
    private val events = mutableListOf<AuthUiEvent>()
    private val typed = mutableListOf<String>()
    /**
     * Shared by show and the test; flipping it after show recomposes the screen with Sign in
     * enabled.
     */
    private val formValid = mutableStateOf(false)

    private fun show() = setScreen {
        LoginScreen(
            LoginScreenState(
                emailWrapper = mutableStateOf(InputWrapper()),
                passwordWrapper = mutableStateOf(InputWrapper()),
                signInState = formValid,
                onEmailEntered = { typed += it },
                onPasswordEntered = {},
                onEvent = { events += it },
            )
        )
    }

    @Test
    fun signInRunsOnlyOnceTheFormIsValid() {
        show()
        compose.onNodeWithText("Email").performTextInput("a@b.co")
        assertEquals(listOf("a@b.co"), typed)
        // A typed email alone does not enable Sign in; only signInState does.
        compose.onNodeWithText("Sign in").assertIsNotEnabled()

        formValid.value = true
        compose.onNodeWithText("Sign in").performClick()
        assertEquals(listOf(AuthUiEvent.SignInClicked), events)
    }
}
