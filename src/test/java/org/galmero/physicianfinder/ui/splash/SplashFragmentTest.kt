/*
 * Starts the whole app process through AppProcess, opens MainActivity from the launcher intent and
 * follows its nav controller from the splash destination. The two tests differ only in the
 * preference store's releaseNotes value before launch. Left unset, the app shows the release notes
 * screen. Holding a one-item list with FirestoreSource's auth token, the app goes straight to
 * Home. Each settle call is followed by an assertion on the same condition, so a settle that gives
 * up still ends in a failure.
 */
package org.galmero.physicianfinder.ui.splash

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.repository.FirestoreSource
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ComposeTaps
import org.galmero.physicianfinder.ui.MainActivity
import org.galmero.physicianfinder.ui.home.HomeFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashFragmentTest {

    /**
     * A first start from the launcher: the splash stays until the start's checks and its minimum time
     * end, then opens this version's release notes (the stand-in's page); their button goes on to Home.
     */
    @Test
    fun theSplashOpensThisVersionsReleaseNotesWhoseButtonGoesHome() {
        val app = AppProcess.start()
        // The launch intent comes from the package manager, as a launcher would use it. The cast
        // fails if the activity opened is not a MainActivity.
        val main = AppProcess.open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity
        assertEquals(R.id.splashFragment, main.navController?.currentDestination?.id)

        // The release notes are recognised by their on-screen text rather than by destination id,
        // so this wait also needs their content to be drawn.
        settle { "What's new" in AppProcess.screenText(main.window.decorView) }
        assertEquals(R.id.releaseNotesFragment, main.navController?.currentDestination?.id)
        assertTrue("What's new" in AppProcess.screenText(main.window.decorView))

        // The Boolean result is asserted, so a missing Next button fails here instead of timing
        // out in the settle below.
        assertTrue(ComposeTaps.tap(main, "Next"))
        settle { main.navController?.currentDestination?.id == R.id.nav_home }
        assertEquals(R.id.nav_home, main.navController?.currentDestination?.id)
        // The Home entry must carry fromReleaseNotes, which sets this path apart from the direct
        // route that the second test checks through fromSplash.
        assertTrue(HomeFragmentArgs.fromBundle(main.navController!!.currentBackStackEntry!!.arguments!!).fromReleaseNotes)
    }

    /** This version's release notes seen on an earlier start: the splash goes on to Home. */
    @Test
    fun withThisVersionsReleaseNotesSeenTheSplashGoesHome() {
        val app = AppProcess.start()
        val koin = GlobalContext.get()
        // The value is written before the activity opens, so the splash sees it on its first
        // check. It is a one-item list holding the auth token as FirestoreSource returns it.
        runBlocking { koin.get<PlainPreferenceStore>().setValue("releaseNotes", listOf(koin.get<FirestoreSource>().getAuthToken())) }
        val main = AppProcess.open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity

        // Waits for any destination other than the splash and only then asserts Home. Landing on
        // the release notes instead therefore fails at the assertion, not at the wait.
        settle { main.navController?.currentDestination?.id != R.id.splashFragment }
        assertEquals(R.id.nav_home, main.navController?.currentDestination?.id)
        assertTrue(HomeFragmentArgs.fromBundle(main.navController!!.currentBackStackEntry!!.arguments!!).fromSplash)
    }
}
