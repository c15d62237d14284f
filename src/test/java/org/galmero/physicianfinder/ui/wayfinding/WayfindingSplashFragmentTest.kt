package org.galmero.physicianfinder.ui.wayfinding

import android.app.Application
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ComposeTaps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Find my way from the launcher: Home's quick link opens the wayfinding splash. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class WayfindingSplashFragmentTest {

    @Test
    fun homesFindMyWayLinkOpensTheWayfindingSplash() {
        val main = AppProcess.launchHome()
        settle { ComposeTaps.scrolledTo(main, "Find My Way") }
        assertTrue(ComposeTaps.tap(main, "Find My Way"))
        settle { main.navController?.currentDestination?.id == R.id.wayfindingSplashFragment && "Splash header" in AppProcess.screenText(main.window.decorView) }
        assertEquals(R.id.wayfindingSplashFragment, main.navController?.currentDestination?.id)
        assertTrue("Splash header" in AppProcess.screenText(main.window.decorView))
    }
}
