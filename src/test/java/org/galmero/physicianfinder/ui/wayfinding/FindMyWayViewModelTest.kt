package org.galmero.physicianfinder.ui.wayfinding

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uievents.ParkingLotEvent
import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.uievents.WayfindingScreenEvent
import org.galmero.physicianfinder.compose.uimodels.common.PillType
import org.galmero.physicianfinder.compose.uimodels.common.GeofenceUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.DetailItemType
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingQuickLinkItem
import org.galmero.physicianfinder.ui.util.geofence.GeofenceManager
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSavedLocationsScreen
import org.galmero.physicianfinder.compose.wayfinding.WayfindingScreen
import org.galmero.physicianfinder.compose.wayfinding.state.DialogState
import org.galmero.physicianfinder.navigation.NavigationCommand
import com.evvera.service.IndoorLocationManager
import com.evvera.service.LocationServiceApi
import com.prinelio.ips.GZMLocation
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/** Find my way through its real view model, data manager and place repositories (FindMyWaySite). */
class FindMyWayViewModelTest : ComposeScreenTest() {
    private lateinit var viewModel: WayfindingViewModel

    @Before
    fun setUp() {
        viewModel = FindMyWaySite.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun WayfindingViewModel.poiDetails() = FindMyWaySite.pois()

    private fun awaitUntil(condition: () -> Boolean) = FindMyWaySite.awaitUntil(condition)

    /** The link (e.g. Clear) in the row of the header [title]. */
    private fun clickLinkBeside(title: Int) = compose.onNode(
        hasContentDescription(compose.activity.getString(R.string.accessibility_type_link), substring = true) and
            hasAnySibling(hasText(compose.activity.getString(title)))
    ).performClick()

    private val sheetBackArrow = SemanticsMatcher("the sheet header's back arrow") { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.children.isEmpty() }

    @Test
    fun searchInTheResultsSheetListsTheSitesPlacesAndOneOpensToItsDirections() {
        val commands = mutableListOf<NavigationCommand>()
        viewModel.getNavigationDirections().observeForever { commands += it }
        setScreen { WayfindingScreen(viewModel.toState()) }
        // The site opens on its default destination's detail sheet; its back arrow leads to the results sheet.
        compose.onNodeWithText("West Campus, Main Hospital, Level 1").assertExists()
        compose.onNode(sheetBackArrow, useUnmergedTree = true).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("cafeteria")
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.waitUntil(5000) { compose.onAllNodesWithText("Visitor Parking Deck").fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("Cafeteria"), viewModel.searchResults.value.map { it.title })

        // The matching place, shown in the results sheet, opens its detail sheet with its pills.
        compose.onAllNodesWithText("Cafeteria").onFirst().assertIsDisplayed().performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.wayfinding_actions_directions_pill_text)).performClick()
        awaitUntil { commands.isNotEmpty() }
        val directions = (commands.single() as NavigationCommand.Directions).directions
        assertEquals(R.id.action_findMyWayFragment_to_wayfindingNavFragment, directions.actionId)
        assertEquals("Cafeteria", directions.arguments.getParcelable<POIDetailUi>("poiDetailItem")!!.title)
        // Back from its turn-by-turn screen, the same place's directions open again.
        compose.onNodeWithText(compose.activity.getString(R.string.wayfinding_actions_directions_pill_text)).performClick()
        awaitUntil { commands.size == 2 }
    }

    @Test
    fun searchMatchesATitleEitherWayAndABlankSearchListsEveryPlace() {
        viewModel.onSheetsEvent(WayfindingEvent.SearchSubmitted("  Visitor parking deck   level 1"))
        awaitUntil { viewModel.searchResults.value.map { it.title } == listOf("Visitor Parking Deck") }
        viewModel.onSheetsEvent(WayfindingEvent.SearchSubmitted(" "))
        awaitUntil { viewModel.searchResults.value.size == 2 }
    }

    @Test
    fun quickLinkCategoriesFilterThePlacesAndAmenitiesTakeTheRest() {
        viewModel.onSheetsEvent(WayfindingEvent.QuickLinkSelected(WayfindingQuickLinkItem(name = "Food")))
        awaitUntil { viewModel.searchResults.value.map { it.title } == listOf("Cafeteria") }
        viewModel.onSheetsEvent(WayfindingEvent.QuickLinkSelected(WayfindingQuickLinkItem(name = "Amenities")))
        awaitUntil { viewModel.searchResults.value.map { it.title } == listOf("Visitor Parking Deck") }
    }

    @Test
    fun pickingTheShownSiteAgainEndsItsLoading() {
        // Loading (the screen takes no touches meanwhile) lasts at least 2 s: the site's first load ends first.
        val looper = shadowOf(Looper.getMainLooper())
        awaitUntil { looper.idleFor(Duration.ofSeconds(1)); !viewModel.loadingState.value }
        // The site list's pick of the site shown.
        viewModel.onWayfindingUiEvent(WayfindingScreenEvent.LocationSelected(viewModel.selectedLocationState.value))
        awaitUntil { looper.idleFor(Duration.ofSeconds(1)); !viewModel.loadingState.value }
    }

    @Test
    fun selectedSitesRegionStartsIndoorPositioning() {
        // The positioning service reads its regions when it starts, so the site's region restarts it.
        val positioning = GlobalContext.get().get<LocationServiceApi>() as IndoorLocationManager
        awaitUntil { positioning.siteRegions.value.map { it.mapSiteId } == listOf(1) && positioning.isStarted() }
    }

    @Test
    fun submittedSearchIsARecentSearchUntilCleared() {
        viewModel.onSheetsEvent(WayfindingEvent.SearchSubmitted("cafeteria"))
        awaitUntil { viewModel.recentSearchTerms.value.firstOrNull() == "cafeteria" }
        // The default sheet's search field, focused, lists them with a link that clears them.
        setScreen { WayfindingScreen(viewModel.toState()) }
        repeat(2) { compose.onNode(sheetBackArrow, useUnmergedTree = true).performClick() }
        compose.onNode(hasSetTextAction()).performClick()
        clickLinkBeside(R.string.wayfinding_recent_searches_title)
        awaitUntil { viewModel.recentSearchTerms.value.isEmpty() }
    }

    @Test
    fun placeNavigatedToBecomesARecentPlaceUntilCleared() {
        val cafeteria = viewModel.poiDetails().first { it.title == "Cafeteria" }
        viewModel.onSheetsEvent(WayfindingEvent.NavigateClicked(cafeteria))
        awaitUntil { viewModel.recentOnsiteItems.value.isNotEmpty() }
        assertEquals(listOf("Cafeteria"), viewModel.recentOnsiteItems.value.map { it.title })

        // The default sheet (back from the place's detail and from the results) clears them by its recent places' link.
        setScreen { WayfindingScreen(viewModel.toState()) }
        repeat(2) { compose.onNode(sheetBackArrow, useUnmergedTree = true).performClick() }
        clickLinkBeside(R.string.wayfinding_recent_places_title)
        awaitUntil { viewModel.recentOnsiteItems.value.isEmpty() }
    }

    @Test
    fun directionsToAnOffSitePlaceArmItsArrivalGeofence() {
        // A place with no map location is driven to; its geofence's arrival notification leads back to find my way.
        val clinic = POIDetailUi(
            7, "North Clinic", null, null, null, null, null, null, null, null, null, DetailItemType.POI,
            null, GeofenceUi(33.1, -85.1, 150f), null, null, null
        )
        viewModel.onSheetsEvent(WayfindingEvent.NavigateClicked(clinic))
        awaitUntil { GeofenceManager.lastPoi == clinic }
    }

    @Test
    fun parkingSpotIsSavedAndCleared() {
        awaitUntil { viewModel.detailItems.value.isNotEmpty() }
        val deck = viewModel.detailItems.value.single()
        assertEquals("Visitor Parking Deck", deck.title)
        setScreen { WayfindingScreen(viewModel.toState()) }

        viewModel.onParkingEvent(ParkingLotEvent.OnSaveParkingLot(deck))
        awaitUntil { viewModel.currentParkingSpot.value != null }
        assertEquals("Visitor Parking Deck", viewModel.currentParkingSpot.value!!.title)
        awaitUntil { viewModel.dialogState.value == DialogState.SaveSuccess }
        // The screen confirms the saved spot; its OK closes the dialog.
        compose.onNodeWithText(compose.activity.getString(R.string.wayfinding_parking_save_confirmation_title)).assertExists()
        compose.onNodeWithText(compose.activity.getString(R.string.ok)).performClick()
        awaitUntil { viewModel.dialogState.value == DialogState.None }

        viewModel.onParkingEvent(ParkingLotEvent.OnDeleteParkingLot)
        awaitUntil { viewModel.currentParkingSpot.value == null }
    }

    @Test
    fun parkingButtonShowsOnceTheUserIsWithinWalkingDistance() {
        setScreen { WayfindingScreen(viewModel.toState()) }
        // The floor picker and the parking button share their description; the parking button needs a walkable fix.
        val expandFloors = hasContentDescription(compose.activity.getString(R.string.cd_wayfinding_expand_floors_cta))
        assertEquals(1, compose.onAllNodes(expandFloors).fetchSemanticsNodes().size)
        // The place on the map (the cafeteria), then a fix in its building.
        viewModel.onSheetsEvent(WayfindingEvent.SearchResultItemSelected(viewModel.poiDetails().first { it.title == "Cafeteria" }))
        awaitUntil { viewModel.mapDataState.value?.findPointOfInterest() != null }
        viewModel.currentLocationFlow.value = GZMLocation("IPS", siteId = 1, validIPS = true, buildingId = 10, floorId = 11)
        awaitUntil { viewModel.isWalkingDistance.value }
        compose.waitUntil(5000) { compose.onAllNodes(expandFloors).fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun savedPlacesAreReorderedByDraggingAndSaved() {
        viewModel.poiDetails().sortedBy { it.title }.forEachIndexed { saved, place ->
            viewModel.onSheetsEvent(WayfindingEvent.SaveClicked(place))
            awaitUntil { viewModel.savedLocations.value.size == saved + 1 }
        }
        val before = viewModel.savedLocations.value.map { it.title }

        setScreen { WayfindingSavedLocationsScreen(state = viewModel.asSavedLocationScreenState(), startEditing = true) }
        // The grip at the row's end, dragged one and a half rows down.
        compose.onNodeWithText(before.first()).performTouchInput {
            val grip = Offset(width + 16.dp.toPx(), centerY)
            down(grip)
            repeat(10) { moveBy(Offset(0f, 10.dp.toPx())) }
            up()
        }
        compose.waitForIdle()
        // The app bar's Save link (a link announces itself by its content description).
        compose.onNode(hasContentDescription(compose.activity.getString(R.string.accessibility_type_link), substring = true)).performClick()
        awaitUntil { viewModel.savedLocations.value.map { it.title } == before.reversed() }
    }

    @Test
    fun selectedPlaceGetsItsActionPillsAndShowsWhetherItIsSaved() {
        val cafeteria = viewModel.poiDetails().first { it.title == "Cafeteria" }
        viewModel.onSheetsEvent(WayfindingEvent.SearchResultItemSelected(cafeteria))
        awaitUntil { viewModel.recentItemsFlow.value.isNotEmpty() }
        // On a site's map: directions, save and share (the indoor map pill is for the search map).
        assertEquals(listOf(PillType.NAVIGATE, PillType.SAVE, PillType.SHARE), viewModel.recentItemsFlow.value.map { it.pillType })
        assertEquals(R.drawable.ic_pill_save, viewModel.recentItemsFlow.value[1].icon)

        viewModel.onSheetsEvent(WayfindingEvent.SaveClicked(cafeteria))
        awaitUntil { viewModel.recentItemsFlow.value.getOrNull(1)?.icon == R.drawable.ic_pill_saved }
    }
}
