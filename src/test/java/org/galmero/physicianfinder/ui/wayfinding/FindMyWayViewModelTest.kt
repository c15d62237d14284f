package org.galmero.physicianfinder.ui.wayfinding

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.evvera.service.ManifestSource
import com.evvera.util.AppContextHolder
import org.galmero.physicianfinder.compose.uievents.MapScreenEvent
import org.galmero.physicianfinder.compose.uievents.ParkingLotEvent
import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.uimodels.common.PillType
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSavedLocationsScreen
import org.galmero.physicianfinder.compose.wayfinding.WayfindingState
import org.galmero.physicianfinder.data.manager.WayfindingDataManagerImpl
import org.galmero.physicianfinder.data.manager.WayfindingRepository2
import org.galmero.physicianfinder.data.repository.ParkingPoiRepository
import org.galmero.physicianfinder.data.repository.RecentPlacesRepository
import org.galmero.physicianfinder.data.repository.SavedParkingRepository
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.data.repository.SavedPlacesRepository
import org.galmero.physicianfinder.data.repository.WayfindingDetailRepository
import org.galmero.physicianfinder.data.repository.WayfindingPlacesRepository
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.galmero.physicianfinder.ui.LocationStateHolder
import org.galmero.physicianfinder.ui.LocationStateManager

/**
 * Find my way through its real view model, data manager and place repositories, over one site's
 * map data in the wayfinding SDK's manifest folder.
 */
@RunWith(RobolectricTestRunner::class)
class FindMyWayViewModelTest {
    private val places = """[
      {"id":1,"type":"site","name":"West Campus","searchable":"true","visible":"true","default_destination_place_id":3,
       "geo_translation":{"lat":33.0,"lon":-85.0,"map_rotation":0,"x":0,"y":0},
       "geofence":{"center":{"lat":33.0,"lon":-85.0},"radius":400},
       "map_location":{"map_site_id":1,"map_building_id":0,"map_floor_id":0,"map_key":"w"}},
      {"id":2,"type":"building","name":"Main Hospital","searchable":"true","visible":"true","parent_id":1,
       "map_floors":[{"map_floor_id":11,"name":"Level 1"}],
       "map_location":{"map_site_id":1,"map_building_id":10,"map_floor_id":11,"map_key":"main"}},
      {"id":3,"type":"poi","name":"Cafeteria","searchable":"true","visible":"true","parent_id":2,
       "map_location":{"map_site_id":1,"map_building_id":10,"map_floor_id":11,"map_key":"cafe"}},
      {"id":4,"type":"poi","name":"Visitor Parking Deck","searchable":"true","visible":"true","parent_id":2,
       "map_location":{"map_site_id":1,"map_building_id":10,"map_floor_id":11,"map_key":"deck"}}
    ]"""
    private val westCampus = WayfindingLocationUI(1, 1, "", "West Campus", "100 Main St, Atlanta, GA 30301", "")
    private lateinit var viewModel: WayfindingViewModel
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.setAppContext(app)
        // The data layer's Koin and the app's settings as GalmeroApplication initialises them, with the view models' definitions.
        StandInDataLayer.koin(app, AccountScreensKoin.module, module {
            single<WayfindingRepository2> { WayfindingDataManagerImpl() }
            single<LocationStateHolder> { LocationStateManager() }
            single<ParkingPoiRepository> { SavedParkingRepository() }
            single<WayfindingPlacesRepository> { SavedPlacesRepository() }
            single<WayfindingDetailRepository> { RecentPlacesRepository() }
        })
        File(GlobalContext.get().get<ManifestSource>().getManifestDirPath()).apply { mkdirs() }
            .resolve("places.json").writeText(places)
        viewModel = WayfindingViewModel()
        // The site list comes from the search API; the flag that fetches it is off here.
        awaitUntil { true }
        viewModel.wayfindingLocations.value = listOf(westCampus)
        viewModel.onWayfindingSearchEvent(MapScreenEvent.OnLocationSelected(westCampus))
        awaitUntil { viewModel.screenState.value == WayfindingState.GozioMap && viewModel.poiDetails().size == 2 }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun WayfindingViewModel.poiDetails() =
        GlobalContext.get().get<WayfindingRepository2>().allPois.value

    private fun awaitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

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
