package org.galmero.physicianfinder.compose.splash

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.screenRules
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = screenRules(compose)

    @Test
    fun theBiometricsPromptShowsWhenAskedAndItsButtonClosesIt() {
        val prompt = mutableStateOf(false)
        compose.setContent {
            galmeroTheme { SplashScreen(SplashScreenState(prompt) { prompt.value = false }) }
        }
        compose.onNodeWithText("Galmero biometric auth header").assertDoesNotExist()
        prompt.value = true
        compose.onNodeWithText("Galmero biometric auth header").assertExists()
        compose.onNodeWithText("Galmero biometric acknowledgement cta").performClick()
        compose.onNodeWithText("Galmero biometric auth header").assertDoesNotExist()
    }
}
