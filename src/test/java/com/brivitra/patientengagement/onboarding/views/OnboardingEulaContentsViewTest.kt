/*
 * Opens the EULA screen from a host activity and checks that its accept button records acceptance
 * with the ref component API and finishes the screen with RESULT_OK. setUp gives the SDK this
 * test's application before each test. openEula launches the screen from the intent the host
 * started. findButton searches the view tree for a CoreButton by its text.
 */
package com.brivitra.patientengagement.onboarding.views

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.onboarding.R
import epic.mychart.android.library.api.classes.WPAPIApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.galmero.physicianfinder.AppProcess
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingEulaContentsViewTest {
    /**
     * Assigned in setUp before each test, so it is always initialized when a test reads it.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // Not the application (and its EULA acceptance) that an earlier test gave the SDK.
        AppProcess.forgetPortalSdk()
        WPAPIApplication.initializeApplication(app)
    }

    private fun findButton(view: View, text: String): CoreButton? = when {
        // Depth-first search; returns the first CoreButton whose text matches exactly, or null.
        view is CoreButton && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it), text) }
        else -> null
    }

    private fun openEula(open: (FragmentActivity) -> Unit): OnboardingEulaContentsView {
        // The spinner over the page (which never loads here) animates without end: no frames run.
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The caller's function must start an activity from the host; the intent it starts becomes
        // the EULA screen.
        open(host)
        val eula = Robolectric.buildActivity(OnboardingEulaContentsView::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Advances the main looper by 100 ms so that posted setup work runs; with frames paused,
        // this ends instead of running the spinner forever.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return eula
    }

    @Test
    fun acceptingTheEulaRecordsItWithThePortalApp() {
        val refApi = ComponentAPIProvider.get<IMyChartRefComponentAPI>(ComponentAPIKey.MyChartRef)!!
        // Acceptance starts out false after setUp, so the true read later can only come from the
        // button.
        assertFalse(refApi.getEulaAccepted(app))
        val eula = openEula { openEulaWithoutPrivacyUrl(it) }

        findButton(eula.window.decorView, eula.getString(R.string.wp_onboarding_accept_button))!!.performClick()

        assertTrue(refApi.getEulaAccepted(app))
        assertTrue(eula.isFinishing)
        // RESULT_OK tells the activity that started the screen that the user accepted.
        assertEquals(Activity.RESULT_OK, shadowOf(eula).resultCode)
    }
}
