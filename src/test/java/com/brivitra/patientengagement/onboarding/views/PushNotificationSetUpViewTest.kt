package com.brivitra.patientengagement.onboarding.views

import android.Manifest
import android.app.Application
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.brivitra.patientengagement.core.component.util.getRefApi
import com.brivitra.patientengagement.onboarding.R
import epic.mychart.android.library.api.classes.LoginHostFragment
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.WPAPIApplication
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.findButton
import epic.mychart.android.library.api.classes.startedForResult
import epic.mychart.android.library.api.enums.WPAPILoginResult
import epic.mychart.android.library.components.ComponentActivity
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.settle
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationSetUpViewTest {
    @get:Rule
    val portal = PortalStandIn()

    /**
     * This app publishes itself (a self-submitted app): once signed in on a device that has not offered push
     * notifications yet, the sign-in offers them; the answer goes on to the next step and the device offers them no more.
     */
    @Test
    fun theSignInOffersPushNotificationsAndGoesOnOnceAnswered() {
        // With the choreographer paused, frames are drawn only as the looper clock passes a frame
        // interval, so an endlessly animating view does not keep the main looper busy while settle
        // waits.
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The SDK as in a new process, on a device that has offered no notifications yet.
        AppProcess.forgetPortalSdk()
        // The rule initialised the SDK before AppProcess.forgetPortalSdk ran, so it is initialised
        // again on the same application context.
        WPAPIApplication.initializeApplication(app)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val listener = LoginHostFragment()
        // commitNow attaches the fragment at once, so its requireActivity call inside
        // getFragmentActivity succeeds when login runs on the next line.
        host.supportFragmentManager.beginTransaction().add(listener, "host").commitNow()
        // The request code 1000 comes back as the first element of listener.result.
        WPAPIAuthentication.login(listener, MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD, 1000)
        // The SDK login screen is built from the intent that login started from the host, and that
        // screen runs the actual sign-in.
        val login = Robolectric.buildActivity(ComponentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // startedForResult matches only the most recent start-for-result, so this waits until that
        // start is the push step itself.
        settle { startedForResult(login, PushNotificationSetUpView::class.java.name) != null }
        val request = startedForResult(login, PushNotificationSetUpView::class.java.name) ?: throw AssertionError("The sign-in offered no push notifications")
        // Building the step from the request's intent gives it the extras the login screen sent.
        val step = Robolectric.buildActivity(PushNotificationSetUpView::class.java, request.intent).setup().get()

        // The user allows notifications when asked.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The label is read from resources so the search matches whatever text the step shows.
        val continueText = step.getString(R.string.wp_core_generic_continue)
        settle { findButton(step.window.decorView, continueText) != null }
        findButton(step.window.decorView, continueText)!!.performClick()
        settle { step.isFinishing }
        // 10000 is the same result code the shared skip helpers use to answer these steps.
        assertEquals(10000, shadowOf(step).resultCode)
        assertTrue(getRefApi()!!.hasUserViewedNotificationsOnboarding())

        // The answer goes on to the secondary login step, whose answer ends the sign-in.
        shadowOf(login).receiveResult(request.intent, shadowOf(step).resultCode, shadowOf(step).resultIntent)
        val secondary = SecondaryLoginSetupView::class.java.name
        settle { startedForResult(login, secondary) != null }
        val next = startedForResult(login, secondary) ?: throw AssertionError("The sign-in did not go on after the push notification step")
        // The secondary step is not built; it is answered directly with 10000 and its own intent,
        // as skipSecondaryLoginSetup does.
        shadowOf(login).receiveResult(next.intent, 10000, next.intent)
        settle { listener.result != null }
        // The third element of listener.result is the data intent, and getLoginResult reads the
        // outcome from it.
        assertEquals(WPAPILoginResult.LOGIN_SUCCESS, WPAPIAuthentication.getLoginResult(listener.result?.third))
    }

    /** Before Android 13 there is no notification permission to ask for, so continuing goes on to the next step. */
    @Test
    fun continueGoesOnWithoutAskingOnADeviceBeforeAndroid13() {
        ShadowChoreographer.setPaused(true)
        // Built without an intent, since this test never goes through the sign-in.
        val step = Robolectric.buildActivity(PushNotificationSetUpView::class.java).setup().get()
        val continueText = step.getString(R.string.wp_core_generic_continue)
        settle { findButton(step.window.decorView, continueText) != null }

        // The real level is kept so the finally block can restore it.
        val sdk = Build.VERSION.SDK_INT
        // S_V2 is API 32, one below Android 13, where POST_NOTIFICATIONS was introduced.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2)
        try {
            findButton(step.window.decorView, continueText)!!.performClick()
        } finally {
            // Restoring in finally keeps a failing click from leaving the rest of the sandbox on
            // the lowered level.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        settle { step.isFinishing }
        assertTrue(step.isFinishing)
        assertEquals(10000, shadowOf(step).resultCode)
    }
}
