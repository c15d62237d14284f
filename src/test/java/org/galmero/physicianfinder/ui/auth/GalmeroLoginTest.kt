package org.galmero.physicianfinder.ui.auth

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.galmero.physicianfinder.compose.account.auth.LoginScreen
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.util.ContentModel
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's own sign-in screen (GalmeroLoginFragment's): the login screen over its view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalmeroLoginTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            AccountScreensKoin.start(app)
        }
    }).around(compose)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun signInNeedsAValidEmailAndAPasswordThenAnswersOnTheSheet() {
        val login = EmailLoginViewModel(SavedStateHandle())
        compose.setContent { galmeroTheme { LoginScreen(login.toState()) } }

        compose.onNodeWithText("Galmero email label").performTextInput("jane@example")
        compose.onNodeWithText("Galmero password label").performTextInput("secret")
        compose.onNodeWithText("Galmero sign in").assertIsNotEnabled()

        compose.onNodeWithText("Galmero email label").performTextInput(".org")
        compose.onNodeWithText("Galmero sign in").assertIsEnabled().performClick()
        val sheet = runBlocking { withTimeout(5_000) { login.sheetEventFlow.take(3).toList() } }
        assertEquals(ContentModel.DismissSheet, sheet.first())
        assertEquals(ContentModel.TextContent("Sign in will be added later..."), sheet.last())
    }
}
