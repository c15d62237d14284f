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
        setScreen { SplashScreen(SplashScreenState(prompt) { prompt.value = false }) }
        compose.onNodeWithText("Galmero biometric auth header").assertDoesNotExist()
        prompt.value = true
        compose.onNodeWithText("Galmero biometric auth header").assertExists()
        compose.onNodeWithText("Galmero biometric acknowledgement cta").performClick()
        compose.onNodeWithText("Galmero biometric auth header").assertDoesNotExist()
    }
}
