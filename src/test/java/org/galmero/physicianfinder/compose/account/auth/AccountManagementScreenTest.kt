/*
 * Checks two rules of AccountManagementScreen by driving the state holders it reads. Each test
 * starts from provideMockPopulatedAccountScreen with loading turned off and swaps in states that
 * the test owns. Changing one of those values recomposes the screen before the next node lookup,
 * because the compose rule waits for compose to be idle.
 */
package org.galmero.physicianfinder.compose.account.auth

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.account.creation.provideMockPopulatedAccountScreen
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.compose.util.stateOf
import org.junit.Test

class AccountManagementScreenTest : ComposeScreenTest() {
    @Test
    fun anEditableAccountOffersTheMiddleNameAndThePasswordConfirmationOnceAPasswordIsTyped() {
        // Starts read-only, so the middle-name offer must stay hidden until the test flips this to
        // false.
        val readOnly = mutableStateOf(true)
        val password = mutableStateOf(InputWrapper())
        // onPasswordEntered writes the typed text back into password, so the screen sees a typed
        // password only through this round trip; without it the confirmation field would never
        // appear.
        setScreen {
            AccountManagementScreen(
                provideMockPopulatedAccountScreen().copy(
                    isLoading = false.stateOf(),
                    isAccountReadOnly = readOnly,
                    middleNameVisible = false.stateOf(),
                    passwordWrapper = password,
                    onPasswordEntered = { password.value = InputWrapper(it) },
                )
            )
        }
        compose.onNodeWithText("Add middle name").assertDoesNotExist()
        readOnly.value = false
        compose.onNodeWithText("Add middle name").assertExists()
        compose.onNodeWithText("Confirm password").assertDoesNotExist()
        // The field is scrolled into view first, so the input reaches it wherever it lies in the
        // form.
        compose.onNodeWithText("Password").performScrollTo().performTextInput("Abc")
        compose.onNodeWithText("Confirm password").assertExists()
    }

    @Test
    fun aNameErrorShowsOnlyWhileTheNameHasErrors() {
        val firstName = mutableStateOf(InputWrapper("john"))
        setScreen {
            AccountManagementScreen(
                provideMockPopulatedAccountScreen().copy(isLoading = false.stateOf(), firstNameWrapper = firstName)
            )
        }
        val error = "First name can only contain letters."
        compose.onNodeWithText(error).assertDoesNotExist()
        // The same name state now carries a non-empty error list; the starting wrapper was given
        // no errors, and that is why no message showed before.
        firstName.value = InputWrapper("j0hn", listOf(R.string.invalid_non_alpha_character))
        compose.onNodeWithText(error).assertExists()
    }
}
