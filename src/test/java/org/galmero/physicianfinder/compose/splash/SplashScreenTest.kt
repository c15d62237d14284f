/*
 * Checks that the splash screen shows the biometric prompt only while the test's state is true,
 * and that the prompt's button clears it.
 */
package org.galmero.physicianfinder.compose.splash

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.junit.Test

class SplashScreenTest : ComposeScreenTest() {
    @Test
    fun theBiometricsPromptShowsWhenAskedAndItsButtonClosesIt() {
        val prompt = mutableStateOf(false)
        // The dismiss lambda sets the same state back to false, which is what makes the prompt
        // disappear after Got it.
        setScreen { SplashScreen(SplashScreenState(prompt) { prompt.value = false }) }
        compose.onNodeWithText("Biometric sign-in").assertDoesNotExist()
        prompt.value = true
        compose.onNodeWithText("Biometric sign-in").assertExists()
        compose.onNodeWithText("Got it").performClick()
        compose.onNodeWithText("Biometric sign-in").assertDoesNotExist()
    }
}
