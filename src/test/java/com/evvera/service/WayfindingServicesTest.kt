package com.evvera.service

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evvera.data.MapDataSource
import com.evvera.di.WayfindingModules
import com.evvera.model.domain.SiteCatalog
import com.evvera.util.AppContextHolder
import com.prinelio.ips.GZMLocation
import com.prinelio.map.GZMNavIcon
import com.prinelio.map.GZMNavStepInfo
import com.prinelio.map.GZMPlaceMapId
import java.io.File
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.stopKoin
import org.galmero.standin.StandInServer
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wayfinding SDK's services as the app's Koin modules wire them, over a small site's map data. */
@RunWith(RobolectricTestRunner::class)
class WayfindingServicesTest : KoinComponent {
    /**
     * This data describes one site, one building with map floors 11 and 12, and a point of
     * interest on each floor, linked by parent_id. The site's geofence radius of 400 becomes the
     * site region's radius.
     */
    private val places = """[
      {"id":1,"type":"site","name":"West Campus","searchable":"true","visible":"true",
       "geo_translation":{"lat":33.0,"lon":-85.0,"map_rotation":0,"x":0,"y":0},
       "geofence":{"center":{"lat":33.0,"lon":-85.0},"radius":400},
       "map_location":{"map_site_id":1,"map_building_id":0,"map_floor_id":0,"map_key":"w"}},
      {"id":2,"type":"building","name":"Main Hospital","searchable":"true","visible":"true","parent_id":1,
       "display_geo":{"lat":33.0,"lon":-85.0},
       "map_floors":[{"map_floor_id":11,"name":"Level 1"},{"map_floor_id":12,"name":"Level 2"}],
       "map_location":{"map_site_id":1,"map_building_id":10,"map_floor_id":11,"map_key":"main"}},
      {"id":3,"type":"poi","name":"Cafeteria","searchable":"true","visible":"true","parent_id":2,
       "display_geo":{"lat":33.0,"lon":-84.999},
       "map_location":{"map_site_id":1,"map_building_id":10,"map_floor_id":11,"map_key":"cafe"}},
      {"id":4,"type":"poi","name":"Women's Center","searchable":"true","visible":"true","parent_id":2,
       "display_geo":{"lat":33.0,"lon":-84.999},
       "map_location":{"map_site_id":1,"map_building_id":10,"map_floor_id":12,"map_key":"women"}}
    ]"""

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The application context is set before Koin starts its modules.
        AppContextHolder.setAppContext(app)
        StandInDataLayer.startKoin(app, listOf(WayfindingModules.dataModule, WayfindingModules.serviceModule, WayfindingModules.apiRepository))
        // The path comes from ManifestSource, so the file is written only after Koin is running;
        // mkdirs creates the folder if it is missing.
        File(get<ManifestSource>().getManifestDirPath()).apply { mkdirs() }.resolve("places.json").writeText(places)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun mapDataLoadsIntoSitesBuildingsAndPlaces() {
        // The !! makes a null catalog fail here.
        val catalog: SiteCatalog = runBlocking { get<MapDataSource>().loadMapData("places.json") }!!
        // single fails unless the data yields exactly one site.
        val site = catalog.sites.single()
        assertEquals("West Campus", site.name)
        // The points of interest on both floors sit under the one building, in file order.
        assertEquals(listOf("Cafeteria", "Women's Center"), site.buildings.single().pois.map { it.name })
        assertEquals(400f, site.region!!.radius)
    }

    @Test
    fun mapDataDownloadsFromTheServerIntoTheManifestFolder() {
        StandInDataLayer.serve()
        val url = "http://localhost:${StandInServer.port()}/wayfinding/data/mapdata.zip"
        // updateMapData must report success. The load that follows then sees the downloaded data,
        // with two sites, instead of the file setUp wrote.
        assertTrue(runBlocking { get<ManifestSource>().updateMapData(url) })
        val catalog = runBlocking { get<MapDataSource>().loadMapData("places.json") }!!
        assertEquals(listOf("Galmero West Georgia Medical Center", "Galmero Cobb Medical Center"), catalog.sites.map { it.name })
    }

    @Test
    fun travelInfoWalksOnSiteAndDrivesFromAfar() {
        val routing = get<RoutingApi>()
        // The routing API must start before travel info is asked for.
        assertTrue(routing.start())
        // These arguments match the cafeteria's map_location: site 1, building 10, floor 11, key
        // "cafe".
        val cafe = GZMPlaceMapId(1, 10, 11, "cafe")
        val lobby = GZMLocation("IPS", siteId = 1, validIPS = true, buildingId = 10, floorId = 11)
        val onSite = routing.getTravelInfo(cafe, lobby)
        assertTrue(onSite.isFullyWalkable())
        // 0.001 degrees of longitude at 33 N is about 93 m, about 306 ft.
        assertEquals(306.0, onSite.distance, 5.0)

        // The Women's Center has the same display position but is on floor 12, so its larger
        // distance comes only from the floor change.
        val upstairs = routing.getTravelInfo(GZMPlaceMapId(1, 10, 12, "women"), lobby)
        assertTrue(upstairs.distance > onSite.distance)

        // 33.1 degrees is 0.1 degrees north of the site, about 11 km, far outside the 400 radius.
        val farAway = GZMLocation("CORE", validCore = true, coreLatitude = 33.1, coreLongitude = -85.0)
        assertTrue(routing.getTravelInfo(cafe, farAway).requiresDriving())
    }

    @Test
    fun indoorLocationStartsOnlyWithSiteRegions() {
        val location = get<LocationServiceApi>()
        // With neither the location permission nor site regions set, start returns false.
        assertFalse(location.start())
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val catalog = runBlocking { get<MapDataSource>().loadMapData("places.json") }!!
        location.setSiteRegions(catalog.sites.mapNotNull { it.region })
        // Once fine location is granted and the site regions are set, start succeeds.
        assertTrue(location.start())
        // Stopped so the service does not keep running past the test.
        location.stop()
    }

    @Test
    fun directionTextFillsFloorAndRoundedDistances() {
        val directions = get<NavDirectionsController>()
        val catalog = runBlocking { get<MapDataSource>().loadMapData("places.json") }!!
        directions.setSpeechEnabled(false)
        // 10 is the map_building_id of Main Hospital in places.json.
        directions.setRouteContext(catalog.sites.single(), 10)
        directions.setRouteStep(GZMNavStepInfo(0, "", GZMNavIcon.CONTINUE, "main", 10, 12, "women"))
        directions.onProgress(1, 87, 233, 0)
        // The escaped dollar signs keep Kotlin from interpolating, so the controller receives the
        // literal ${NEXT_FLOOR} and ${STEP_DIST} placeholders.
        directions.onStepChanged(true, GZMNavStepInfo(1, "Take the elevator to \${NEXT_FLOOR}, then \${STEP_DIST} ft", GZMNavIcon.ELEVATOR, "main", 10, 11, "women"))
        // Level 2 is the name places.json gives map floor 12. The filled text is read from the
        // direction flow after the step change.
        assertEquals("Take the elevator to Level 2, then 85 ft", directions.getDirectionFlow().value!!.text)
    }
}
