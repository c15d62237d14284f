/*
 * Inflates the app's navigation graph into a NavController under Robolectric and walks it along
 * the actions and destination ids the app's screens use. A removed action, a changed id or an
 * argument of the wrong kind then fails here. A navigator registered under the name "fragment"
 * lets destinations exist without creating fragments. The walk is one ordered path: each navigate
 * call starts from where the previous one ended, so reordering steps can leave an action
 * unavailable from the current destination.
 */
package org.galmero.physicianfinder.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.home.HomeFragmentDirections
import org.galmero.physicianfinder.ui.home.HomeFragmentArgs
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerFragmentDirections
import org.galmero.physicianfinder.ui.search.SearchFragmentDirections
import org.galmero.physicianfinder.ui.search.mapsearch.AdvancedMapSearchFragmentDirections
import org.galmero.physicianfinder.ui.search.mapsearch.SearchParams
import org.galmero.physicianfinder.ui.splash.SplashFragmentDirections
import org.galmero.physicianfinder.ItemDetailsPagerScopeArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Stands for FragmentNavigator: the graph's destinations without their fragments. */
@Navigator.Name("fragment")
private class DestinationOnlyNavigator : Navigator<NavDestination>() {
    /**
     * Only plain destinations are created; the base Navigator's default navigate then records each
     * one on the back stack, which is all the assertions read.
     */
    override fun createDestination() = NavDestination(this)
}

@RunWith(RobolectricTestRunner::class)
class NavGraphTest {

    @Test
    fun graphReachesTheDestinationsTheCodeNavigatesTo() {
        val nav = NavController(ApplicationProvider.getApplicationContext())
        // The navigator has to be added before setGraph, because inflating the graph looks up the
        // "fragment" navigator for every fragment destination.
        nav.navigatorProvider.addNavigator(DestinationOnlyNavigator())
        // setGraph navigates to the graph's start destination, so the splash is current before any
        // navigate call.
        nav.setGraph(R.xml.nav_graph)
        assertEquals(R.id.splashFragment, nav.currentDestination?.id)

        // Splash leaves the back stack; home is the main module's first tab.
        nav.navigate(SplashFragmentDirections.actionSplashToHome(true))
        assertEquals(R.id.nav_home, nav.currentDestination?.id)
        // The root graph's own entry sits at the bottom of the back stack, so the expected list
        // starts with nav_graph.
        assertEquals(listOf(R.id.nav_graph, R.id.nav_home), nav.currentBackStack.value.map { it.destination.id })
        // The boolean passed to actionSplashToHome must arrive as HomeFragmentArgs.fromSplash.
        assertTrue(HomeFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).fromSplash)

        nav.navigate(HomeFragmentDirections.actionHomeFragmentToSearchFragment("cardiology"))
        assertEquals(R.id.searchFragment, nav.currentDestination?.id)
        // Reading the raw bundle checks that the directions class stores the search text under the
        // key "query".
        assertEquals("cardiology", nav.currentBackStackEntry!!.arguments!!.getString("query"))

        // Map search and its filters share the filter graph's entry (FilterSelectionFragment's view model).
        nav.navigate(SearchFragmentDirections.actionSearchFragmentToAdvancedMapSearchFragment(SearchParams()))
        // getBackStackEntry throws when the id is not on the back stack, so this line alone
        // asserts that map search sits inside filter_nav_graph.
        nav.getBackStackEntry(R.id.filter_nav_graph)
        nav.navigate(AdvancedMapSearchFragmentDirections.actionAdvancedMapSearchFragmentToItemDetailsPagerFragment(
            ItemDetailsParams(urlField = "/providers/1", facet = "Providers")))
        assertEquals(R.id.itemDetailsPagerFragment, nav.currentDestination?.id)
        // The params are read through ItemDetailsPagerScopeArgs, so they must reach the pager
        // under that class's argument name.
        assertEquals("/providers/1",
            ItemDetailsPagerScopeArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).itemDetailsParams?.urlField)
        // As with the filter graph, this lookup succeeds only if the pager is nested in
        // item_details_nav_graph.
        nav.getBackStackEntry(R.id.item_details_nav_graph)

        // Another provider from the pager, then the booking flow, which "done" leaves again.
        nav.navigate(ItemDetailsPagerFragmentDirections.toItemDetailsPagerFragment(null))
        // A global action can be taken from any destination; the booking flow is expected to open
        // on selectTimeFragment.
        nav.navigate(R.id.action_global_to_bookingFlow)
        assertEquals(R.id.selectTimeFragment, nav.currentDestination?.id)
        nav.navigate(R.id.action_selectTimeFragment_to_patientDetailsFragment)
        nav.navigate(R.id.action_patientDetailsFragment_to_AppointmentBookedFragment_from_Google)
        assertEquals(R.id.bookingConfirmationFragment, nav.currentDestination?.id)
        // From the confirmation, to_booking_flow is expected to land on itemDetailsPagerFragment,
        // the destination the booking flow was started from.
        nav.navigate(R.id.to_booking_flow)
        assertEquals(R.id.itemDetailsPagerFragment, nav.currentDestination?.id)

        // Bottom navigation items and the settings items navigate by destination id.
        for (id in listOf(R.id.nav_find_care, R.id.nav_appointments, R.id.nav_settings, R.id.licensesFragment,
                R.id.accountManagementFragment, R.id.nav_realage, R.id.onboardingPrenatalNavigation, R.id.nav_pn_home,
                R.id.nav_pn_resources, R.id.nav_pn_care_team)) {
            // navigate(id) throws when the id is neither an action of the current destination nor
            // a destination in the graph, so each listed id must exist and need no required
            // argument.
            nav.navigate(id)
        }
        // After the loop the current destination is nav_pn_care_team, so this action must be
        // reachable from there or be global.
        nav.navigate(R.id.action_prenatal_phr_dashboard_widget2_to_classes)
        assertEquals(R.id.prenatalClassesFragment, nav.currentDestination?.id)
        // The bundle supplies selectedPoiId and a null wayfindingLocationUI, the arguments
        // findMyWayFragment is expected to accept from this action.
        nav.navigate(R.id.action_global_ms_clinicDetailsFragment, bundleOf("selectedPoiId" to 7, "wayfindingLocationUI" to null))
        assertEquals(R.id.findMyWayFragment, nav.currentDestination?.id)
    }
}
