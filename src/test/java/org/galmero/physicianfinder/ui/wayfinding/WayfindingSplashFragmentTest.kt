package org.galmero.physicianfinder.ui.wayfinding

import android.app.Application
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.provider.FusedLocationStandIn
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ComposeTaps
import org.galmero.physicianfinder.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Find my way from the launcher: Home's quick link opens the wayfinding splash, which lists the sites near the device; on to turn-by-turn navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class WayfindingSplashFragmentTest {

    /** Home from the launcher, with a location fix at the West Georgia campus, taps its Find My Way link. */
    private fun findMyWayAtWestGeorgia(): MainActivity {
        val main = AppProcess.launchHome()
        // The splash fetches the sites only with a fix of the device's location.
        FusedLocationStandIn.install()
        FusedLocationStandIn.fix(33.032557, -85.0607962)
        settle { ComposeTaps.scrolledTo(main, "Find My Way") }
        assertTrue(ComposeTaps.tap(main, "Find My Way"))
        return main
    }

    /** Find my way at the West Georgia campus, on to directions to its default destination. */
    private fun turnByTurnNavigationAtWestGeorgia(): MainActivity {
        val main = findMyWayAtWestGeorgia()
        settle { ComposeTaps.canTap(main, "Galmero West Georgia Medical Center") }
        assertTrue(ComposeTaps.tap(main, "Galmero West Georgia Medical Center"))

        val directions = main.getString(R.string.wayfinding_actions_directions_pill_text)
        settle { ComposeTaps.layOut(main); ComposeTaps.canTap(main, directions) }
        assertTrue(ComposeTaps.tap(main, directions))
        fun screen() = AppProcess.screenText(main.window.decorView)
        settle { main.navController?.currentDestination?.id == R.id.wayfindingNavFragment && "Emergency Department" in screen() && screen().any { it.startsWith("Continue to") } }
        return main
    }

    /** With a location fix (at the West Georgia campus) the splash lists the sites; the one picked opens find my way on it. */
    @Test
    fun homesFindMyWayLinkListsTheSitesAndThePickedOneOpensFindMyWayOnIt() {
        val main = findMyWayAtWestGeorgia()

        fun screen() = AppProcess.screenText(main.window.decorView)
        settle { "Galmero West Georgia Medical Center" in screen() }
        assertEquals(R.id.wayfindingSplashFragment, main.navController?.currentDestination?.id)
        assertTrue(screen().toString(), "Galmero West Georgia Medical Center" in screen())
        settle { ComposeTaps.scrolledTo(main, "Galmero Cobb Medical Center") }
        assertTrue(ComposeTaps.tap(main, "Galmero Cobb Medical Center"))

        settle { main.navController?.currentDestination?.id == R.id.findMyWayFragment }
        assertEquals(R.id.findMyWayFragment, main.navController?.currentDestination?.id)
        val args = FindMyWayFragmentArgs.fromBundle(main.navController!!.currentBackStackEntry!!.arguments!!)
        settle { "Galmero Cobb Medical Center" in screen() }
        assertEquals("Galmero Cobb Medical Center", args.wayfindingLocationUI?.name)
        // The site's map, as the campus that the data manager loads has it.
        assertTrue(screen().toString(), "Galmero Cobb Medical Center" in screen())
    }

    /**
     * Directions to a place of the site the device is at (its default destination, in the detail sheet that find my way
     * opens on) open turn-by-turn navigation to it. The find-my-way screen's pending Compose layout is run, which the
     * launched window left undone (no frame asked for it).
     */
    @Test
    fun directionsToAPlaceOfTheSiteTheDeviceIsAtOpenTurnByTurnNavigation() {
        val main = turnByTurnNavigationAtWestGeorgia()
        fun screen() = AppProcess.screenText(main.window.decorView)
        assertEquals(R.id.wayfindingNavFragment, main.navController?.currentDestination?.id)
        assertTrue(screen().toString(), "Emergency Department" in screen())
        assertTrue(screen().toString(), "Continue to Emergency Department" in screen())
    }

    /** Navigation sent to the background and back (the fragment stops and starts, not recreated) keeps its map ready. */
    @Test
    fun turnByTurnNavigationBackFromTheBackgroundKeepsItsMapReady() {
        val main = turnByTurnNavigationAtWestGeorgia()
        AppProcess.controller(main).pause().stop().restart().start().resume()
        val navigation = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        val viewModel = WayfindingNavigationFragment::class.java.getDeclaredMethod("getFragmentViewModel")
            .apply { isAccessible = true }.invoke(navigation) as WayfindingNavigationViewModel
        settle { viewModel.mapState.value.mapReady }
        assertTrue(viewModel.mapState.value.mapReady)
    }
}
