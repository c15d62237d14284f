package org.galmero.physicianfinder.compose

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tells Robolectric's package manager of the plain ComponentActivity that compose screen tests host their screen in. */
private object ComponentActivityRegistered : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}

/** The compose screen tests' rule: [compose]'s activity starts once it is registered. */
fun screenRules(compose: AndroidComposeTestRule<*, *>): RuleChain =
    RuleChain.outerRule(ComponentActivityRegistered).around(compose)

/**
 * A compose screen test: [compose] hosts the screen, which [setScreen] shows in the app's theme. Tests of a
 * screen with its view model override [rules] with the rule that also starts the view model's Koin.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ComposeScreenTest {
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    open val rules: RuleChain = screenRules(compose)

    fun setScreen(screen: @Composable () -> Unit) = compose.setContent { galmeroTheme(content = screen) }
}
