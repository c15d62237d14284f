/*
 * Covers the wayfinding screens: the location splash, the lettered location filter, the results
 * sheet, the map view wrapper and turn-by-turn navigation. It also covers the location collector
 * that decides when the map follows the user. Most tests compose one screen from state the test
 * holds and record what its onEvent sends. The navigation test instead starts Koin with the
 * wayfinding modules and drives the NavDirectionsController taken from it, so tearDown stops Koin
 * after every test.
 */
package org.galmero.physicianfinder.compose.wayfinding

import android.app.Application
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasAnyAncestor
import androidx.test.core.app.ApplicationProvider
import com.evvera.di.WayfindingModules
import com.evvera.service.NavDirectionsController
import com.evvera.util.AppContextHolder
import com.evvera.ui.state.GozioMapViewState
import com.prinelio.ips.GZMLocation
import com.prinelio.map.GZMMapViewNative
import com.prinelio.map.GZMNavIcon
import com.prinelio.map.GZMNavStepInfo
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uievents.LocationEvent
import org.galmero.physicianfinder.compose.uievents.ParkingUiEvent
import org.galmero.physicianfinder.compose.uimodels.wayfinding.DetailItemType
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingMapLocationUi
import org.galmero.physicianfinder.compose.wayfinding.sheets.content.ResultsSheetLayout
import org.galmero.physicianfinder.compose.wayfinding.widgets.ComposeGozioMapView
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** The wayfinding splash and turn-by-turn screens. */
class WayfindingScreensTest : ComposeScreenTest() {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * This is site and id 1 with a full street address. The splash tests find it by the name West
     * Campus.
     */
    private val westCampus = WayfindingLocationUI(1, 1, "", "West Campus", "100 Main St, Atlanta, GA 30301", "")

    /** The splash screen listing West Campus; the list it returns records the screen's events. */
    private fun splashWithWestCampus(): List<LocationEvent> {
        // This list is returned to the caller, which reads it after its clicks. It keeps filling
        // because the event lambda captured it.
        val events = mutableListOf<LocationEvent>()
        setScreen {
            WayfindingSplashScreen(
                WayfindingSplashScreenState(mutableStateOf(false), mutableStateOf(listOf(westCampus))) { events += it }
            )
        }
        return events
    }

    @Test
    fun splashListsTheLocationsAndPicksOne() {
        val picked = splashWithWestCampus()
        // The first node with a scroll action is scrolled until West Campus is composed, so the
        // click below finds the row.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("West Campus"))
        compose.onNodeWithText("West Campus").performClick()
        assertEquals(listOf(LocationEvent.LocationSelected(westCampus)), picked)
    }

