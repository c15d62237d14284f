/*
 * Drives MyChartLoginScreen from a real MyChartLoginViewModel, started with an empty
 * SavedStateHandle, under the view models' Koin that ComposeScreenTest(true) starts. The sign-in
 * button's enabled state comes from the view model, and the test checks that both fields must be
 * non-empty.
 */
package org.galmero.physicianfinder.compose.account.auth

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.ui.auth.MyChartLoginViewModel
import org.galmero.physicianfinder.ui.auth.toState
import org.junit.Test

class MyChartLoginScreenTest : ComposeScreenTest(true) {
    @Test
    fun signInWaitsForBothTheUsernameAndThePassword() {
        val login = MyChartLoginViewModel(SavedStateHandle())
        setScreen { MyChartLoginScreen(login.toState()) }
        compose.onNodeWithText("Sign in to MyChart").assertExists()
        // The field labelled Email takes the MyChart username here.
        compose.onNodeWithText("Email").performTextInput("testpatient")
        compose.onNodeWithText("Sign in").assertIsNotEnabled()
        compose.onNodeWithText("Password").performTextInput("Password1")
        compose.onNodeWithText("Sign in").assertIsEnabled()
        // A cleared field closes the sign-in again.
        compose.onNodeWithText("Email").performTextReplacement("")
        compose.onNodeWithText("Sign in").assertIsNotEnabled()
    }
}
