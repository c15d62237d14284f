/*
 * Runs CreateAccountScreen on a real SignUpViewModel with the view models' Koin. The view model
 * compares the two email fields and decides canContinue and pageIndex. Some of that work runs off
 * the main thread, so the test waits with settle before it asserts on the button and on the second
 * page.
 */
package org.galmero.physicianfinder.compose.account.creation

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.auth.SignUpViewModel
import org.galmero.physicianfinder.ui.auth.toState
import org.junit.Test

class CreateAccountScreenTest : ComposeScreenTest(true) {
    @Test
    fun mismatchedEmailsAreFlaggedAndMatchingOnesWithTheAgreementContinueToThePasswordPage() {
        val signUp = SignUpViewModel(SavedStateHandle())
        setScreen { CreateAccountScreen(state = signUp.toState()) }
        compose.onNodeWithText("Email").performTextInput("jane@example.org")
        compose.onNodeWithText("Confirm email").performTextInput("jane@example.com")
        compose.onNodeWithText("Email addresses do not match.").assertExists()

        // Replacing the text, rather than appending to it, makes the two emails equal. The
        // mismatch message then goes, yet Continue stays disabled until the agreement is ticked.
        compose.onNodeWithText("Confirm email").performTextReplacement("jane@example.org")
        compose.onNodeWithText("Email addresses do not match.").assertDoesNotExist()
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        // The only toggleable node on the page is the agreement; it is scrolled into view before
        // the click.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        // The view model takes the agreement and the page off the main thread.
        settle { signUp.canContinue.value }
        compose.onNodeWithText("Continue").assertIsEnabled().performClick()
        // Page index 1 is the password page, whose prompt is checked next.
        settle { signUp.pageIndex.value == 1 }
        compose.onNodeWithText("Create a password for your account.").assertExists()
    }
}
