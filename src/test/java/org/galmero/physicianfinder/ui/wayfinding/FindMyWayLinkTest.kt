/*
 * Checks that a find-my-way URL passed to MainActivityViewModel.handleDestinationUri becomes one
 * reroute to the clinic-details destination, carrying the place id. The GozioWayfinding flag is
 * turned on before the view model is built and turned off again in finally. Reroutes are collected
 * from wayfindingNavigation in the view model's own scope, and FindMyWaySite.awaitUntil pumps the
 * main looper until a reroute arrives.
 */
package org.galmero.physicianfinder.ui.wayfinding

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.navigation.DeepLinkParser
import org.galmero.physicianfinder.navigation.NavigationRerouteObject
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The find-my-way link (the arrival notification's), as MainActivity hands its intent's data to its view model. */
@RunWith(RobolectricTestRunner::class)
class FindMyWayLinkTest {

    @Test
    fun linkReroutesToFindMyWayAtItsPlaceWhileWayfindingIsOn() {
        // The Koin instance returned by setup is kept, so the flag repository is taken from that
        // same container.
        val koin = StandInDataLayer.koin(ApplicationProvider.getApplicationContext<Application>())
        val flags = koin.get<FeatureFlagRepository>()
        // The flag is set before the view model is created. The finally block sets it back to
        // false even when an assertion fails.
        runBlocking { flags.updateFeatureFlagForConfig("GozioWayfinding", true) }
        try {
            // Built off the main thread, as its init coroutines (Main.immediate) read properties declared after them.
            val viewModel = Executors.newSingleThreadExecutor().submit(Callable { MainActivityViewModel() }).get()
            // Every emission is collected, so reroutes.single() below also fails if the link
            // produced more than one reroute.
            val reroutes = mutableListOf<NavigationRerouteObject>()
            viewModel.viewModelScope.launch { viewModel.wayfindingNavigation.collect { reroutes += it } }
            // Runs the queued main-looper work, including the collector's start, before the link
            // is handled.
            shadowOf(Looper.getMainLooper()).idle()

            viewModel.handleDestinationUri(null, Uri.parse(DeepLinkParser.buildFindMyWayUrl(3, true)))
            FindMyWaySite.awaitUntil { reroutes.isNotEmpty() }
            // The global action to find my way (NavGraphTest), with the place's id.
            val reroute = reroutes.single()
            assertEquals(R.id.action_global_ms_clinicDetailsFragment, reroute.destinationId)
            // The POI id in the URL, 3, must arrive as the selectedPoiId int argument.
            assertEquals(3, reroute.bundleArgs.getInt("selectedPoiId"))
            // Once the link has been handled, no pending deep link may remain.
            assertTrue(viewModel.pendingDeeplink.value == null)
        } finally {
            runBlocking { flags.updateFeatureFlagForConfig("GozioWayfinding", false) }
        }
    }
}
