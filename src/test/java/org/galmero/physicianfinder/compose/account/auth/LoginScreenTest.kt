package org.galmero.physicianfinder.compose.account.auth

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.uievents.AuthUiEvent
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    private val events = mutableListOf<AuthUiEvent>()
    private val typed = mutableListOf<String>()
    private val formValid = mutableStateOf(false)

    private fun show() = compose.setContent {
        galmeroTheme {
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
    }

    @Test
    fun signInRunsOnlyOnceTheFormIsValid() {
        show()
        compose.onNodeWithText("Galmero email label").performTextInput("a@b.co")
        assertEquals(listOf("a@b.co"), typed)
        compose.onNodeWithText("Galmero sign in").assertIsNotEnabled()

        formValid.value = true
        compose.onNodeWithText("Galmero sign in").performClick()
        assertEquals(listOf(AuthUiEvent.SignInClicked), events)
    }
}
