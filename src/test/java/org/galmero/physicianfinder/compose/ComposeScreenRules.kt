package org.galmero.physicianfinder.compose

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.newComposeMainThread
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Tells Robolectric's package manager of the plain ComponentActivity that compose screen tests host their
 * screen in, on a fresh compose main thread (newComposeMainThread; the compose rule waits for compose to be
 * idle as it starts).
 */
private object ComponentActivityRegistered : ExternalResource() {
    override fun before() {
        newComposeMainThread()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}

/** The compose screen tests' rule: [compose]'s activity starts once it is registered. */
fun screenRules(compose: AndroidComposeTestRule<*, *>): RuleChain =
    RuleChain.outerRule(ComponentActivityRegistered).around(compose)

/**
 * A compose screen test: [compose] hosts the screen, which [setScreen] shows in the app's theme. With
 * [viewModels], the rule also starts the view models' Koin (AccountScreensKoin.rule, with [dataLayer]'s modules).
 */
@RunWith(RobolectricTestRunner::class)
abstract class ComposeScreenTest(viewModels: Boolean = false, vararg dataLayer: Module) {
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = if (viewModels) AccountScreensKoin.rule(compose, *dataLayer) else screenRules(compose)

    fun setScreen(screen: @Composable () -> Unit) = compose.setContent { galmeroTheme(content = screen) }
}
