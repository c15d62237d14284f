package org.galmero.physicianfinder.compose

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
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
