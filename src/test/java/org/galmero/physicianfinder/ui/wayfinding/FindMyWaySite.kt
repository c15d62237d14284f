/*
 * Shared setup for the find-my-way tests. start() builds Koin with the wayfinding data manager,
 * location state and place repositories, then writes a four-place places.json into the manifest
 * directory. It then creates a WayfindingViewModel, selects the West Campus site and blocks until
 * the map state is shown and two POIs are loaded. pois() reads the data manager's POI list from
 * the global Koin container, so it works only after start(). awaitUntil is the polling helper that
 * lets main-looper work finish.
 */
package org.galmero.physicianfinder.ui.wayfinding

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evvera.service.ManifestSource
import com.evvera.util.AppContextHolder
import java.io.File
import org.galmero.physicianfinder.compose.uievents.MapScreenEvent
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.wayfinding.WayfindingState
import org.galmero.physicianfinder.data.manager.WayfindingDataManagerImpl
import org.galmero.physicianfinder.data.manager.WayfindingDataManager
import org.galmero.physicianfinder.data.repository.ParkingPoiRepository
import org.galmero.physicianfinder.data.repository.RecentPlacesRepository
import org.galmero.physicianfinder.data.repository.SavedParkingRepository
import org.galmero.physicianfinder.data.repository.SavedPlacesRepository
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.data.repository.WayfindingDetailRepository
import org.galmero.physicianfinder.data.repository.WayfindingPlacesRepository
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.galmero.physicianfinder.ui.LocationStateHolder
import org.galmero.physicianfinder.ui.LocationStateManager
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

/**
 * Find my way's real view model, data manager and place repositories over one site's map data in the
 * wayfinding SDK's manifest folder, with the site selected.
 */
object FindMyWaySite {
    /**
     * One site (id 1), one building (id 2, map building 10, floor 11) and two POIs (ids 3 and 4),
     * all linked by parent_id. The site's default_destination_place_id is 3, the cafeteria.
     */
    private val places = """[
      {"id":1,"type":"site","name":"West Campus","searchable":"true","visible":"true","default_destination_place_id":3,
       "geo_translation":{"lat":33.0,"lon":-85.0,"map_rotation":0,"x":0,"y":0},
       "geofence":{"center":{"lat":33.0,"lon":-85.0},"radius":400},
       "map_location":{"map_site_id":1,"map_building_id":0,"map_floor_id":0,"map_key":"w"}},
      {"id":2,"type":"building","name":"Main Hospital","searchable":"true","visible":"true","parent_id":1,
       "map_floors":[{"map_floor_id":11,"name":"Level 1"}],
       "map_location":{"map_site_id":1,"map_building_id":10,"map_floor_id":11,"map_key":"main"}},
      {"id":3,"type":"poi","name":"Cafeteria","searchable":"true","visible":"true","parent_id":2,"hours":{"type":"regular"},
       "map_location":{"map_site_id":1,"map_building_id":10,"map_floor_id":11,"map_key":"cafe"}},
      {"id":4,"type":"poi","name":"Visitor Parking Deck","searchable":"true","visible":"true","parent_id":2,
       "map_location":{"map_site_id":1,"map_building_id":10,"map_floor_id":11,"map_key":"deck"}}
    ]"""
    /**
     * The site is both put into wayfindingLocations and selected, so the location picked is one
     * that the list contains.
     */
    private val westCampus = WayfindingLocationUI(1, 1, "", "West Campus", "100 Main St, Atlanta, GA 30301", "")

    /** Koin as the app's start leaves it, the site's map data, then a view model on the site's map. */
    fun start(): WayfindingViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Set before Koin and the view model are built, for code that reads the app context
        // through this holder.
        AppContextHolder.setAppContext(app)
        // The data layer's Koin and the app's settings as GalmeroApplication initialises them, with the view models' definitions.
        StandInDataLayer.koin(app, AccountScreensKoin.module, module {
            single<WayfindingDataManager> { WayfindingDataManagerImpl() }
            single<LocationStateHolder> { LocationStateManager() }
            single<ParkingPoiRepository> { SavedParkingRepository() }
            single<WayfindingPlacesRepository> { SavedPlacesRepository() }
            single<WayfindingDetailRepository> { RecentPlacesRepository() }
        })
        // The manifest directory is created if it is absent and places.json is overwritten, so
        // every start writes the same data whatever an earlier test left behind.
        File(GlobalContext.get().get<ManifestSource>().getManifestDirPath()).apply { mkdirs() }
            .resolve("places.json").writeText(places)
        // Created only after Koin and places.json are in place.
        val viewModel = WayfindingViewModel()
        // The site list comes from the search API; the flag that fetches it is off here.
        awaitUntil { true }
        viewModel.wayfindingLocations.value = listOf(westCampus)
        viewModel.onWayfindingSearchEvent(MapScreenEvent.OnLocationSelected(westCampus))
        // The two POIs are the cafeteria and the parking deck, the only poi entries in
        // places.json.
        awaitUntil { viewModel.screenState.value == WayfindingState.GozioMap && pois().size == 2 }
        return viewModel
    }

    /** The site's places (the parking deck among them). */
    fun pois(): List<POIDetailUi> = GlobalContext.get().get<WayfindingDataManager>().allPois.value

    /**
     * Makes up to 200 rounds of idling the main looper and then checking the condition, so
     * main-thread work finishes before each check. It sleeps 20 ms between failed checks, giving
     * background work about 4 s in all. On timeout it checks once more and fails with "timed out".
     */
    fun awaitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }
}
