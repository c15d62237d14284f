package org.galmero.physicianfinder.ui.wayfinding

import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.screenRules
import org.galmero.physicianfinder.compose.uievents.ParkingLotEvent
import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.uimodels.common.PillType
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSavedLocationsScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Find my way through its real view model, data manager and place repositories (FindMyWaySite). */
@RunWith(RobolectricTestRunner::class)
class FindMyWayViewModelTest {
    private lateinit var viewModel: WayfindingViewModel
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = screenRules(compose)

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

    @Test
    fun searchFindsThePlaceOfTheSelectedSite() {
        viewModel.onSheetsEvent(WayfindingEvent.SearchSubmitted("cafeteria"))
        awaitUntil { viewModel.searchResults.value.isNotEmpty() }
        assertEquals(listOf("Cafeteria"), viewModel.searchResults.value.map { it.title })
    }

    @Test
    fun placeNavigatedToBecomesARecentPlaceUntilCleared() {
        val cafeteria = viewModel.poiDetails().first { it.title == "Cafeteria" }
        viewModel.onSheetsEvent(WayfindingEvent.NavigateClicked(cafeteria))
        awaitUntil { viewModel.recentOnsiteItems.value.isNotEmpty() }
        assertEquals(listOf("Cafeteria"), viewModel.recentOnsiteItems.value.map { it.title })

        viewModel.onSheetsEvent(WayfindingEvent.RecentClearSelected)
        awaitUntil { viewModel.recentOnsiteItems.value.isEmpty() }
    }

    @Test
    fun parkingSpotIsSavedAndCleared() {
        awaitUntil { viewModel.detailItems.value.isNotEmpty() }
        val deck = viewModel.detailItems.value.single()
        assertEquals("Visitor Parking Deck", deck.title)

        viewModel.onParkingEvent(ParkingLotEvent.OnSaveParkingLot(deck))
        awaitUntil { viewModel.currentParkingSpot.value != null }
        assertEquals("Visitor Parking Deck", viewModel.currentParkingSpot.value!!.title)

        viewModel.onParkingEvent(ParkingLotEvent.OnDeleteParkingLot)
        awaitUntil { viewModel.currentParkingSpot.value == null }
    }

    @Test
    fun savedPlacesAreReorderedByDraggingAndSaved() {
        viewModel.poiDetails().sortedBy { it.title }.forEachIndexed { saved, place ->
            viewModel.onSheetsEvent(WayfindingEvent.SaveClicked(place))
            awaitUntil { viewModel.savedLocations.value.size == saved + 1 }
        }
        val before = viewModel.savedLocations.value.map { it.title }

        compose.setContent {
            galmeroTheme { WayfindingSavedLocationsScreen(state = viewModel.asSavedLocationScreenState(), startEditing = true) }
        }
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
