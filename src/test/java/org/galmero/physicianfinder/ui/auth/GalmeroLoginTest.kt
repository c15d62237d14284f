/*
 * Renders the login screen over a new EmailLoginViewModel. It checks that Sign in is enabled only
 * when the email is valid and a password is present, and that a click sends its answer through
 * sheetEventFlow.
 */
package org.galmero.physicianfinder.ui.auth

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.galmero.physicianfinder.compose.account.auth.LoginScreen
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.util.ContentModel
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's own sign-in screen (GalmeroLoginFragment's): the login screen over its view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalmeroLoginTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = AccountScreensKoin.rule(compose)

    @Test
    fun signInNeedsAValidEmailAndAPasswordThenAnswersOnTheSheet() {
        val login = EmailLoginViewModel(SavedStateHandle())
        compose.setContent { galmeroTheme { LoginScreen(login.toState()) } }

        // performTextInput appends, so the first email lacks a top-level domain and keeps Sign in
        // disabled; the later input adds a suffix that makes it valid.
        compose.onNodeWithText("Email").performTextInput("jane@example")
        compose.onNodeWithText("Password").performTextInput("secret")
        compose.onNodeWithText("Sign in").assertIsNotEnabled()

        compose.onNodeWithText("Email").performTextInput(".org")
        compose.onNodeWithText("Sign in").assertIsEnabled().performClick()
        // Collects the first three sheet events within 5 s. The first must dismiss the sheet and
        // the third must carry the text; the second is not checked.
        val sheet = runBlocking { withTimeout(5_000) { login.sheetEventFlow.take(3).toList() } }
        assertEquals(ContentModel.DismissSheet, sheet.first())
        assertEquals(ContentModel.TextContent("Sign in will be added later..."), sheet.last())
    }
}
