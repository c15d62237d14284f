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
        compose.onNodeWithText("Galmero email label").performTextInput("jane@example.org")
        compose.onNodeWithText("Galmero email confirm label").performTextInput("jane@example.com")
        compose.onNodeWithText("Galmero email does not match").assertExists()

        compose.onNodeWithText("Galmero email confirm label").performTextReplacement("jane@example.org")
        compose.onNodeWithText("Galmero email does not match").assertDoesNotExist()
        compose.onNodeWithText("Galmero create account continue cta").assertIsNotEnabled()
        compose.onNode(isToggleable()).performScrollTo().performClick()
        // The view model takes the agreement and the page off the main thread.
        settle { signUp.canContinue.value }
        compose.onNodeWithText("Galmero create account continue cta").assertIsEnabled().performClick()
        settle { signUp.pageIndex.value == 1 }
        compose.onNodeWithText("Galmero create account password message").assertExists()
    }
}