    @Test
    fun theSplashsFooterSitsOneNavigationBarAboveTheBottom() {
        splashWithWestCampus()
        // Go back appears both inside the scrolling list and outside it. The copy with no
        // scrollable ancestor is the footer measured here.
        val footer = compose.onAllNodes(hasText("Go back") and !hasAnyAncestor(hasScrollAction())).onFirst()
        // Measures, afresh on each call, the distance in dp from the footer's bottom edge to the
        // root's bottom edge.
        fun gap() = compose.onRoot().getUnclippedBoundsInRoot().bottom - footer.getUnclippedBoundsInRoot().bottom
        val withoutBar = gap()
        // Builds a 96-pixel navigation bar at the bottom, with no other insets.
        val bar = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 96)).build()
        compose.runOnUiThread {
            // The insets are dispatched on the UI thread to the first child of the activity's
            // content view, so the composition sees them.
            compose.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).dispatchApplyWindowInsets(bar.toWindowInsets())
        }
        // The gap must grow by the bar's 96 px converted to dp, within 0.5 dp. At density 2 that
        // is 48 dp, so a gap of 0 dp must become about 48 dp.
        assertEquals((withoutBar + with(compose.density) { 96.toDp() }).value, gap().value, 0.5f)
    }

    @Test
    fun theLocationFilterListsItsLetterHeadersInOrder() {
        val cobb = WayfindingLocationUI(1, 1, "", "Galmero Cobb Medical Center", "", "")
        val douglas = WayfindingLocationUI(2, 2, "", "Douglas Medical Center", "", "")
        // The locations are passed with Douglas first, so the header order cannot simply follow
        // the input order.
        setScreen { WayfindingLocationsFilter(locations = listOf(douglas, cobb)) }
        // The test expects a C header, even though the first location's name starts with Galmero.
        val c = compose.onNodeWithText("C").getUnclippedBoundsInRoot().top
        val d = compose.onNodeWithText("D").getUnclippedBoundsInRoot().top
        // Comparing top edges in root coordinates checks that the C header sits above the D header
        // on screen.
        assertTrue(c < d)
    }

    @Test
    fun splashsGoBackAtTheEndOfTheListGoesBack() {
        val events = splashWithWestCampus()
        val list = compose.onAllNodes(hasScrollAction()).onFirst()
        list.performScrollToNode(hasText("Go back"))
        // The copy inside the list, reached by scrolling to its end, is the one clicked here. The
        // footer copy is measured in the test above.
        compose.onAllNodes(hasText("Go back") and hasAnyAncestor(hasScrollAction())).onFirst().performClick()
        // Only BackPressed arrives, because scrolling sends no event.
        assertEquals(listOf(LocationEvent.BackPressed), events)
    }

    @Test
    fun onlyAValidFixOnTheShownSiteMovesTheUserOnTheMap() {
        val following = mutableStateOf(false)
        // This collector is for site 1, and it writes whether the map follows the user into the
        // state above.
        val collector = LocationCollector(1, GozioMapViewState(), following)
        // emit suspends, so the three fixes are sent in order inside runBlocking.
        runBlocking {
            // A valid fix from site 2 is ignored because the collector is for site 1.
            collector.emit(GZMLocation("ips", siteId = 2, validIPS = true))
            // A fix on site 1 that is not a valid IPS fix is ignored too, so following is still
            // false after both.
            collector.emit(GZMLocation("ips", siteId = 1, validIPS = false))
            assertFalse(following.value)
            collector.emit(GZMLocation("ips", siteId = 1, validIPS = true))
        }
        // Only the valid fix on site 1 turned following on.
        assertTrue(following.value)
    }

    @Test
    fun theMapViewIsReportedReadyOnceItIsShown() {
        // Every view the factory builds is recorded, so the test can check that the ready callback
        // got those same views.
        val created = mutableListOf<GZMMapViewNative>()
        val ready = mutableListOf<GZMMapViewNative>()
        setScreen {
            ComposeGozioMapView(
                mapViewFactory = { context -> GZMMapViewNative(context, null).also { created += it } },
                onMapViewReady = { ready += it },
            )
        }
        // Waits for composition and the view's setup to settle before the lists are compared.
        compose.waitForIdle()
        assertEquals(created, ready)
        // Exactly one view was built and reported ready.
        assertEquals(1, ready.size)
    }

    @Test
    fun searchResultsStillLoadingShowTheLoadingIndicatorAndNotNoResults() {
        // While loading with an empty search term, the loading indicator is shown and the
        // no-results text is not.
        setScreen { ResultsSheetLayout(category = "Cafeteria", searchTerm = "", isLoading = true) }
        compose.onNodeWithText("No results").assertDoesNotExist()
        compose.onNodeWithContentDescription("Loading").assertExists()
    }

    @Test
    fun navigationShowsTheRouteStepAndEnds() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The holder gets the test application before the wayfinding modules are started.
        AppContextHolder.setAppContext(app)
        // Starts Koin with the data, service and API repository modules; tearDown stops it again.
        StandInDataLayer.startKoin(app, listOf(WayfindingModules.dataModule, WayfindingModules.serviceModule, WayfindingModules.apiRepository))
        // The controller comes from that Koin context, and the screen collects this same
        // instance's direction flow.
        val directions = GlobalContext.get().get<NavDirectionsController>()
        // Speech is turned off for the step change below.
        directions.setSpeechEnabled(false)
        // A POI named Cafeteria whose map location repeats the 10, 11 and cafe values used in the
        // step below. The null arguments leave its other fields empty.
        val destination = POIDetailUi(
            3, "Cafeteria", "Main Hospital", null, null, "Suite 100", null, null, null, null,
            WayfindingMapLocationUi(1, 10, 11, "cafe"), DetailItemType.POI, null, null, null, null, null
        )
        val events = mutableListOf<ParkingUiEvent>()
        setScreen {
            WayfindingNavigationScreen(
                state = WayfindingNavScreenState(
                    isLoading = mutableStateOf(false),
                    voiceEnabled = mutableStateOf(false),
                    navigationDetailItem = mutableStateOf(destination),
                    navigationalDirections = directions.getDirectionFlow().collectAsState(),
                    navigationCompleted = mutableStateOf(false),
                    arrivedAtParking = mutableStateOf(false),
                    parkingClearedConfirmed = mutableStateOf(false),
                    onEvent = { events += it },
                )
            )
        }
        // Feeding a step into the controller updates its direction flow, which the screen collects
        // as state, so the step text appears.
        directions.onStepChanged(true, GZMNavStepInfo(0, "Turn left at the cafeteria", GZMNavIcon.ARROW_LEFT, "main", 10, 11, "cafe"))
        compose.onNodeWithText("Turn left at the cafeteria").assertExists()
        compose.onNodeWithText("End").performClick()
        // End sends OnStop and nothing else.
        assertEquals(listOf<ParkingUiEvent>(ParkingUiEvent.OnStop), events)
    }
}
