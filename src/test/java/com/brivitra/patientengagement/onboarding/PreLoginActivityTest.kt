package com.brivitra.patientengagement.onboarding

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import epic.mychart.android.library.api.classes.WPAPIApplication
import epic.mychart.android.library.prelogin.organizationSelection.OrgSelectionActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreLoginActivityTest {
    private fun findButton(view: View, text: String): CoreButton? = when {
        view is CoreButton && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it), text) }
        else -> null
    }

    private fun buttonTexts(view: View): List<String> = when (view) {
        is CoreButton -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { buttonTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tap(activity: PreLoginActivity, text: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (findButton(activity.window.decorView, text) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        val button = findButton(activity.window.decorView, text)
            ?: throw AssertionError("No button '$text' in " + buttonTexts(activity.window.decorView) + " finishing=" + activity.isFinishing)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun acceptingTheWelcomeLeadsToOrganizationSelection() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        WPAPIApplication.initializeApplication(app)
        val refApi = ComponentAPIProvider.get<IMyChartRefComponentAPI>(ComponentAPIKey.MyChartRef)!!
        refApi.setNotificationsOnboardingViewed()
        refApi.setLocationOnboardingViewed()
        val activity = Robolectric.buildActivity(PreLoginActivity::class.java).setup().get()

        tap(activity, activity.getString(R.string.wp_onboarding_accept))
        assertTrue(refApi.getEulaAccepted(app))

        tap(activity, activity.getString(R.string.wp_onboarding_org_select_positive_button_text))
        assertEquals(OrgSelectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
