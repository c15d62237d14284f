/*
 * Signs a new user in through a host fragment and answers the terms screen that the sign-in opens.
 * It checks that accepting signs the user in, and that declining ends the sign-in with no user.
 * signInAnsweringTerms starts the login activity from the host and waits until that activity
 * requests OrgTermsConditionsView for a result. It then runs the terms screen, clicks the chosen
 * button, hands the result back to the login activity, and waits for the listener's result.
 * waitFor both sleeps in real time and advances the main looper, so work done off the main thread
 * and work posted to the looper can both progress.
 */
package com.brivitra.patientengagement.onboarding.views

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.onboarding.R
import epic.mychart.android.library.api.classes.LoginHostFragment
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.classes.signIn
import epic.mychart.android.library.api.classes.skipSecondaryLoginSetup
import epic.mychart.android.library.api.classes.startedForResult
import epic.mychart.android.library.api.enums.WPAPILoginResult
import epic.mychart.android.library.components.ComponentActivity
import java.time.Duration
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrgTermsConditionsViewTest {
    @get:Rule
    val portal = PortalStandIn()

    @Before
    fun setUp() {
        // The loading spinner shown once the terms are answered animates without end: the display draws a
        // frame as the looper's clock passes one.
        ShadowChoreographer.setPaused(true)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Stops after 10,000 ms of wall-clock time without throwing, so a condition that never
        // holds surfaces in the caller's next step.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            // Each round also advances the main looper's clock by 20 ms, running any tasks due by
            // then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun findButton(view: View, text: String): CoreButton? = when {
        view is CoreButton && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it), text) }
        else -> null
    }

    /** Signs a user in through the host's sign-in, answering the terms screen it opens with the button named. */
    private fun signInAnsweringTerms(username: String, answer: Int): WPAPILoginResult {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val listener = LoginHostFragment()
        host.supportFragmentManager.beginTransaction().add(listener, "host").commitNow()
        WPAPIAuthentication.login(listener, username, MyChartStandIn.TEST_PASSWORD, 1)
        val login = Robolectric.buildActivity(ComponentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // startedForResult finds the terms request the login screen made, and returns null until
        // that request exists.
        waitFor { startedForResult(login, OrgTermsConditionsView::class.java.name) != null }
        val termsRequest = startedForResult(login, OrgTermsConditionsView::class.java.name)!!

        val terms = Robolectric.buildActivity(OrgTermsConditionsView::class.java, termsRequest.intent).setup().get()
        val buttonText = terms.getString(answer)
        waitFor { findButton(terms.window.decorView, buttonText) != null }
        findButton(terms.window.decorView, buttonText)!!.performClick()
        waitFor { terms.isFinishing }
        // The terms screen's result code and intent are delivered to the login screen by hand,
        // matched to the same request intent.
        shadowOf(login).receiveResult(termsRequest.intent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
        // Takes the login screen through the rest of the flow until the listener fragment holds a
        // result.
        skipSecondaryLoginSetup(login) { listener.result != null }
        return WPAPIAuthentication.getLoginResult(listener.result!!.third)
    }

    @Test
    fun aNewUserIsSignedInOnceTheyAcceptTheTerms() {
        assertEquals(WPAPILoginResult.LOGIN_SUCCESS, signInAnsweringTerms(MyChartStandIn.NEW_USERNAME, R.string.wp_onboarding_accept))
        // The nickname shows which account the accepted sign-in belongs to.
        assertEquals("New Patient", WPAPIUserManager.getUser()!!.nickname)

        // The portal keeps the answer: the next sign-in asks no more.
        WPAPIAuthentication.logout(null)
        // A plain signIn, with no terms step answered, now ends in RESULT_OK.
        val (_, resultCode, _) = signIn(MyChartStandIn.NEW_USERNAME, MyChartStandIn.TEST_PASSWORD)
        assertEquals(Activity.RESULT_OK, resultCode)
    }

    @Test
    fun decliningTheTermsEndsTheSignIn() {
        assertEquals(WPAPILoginResult.TERMS_AND_CONDITION_DECLINED, signInAnsweringTerms(MyChartStandIn.NEW_USERNAME, R.string.wp_onboarding_decline))
        // After a decline, no user is signed in.
        assertNull(WPAPIUserManager.getUser())
    }
}
