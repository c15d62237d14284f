/*
 * Runs the app's portal sign-in from the home screen under Robolectric. A tap opens the login
 * fragment, the two text fields are filled through their semantics actions, and tapping sign in
 * starts the SDK's activity. From there the intent queue of the main activity is watched: success
 * ends with the portal's homepage opened and its user known, while a wrong password ends with a
 * dialog showing the SDK's error text.
 */
package org.galmero.physicianfinder.ui.auth

import android.app.Application
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.classes.loadedUrl
import epic.mychart.android.library.api.classes.skipSecondaryLoginSetup
import epic.mychart.android.library.components.ComponentActivity
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ComposeTaps
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The app's MyChart sign-in: through the portal SDK's login and back, then on to the portal's homepage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyChartLoginFragmentTest {

    /** The portal session is the SDK's (static): it ends with the test. */
    @After
    fun signOut() = WPAPIAuthentication.logout(null)

    @Test
    fun signingInOpensThePortalsLoginAndThenItsHomepage() {
        val main = AppProcess.launchHome()
        assertTrue(ComposeTaps.tap(main, main.getString(R.string.sign_into_mychart_btn)))
        // The tap only starts the navigation, so the destination is polled and then asserted.
        settle { main.navController?.currentDestination?.id == R.id.loginFragment }
        assertEquals(R.id.loginFragment, main.navController?.currentDestination?.id)

        // The username and password fields, then the sign-in button.
        settle { ComposeTaps.nodes(main).count { SemanticsActions.SetText in it.config } == 2 }
        // The settle above ensures exactly two text fields; in tree order the first is the
        // username and the second the password.
        val (username, password) = ComposeTaps.nodes(main).filter { SemanticsActions.SetText in it.config }
        username.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(MyChartStandIn.TEST_USERNAME))
        password.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(MyChartStandIn.TEST_PASSWORD))
        val signIn = main.getString(R.string.galmero_sign_in)
        settle { ComposeTaps.canTap(main, signIn) }
        assertTrue(ComposeTaps.tap(main, signIn))

        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity can take it
        // next; AppProcess.open then launches that activity.
        settle { shadowOf(main).peekNextStartedActivity() != null }
        val login = AppProcess.open(shadowOf(main).nextStartedActivity)
        assertEquals(ComponentActivity::class.java, login.javaClass)
        // Signed in once the app opens the portal's homepage, an SDK screen (the login's own steps are screens too).
        skipSecondaryLoginSetup(login) { shadowOf(main).peekNextStartedActivity()?.component?.className == ComponentActivity::class.java.name }

        // The predicate passed to skipSecondaryLoginSetup only peeks, so the homepage intent is
        // still queued here, and nextStartedActivity takes it; loadedUrl reads its URL, whose path
        // is checked.
        assertEquals("Test Patient", WPAPIUserManager.getUser()?.nickname)
        assertEquals("/mychart/home", Uri.parse(loadedUrl(shadowOf(main).nextStartedActivity)).path)
    }

    @Test
    fun aWrongPasswordShowsThatItIsIncorrect() {
        val main = AppProcess.launchHome()
        assertTrue(ComposeTaps.tap(main, main.getString(R.string.sign_into_mychart_btn)))
        // The same path as the test above, but without checking the destination, since the fields
        // themselves show that the login screen is up.
        settle { ComposeTaps.nodes(main).count { SemanticsActions.SetText in it.config } == 2 }
        val (username, password) = ComposeTaps.nodes(main).filter { SemanticsActions.SetText in it.config }
        username.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(MyChartStandIn.TEST_USERNAME))
        password.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("wrong"))
        val signIn = main.getString(R.string.galmero_sign_in)
        settle { ComposeTaps.canTap(main, signIn) }
        assertTrue(ComposeTaps.tap(main, signIn))

        settle { shadowOf(main).peekNextStartedActivity() != null }
        AppProcess.open(shadowOf(main).nextStartedActivity)
        // With wrong credentials the SDK's login shows a dialog instead of starting another
        // activity; its window's text must contain the SDK's wrong-credentials string.
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown = AppProcess.screenText(ShadowDialog.getLatestDialog()!!.window!!.decorView).toString()
        assertTrue(shown, shown.contains(main.getString(R.string.wp_login_error_username_password)))
    }
}
