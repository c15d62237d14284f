package com.brivitra.patientengagement.onboarding.views

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.hardware.biometrics.BiometricManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.onboarding.R
import epic.mychart.android.library.api.classes.LoginHostFragment
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.skipPushNotificationSetup
import epic.mychart.android.library.api.classes.startedForResult
import epic.mychart.android.library.api.enums.WPAPILoginResult
import epic.mychart.android.library.utilities.BiometricPreferences
import org.galmero.physicianfinder.settle
import org.galmero.standin.mychart.MyChartStandIn
import org.robolectric.shadows.ShadowDialog
import epic.mychart.android.library.components.ComponentActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecondaryLoginSetupViewTest {
    @get:Rule
    val portal = PortalStandIn()
    /**
     * JUnit creates a new test instance per test method, so each test gets a fresh fragment with a
     * null result.
     */
    private val host = LoginHostFragment()
    /**
     * Set only by signInToTheStep, so signInResult must not run before it.
     */
    private lateinit var login: Activity
    private lateinit var request: ShadowActivity.IntentForResult

    /**
     * Searches depth-first and returns the first CoreButton, in child order, whose text equals the
     * label exactly.
     */
    private fun findButton(view: View, text: String): CoreButton? = when {
        view is CoreButton && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Used only to build tap's failure message, listing every CoreButton label under the view.
     */
    private fun buttonTexts(view: View): List<String> = when (view) {
        is CoreButton -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { buttonTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits until the button exists before clicking, so a screen that is still loading does not
     * fail the lookup at once.
     */
    private fun tap(activity: Activity, text: String) {
        settle { findButton(activity.window.decorView, text) != null }
        val button = findButton(activity.window.decorView, text)
            ?: throw AssertionError("No button '$text' in " + buttonTexts(activity.window.decorView) + " finishing=" + activity.isFinishing)
        button.performClick()
    }

    /**
     * Signs the test user in as the host does: on a device with no sign-in by biometrics or a passcode yet,
     * the sign-in opens the secondary login step once signed in.
     */
    private fun signInToTheStep(biometrics: Boolean = false): Activity {
        // The display draws a frame as the clock passes one: the step's loading spinner animates without end.
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Without biometrics on the device the step offers a passcode.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(biometrics)
        // The host activity that the login screen is started from.
        val hostActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow so that requireActivity works inside login.
        hostActivity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        WPAPIAuthentication.login(host, MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD, 1000)
        // The login screen is built from the intent login started, and it carries out the sign-in.
        login = Robolectric.buildActivity(ComponentActivity::class.java, shadowOf(hostActivity).nextStartedActivity).setup().get()
        // For example, ...views.SecondaryLoginSetupViewTest becomes
        // ...views.SecondaryLoginSetupView.
        val stepName = SecondaryLoginSetupViewTest::class.java.name.removeSuffix("Test")
        // Answers the push step if it appears, and stops waiting as soon as the secondary step has
        // been started.
        skipPushNotificationSetup(login) { startedForResult(login, stepName) != null }
        // skipPushNotificationSetup can return right after the push step appears, before the
        // secondary step is started, so the wait is repeated.
        settle { startedForResult(login, stepName) != null }
        request = startedForResult(login, stepName) ?: throw AssertionError("The sign-in opened no secondary login step")
        // The class comes from the intent's component name, which the Class<Activity> cast cannot
        // check.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(request.intent.component!!.className) as Class<Activity>, request.intent).setup().get()
    }

    /** The step's answer back at the sign-in, which then ends with its result. */
    private fun signInResult(step: Activity): WPAPILoginResult? {
        // Delivers the step's result code and intent to the login screen, as Android does when a
        // started-for-result activity finishes.
        shadowOf(login).receiveResult(request.intent, shadowOf(step).resultCode, shadowOf(step).resultIntent)
        // The host's result is set once the login screen reports the outcome.
        settle { host.result != null }
        return WPAPIAuthentication.getLoginResult(host.result?.third)
    }

    @Test
    fun biometricSignInSetUpFromTheStepLinksThisDeviceAndTheSignInEnds() {
        // With biometrics available, the step offers the biometrics button instead of a passcode.
        val step = signInToTheStep(biometrics = true)

        tap(step, step.getString(R.string.wp_onboarding_secondary_biometrics_positive_button))
        settle { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The alert's positive button must carry the new-enrolment title before it is pressed.
        assertEquals(step.getString(R.string.wp_biometric_onboarding_new_title), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { step.isFinishing }

        assertTrue(step.isFinishing)
        assertEquals(10000, shadowOf(step).resultCode)
        assertTrue(BiometricPreferences.isBiometricEnabled())
        // Enrolment stores the signed-in user's name as the secondary login username.
        assertEquals(MyChartStandIn.TEST_USERNAME, BiometricPreferences.getSecondaryLoginUsername())
        assertEquals(WPAPILoginResult.LOGIN_SUCCESS, signInResult(step))
    }

    @Test
    fun theBiometricsAlertClosesAsTheStepIsRecreatedAndTheNewStepOffersItAgain() {
        // Only the class is kept; the step built by the helper is replaced below by one built from
        // the same request intent.
        val stepClass = signInToTheStep(biometrics = true).javaClass
        val first = Robolectric.buildActivity(stepClass, request.intent).setup()
        tap(first.get(), first.get().getString(R.string.wp_onboarding_secondary_biometrics_positive_button))
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }

        // Recreated: the step's state saved as it closes, and a new step made from it.
        val state = Bundle()
        // The sequence pause, stop, save state and destroy follows how an activity closes during a
        // configuration change.
        first.pause().stop().saveInstanceState(state).destroy()
        // setup(state) restores the new step from the saved Bundle.
        val step = Robolectric.buildActivity(stepClass, request.intent).setup(state).get()
        // Runs posted main-thread work so that any dismissal has taken place before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // No alert may be showing after recreation; the new step opens one only when its button is
        // tapped.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        tap(step, step.getString(R.string.wp_onboarding_secondary_biometrics_positive_button))
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { step.isFinishing }
        assertEquals(10000, shadowOf(step).resultCode)
    }

    @Test
    fun aPasscodeSetUpFromTheStepCompletesIt() {
        // Collects every intent the receiver gets for the completion action.
        val completions = ArrayList<Intent>()
        // Registered before signing in, so a completion broadcast cannot be sent before anyone is
        // listening.
        BroadcastManager.registerLocalReceiver(ApplicationProvider.getApplicationContext(), object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                completions.add(intent)
            }
        }, IntentFilter("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_SECONDARY_LOGIN_SETUP_COMPLETE"))
        // With the default biometrics = false, the step offers a passcode.
        val step = signInToTheStep()

        tap(step, step.getString(R.string.wp_onboarding_secondary_passcode_positive_button))
        // peek waits without consuming; the next line takes the request off the queue.
        settle { shadowOf(step).peekNextStartedActivityForResult() != null }
        val passcode = shadowOf(step).nextStartedActivityForResult
        // The passcode screen is another SDK ComponentActivity.
        assertEquals(ComponentActivity::class.java.name, passcode.intent.component!!.className)
        // The step stays open while the passcode screen runs.
        assertFalse(step.isFinishing)

        shadowOf(step).receiveResult(passcode.intent, Activity.RESULT_OK, null)
        // Waits for both the step to finish and the broadcast to arrive, since either can come
        // first.
        settle { step.isFinishing && completions.isNotEmpty() }

        assertTrue(step.isFinishing)
        assertEquals(10000, shadowOf(step).resultCode)
        // Exactly one completion broadcast is expected.
        assertEquals(1, completions.size)
    }

    @Test
    fun aCancelledPasscodeLeavesTheStepOpenAndSkippingItStillSignsIn() {
        val step = signInToTheStep()
        tap(step, step.getString(R.string.wp_onboarding_secondary_passcode_positive_button))
        settle { shadowOf(step).peekNextStartedActivityForResult() != null }
        val passcode = shadowOf(step).nextStartedActivityForResult
        shadowOf(step).receiveResult(passcode.intent, Activity.RESULT_CANCELED, null)
        // Advancing 200 ms runs any delayed work, so a step that would close a little later still
        // fails the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(step.isFinishing)

        tap(step, step.getString(R.string.wp_onboarding_skip_button))
        settle { step.isFinishing }
        assertTrue(step.isFinishing)
        assertEquals(10000, shadowOf(step).resultCode)
        // Skipping still ends the sign-in successfully.
        assertEquals(WPAPILoginResult.LOGIN_SUCCESS, signInResult(step))
    }
}
