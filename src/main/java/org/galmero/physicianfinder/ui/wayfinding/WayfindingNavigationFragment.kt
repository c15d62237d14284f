/*
 * Hosts an indoor map view inside a Compose screen and runs turn-by-turn navigation to the place
 * passed in the navigation arguments. onCreate copies the destination's site, building, floor and
 * map key into fields and creates the map view with this fragment as its listener. Map callbacks
 * push state into the view model and its location service. Collectors registered in init react to
 * view-model flows: they forward location fixes to the map, start navigation once, and toggle
 * centering and speech. Navigation can only start after onInit has configured the map and marked
 * it ready.
 */
package org.galmero.physicianfinder.ui.wayfinding

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.prinelio.map.GZMFloorMapId
import com.prinelio.map.GZMLabelInfo
import com.prinelio.map.GZMMapPoint
import com.prinelio.map.GZMMapViewNative
import com.prinelio.map.GZMNavEvent
import com.prinelio.map.GZMNavIcon
import com.prinelio.map.GZMNavStepInfo
import com.prinelio.map.GZMPlaceMapId
import com.prinelio.map.GZMPoiSelectionReason
import com.prinelio.map.GZMPoint
import com.evvera.util.MapViewFactory
import com.evvera.util.pushUserLocation
import com.evvera.util.toLabelInfo
import kotlinx.coroutines.flow.collectLatest
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.wayfinding.WayfindingNavigationScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import timber.log.Timber

class WayfindingNavigationFragment : BaseComposeFragment<WayfindingNavigationViewModel>(),
    GZMMapViewNative.MapViewListener {

    /**
     * Assigned in onCreate. Every collector, callback and lifecycle override uses it, so touching
     * it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var indoorMap: GZMMapViewNative
    /**
     * Only location fixes from this site reach the map.
     */
    var navSiteId: Int? = null
    /**
     * Last coordinates pushed to the map, used to drop repeated identical fixes.
     */
    var lastXY: Pair<Float, Float>? = null

    private val args: WayfindingNavigationFragmentArgs by navArgs()

    override val fragmentViewModel: WayfindingNavigationViewModel by viewModel()
    override val activityViewModel: MainActivityViewModel by activityViewModel()
    override val fragmentTitle: String =
        R.string.your_navigation_destination.intToText()
    override var isAppearanceLightStatusBars: Boolean = true

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.WAYFINDINGGOZIONAVVIEW)

    /**
     * Passed to MapViewFactory when the map view is created.
     */
    private var mapDataVersion = 4
    /**
     * Applied to the map in handleMapInit after a successful init.
     */
    private val mapMode = 1


    // Fields to hold navigation parameters from PoiDetailItem
    private var navBuildingId: Int? = null
    private var navFloorId: Int? = null
    private var navMapKey: String? = null

    /**
     * Stays null unless the destination has all four ids, and then the mapState collector never
     * starts navigation.
     */
    var poiDestination: GZMPlaceMapId? = null

    init {
        launchWhenCreated {
            // Builds the navigation target from the argument's location. Any missing site,
            // building, floor or map key leaves poiDestination null.
            args.poiDetailItem?.let { detail ->
                fragmentViewModel.setSelectedPoi(detail)
                poiDestination = detail.location?.let {
                    val siteId = it.siteId
                    val buildingId = it.buildingId
                    val floorId = it.floorId
                    val mapKey = it.mapKey
                    if (siteId != null && buildingId != null && floorId != null && mapKey != null) {
                        GZMPlaceMapId(siteId, buildingId, floorId, mapKey)
                    } else {
                        null
                    }
                }

            }
        }

        launchWhenCreated {
            fragmentViewModel.gozioService.getLocations().collectLatest { loc ->
                // drop early updates until started
                if (!fragmentViewModel.navigationReady.value) {
                    Timber.d("IGNORED location (gate not ready) x=${loc.x}, y=${loc.y}")
                    return@collectLatest
                }

                val siteId = loc.siteId
                // A fix is dropped if it comes from another site than navSiteId or if validIPS is
                // false.
                if (siteId != navSiteId || !loc.validIPS) return@collectLatest

                val key = loc.x to loc.y
                // For example, two consecutive fixes at (12.5, 40.0) push the marker only once,
                // but a later return to that point after moving is pushed again.
                if (key == lastXY) return@collectLatest
                lastXY = key

                // lastXY is recorded before posting. If activity is null, this position is skipped
                // and not retried until the coordinates change.
                activity?.runOnUiThread { indoorMap.pushUserLocation(loc) }
            }
        }

        launchWhenCreated {
            fragmentViewModel.locationService.getCenterMapEvents().collectLatest { isOnUserLocation ->
                centerMapOnUser(isOnUserLocation)
            }
        }

        launchWhenCreated {
            // The playable flag drives both speech and on-map instructions: 1 when enabled, 0
            // otherwise. Catching the exception keeps this collector alive after a failure.
            fragmentViewModel.simulationPlayable.collectLatest { enabled ->
                try {
                    fragmentViewModel.locationService.setSpeechEnabled(enabled)
                    indoorMap.setNavInstruction(if (enabled) 1 else 0)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        launchWhenCreated {
            fragmentViewModel.mapState.collectLatest { state ->
                Timber.d("IndoorNavigationFragment | indoorNavUiState collected: $state")
                // Navigation starts at most once. It needs mapReady, which handleMapInit sets
                // last, and navigationStarted must still be false.
                if (!state.mapReady) return@collectLatest
                if (fragmentViewModel.navigationStarted.value) return@collectLatest

                poiDestination?.let {
                    indoorMap.startNavigation(it)
                    // After startNavigation, the view model is flagged for detail refresh, started
                    // navigation and active simulation.
                    fragmentViewModel.detailRefreshing.value = true
                    fragmentViewModel.onNavigationStarted()
                    fragmentViewModel.simulationActive.value = true
                }
            }
        }
    }

    /**
     * Acts only when the requested value differs from mapState, so repeated events don't re-issue
     * the map call. The map and view model are updated together.
     */
    fun centerMapOnUser(centerMapOnUser: Boolean) {
        if ((fragmentViewModel.mapState.value).shouldCenterOnUser != centerMapOnUser) {
            indoorMap.centerMapOnUser(centerMapOnUser)
            fragmentViewModel.setCenterMapOnUser(centerMapOnUser)
        }
    }

    override val screenComposable: @Composable () -> Unit
        get() = {
            WayfindingNavigationScreen(
                mapView = indoorMap,
                state = fragmentViewModel.toState()
            )
        }

    /**
     * Fields must be filled before the map view is created, because its default site comes from
     * navSiteId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args.poiDetailItem?.let { detail ->
            detail.location?.let { loc ->
                navSiteId = loc.siteId
                navBuildingId = loc.buildingId
                navFloorId = loc.floorId
                navMapKey = loc.mapKey
                fragmentViewModel.setSiteAndBuilding(loc.siteId, loc.buildingId)
            }
        }
        indoorMap = MapViewFactory.createMapView(
            context = requireContext(),
            mapDataVersion = mapDataVersion,
            defaultSiteId = navSiteId ?: -1,
            mapViewListener = this
        )
    }

    override fun onInit(success: Boolean) {
        Timber.d("Map initialized=$success")
        Timber.d("Map mode $mapMode")
        // onInit only logs; all setup happens in handleMapInit.
        handleMapInit(success)
    }

    /** Handles map initialization when [success] */
    private fun handleMapInit(success: Boolean) {
        // On failure the map is left unconfigured and mapReady stays false, so navigation never
        // starts.
        if (!success) return
        indoorMap.setMapMode(mapMode)

        activity?.runOnUiThread {
            indoorMap.setLanguage(Locale.getDefault().language)
        }
        // Fallback ids when the destination lacks them; showDefaultMap uses the same values.
        val siteId = navSiteId ?: 1
        val buildingId = navBuildingId ?: 1
        val floorId = navFloorId ?: 101
        indoorMap.setMapForBuilding(GZMFloorMapId(siteId, buildingId, floorId), buildingId)

        // Applies the current centering preference from mapState to the fresh map.
        indoorMap.centerMapOnUser(fragmentViewModel.mapState.value.shouldCenterOnUser)

        showDefaultMap()
        indoorMap.setAutoFocusMode(true)
        // Set last, so the mapState collector only sees a ready map after floor, POI and
        // auto-focus are configured.
        fragmentViewModel.setMapReady(true)
    }

    /**
     * A building change takes precedence and updates both ids. Otherwise only the floor changes,
     * and ids of zero or below are ignored. With state building 2 and floor 3: (5,1) sets (5,1),
     * (2,4) sets (2,4), (0,4) sets (2,4), and (2,3) does nothing.
     */
    private fun handleMapLoaded(buildingId: Int, floorId: Int) {
        val state = fragmentViewModel.mapState.value
        when {
            // NOTE Update not only building ID but also floor ID
            buildingId > 0 && state.currentBuilding != buildingId -> {
                fragmentViewModel.setBuildingAndFloor(buildingId, floorId)
            }

            floorId > 0 && state.currentFloor != floorId -> {
                fragmentViewModel.setBuildingAndFloor(
                    building = state.currentBuilding,
                    floor = floorId
                )
            }
        }
    }

    /**
     * Selects the destination POI and shows its floor. Without a passed key, a fixed fallback map
     * key is used.
     */
    private fun showDefaultMap() {
        val siteId = navSiteId ?: 1
        val buildingId = navBuildingId ?: 1
        val floorId = navFloorId ?: 101
        // Fallback map key when no location was passed in
        val mapKey = navMapKey ?: "cobb_1_gift_shop"
        val mapId = GZMPlaceMapId(siteId, buildingId, floorId, mapKey)
        indoorMap.selectPoi(mapId, true)
        indoorMap.showMap(GZMFloorMapId(siteId, buildingId, floorId), true, false)
    }

    /**
     * Labels are derived from the place id through the toLabelInfo extension.
     */
    override fun getLabelInfo(poiMapId: GZMPlaceMapId): GZMLabelInfo {
        Timber.d("MapViewListener::getLabelInfo")
        return poiMapId.toLabelInfo()
    }

    /**
     * All work runs on the UI thread. If activity is null, the event is dropped.
     */
    override fun onNavEvent(navEvent: GZMNavEvent, iconIndex: GZMNavIcon, text: String) {
        activity?.runOnUiThread {
            // Restore UI when leaving off-route / wrong-way
            if (navEvent != GZMNavEvent.OFF_ROUTE) fragmentViewModel.locationService.setOffRoute(false)
            if (navEvent != GZMNavEvent.WRONG_WAY) fragmentViewModel.locationService.setWrongWay(false)

            when (navEvent) {
                GZMNavEvent.START_NAVIGATION -> {
                    fragmentViewModel.locationService.setOffRoute(false)
                }

                GZMNavEvent.END_NAVIGATION -> {
                    fragmentViewModel.refreshParkingSpot()
                }

                GZMNavEvent.OFF_ROUTE -> {
                    fragmentViewModel.locationService.updateDirection(iconIndex, text)
                    // The flag is set only on the first of a run of events, but the direction text
                    // updates on every one.
                    if (!fragmentViewModel.locationService.isOffRoute()) {
                        fragmentViewModel.locationService.setOffRoute(true)
                    }
                }

                GZMNavEvent.WRONG_WAY -> {
                    fragmentViewModel.locationService.updateDirection(iconIndex, text)
                    if (!fragmentViewModel.locationService.isWrongWay()) {
                        fragmentViewModel.locationService.setWrongWay(true)
                    }
                }

                // Restart events leave the current instruction unchanged
                GZMNavEvent.OFF_ROUTE_RESTART, GZMNavEvent.WRONG_WAY_RESTART -> {
                }

                else -> {
                    // Every other event, including arrival-type events, replaces the current
                    // direction with the given icon and text.
                    fragmentViewModel.locationService.updateDirection(iconIndex, text)
                }
            }
        }
    }

    override fun onNavStep(stepInfo: GZMNavStepInfo) {
        activity?.runOnUiThread {
            // Step changes also receive the current centering preference.
            fragmentViewModel.locationService.onStepChanged(
                fragmentViewModel.mapState.value.shouldCenterOnUser,
                stepInfo
            )
        }
    }

    /** This is called when the user is moving to the next step in the route. */
    override fun onNavNextStep(stepInfo: GZMNavStepInfo) {
        // Runs on the calling thread; unlike the neighbouring callbacks it is not posted to the UI
        // thread.
        fragmentViewModel.locationService.setRouteStep(stepInfo)
    }

    override fun onNavStepUpdate(
        index: Int,
        distToNextStep: Long,
        distToDest: Long,
        distToStep: Long
    ) {
        // Progress distances are forwarded unchanged to the location service on the UI thread.
        activity?.runOnUiThread {
            fragmentViewModel.locationService.onProgress(
                index,
                distToNextStep,
                distToDest,
                distToStep
            )
        }
    }

    override fun onPause() {
        // Location updates stop before rendering pauses; onResume restarts them in the reverse
        // order.
        fragmentViewModel.gozioService.stop()
        indoorMap.pauseRendering()
        super.onPause()
    }

    override fun onParkingMarkerSelected(mapPoint: GZMMapPoint) = Unit

    override fun onPoiSelected(
        poiMapId: GZMPlaceMapId,
        point: GZMPoint,
        poiSelectionReason: GZMPoiSelectionReason
    ) {
        if (poiMapId.mapSiteId > 0) {
            Timber.d("POI selected")
        } else {
            Timber.d("POI cleared")
        }
    }

    override fun onResume() {
        super.onResume()
        indoorMap.resumeRendering()
        // start() returning false means location services could not start; the user is told by a
        // long toast.
        if (!fragmentViewModel.gozioService.start()) {
            Toast.makeText(
                context,
                "There was an issue starting location services, please check permissions and location settings.",
                Toast.LENGTH_LONG
            ).show()
        }

        // Called on every resume, not only the first.
        fragmentViewModel.startPcapSimulation()
    }

    override fun onSingleTapEvent(point: GZMPoint) {
        Timber.d("Map tapped at X:${point.x}, Y:${point.y}")
    }

    override fun onStart() {
        super.onStart()
        // The map view's own resume and pause follow the fragment's start and stop, separately
        // from rendering pause and resume.
        indoorMap.onResume()
    }

    override fun onStop() {
        indoorMap.onPause()
        super.onStop()
    }

    override fun onDestroy() {
        // Clearing mapReady before release means a later mapState emission cannot start navigation
        // on a released map.
        fragmentViewModel.setMapReady(false)
        indoorMap.release()
        super.onDestroy()
    }

    override fun onLongTapEvent(point: GZMPoint) {
        Timber.d("Map long tapped at X:${point.x}, Y:${point.y}")
    }

    override fun onMapLoaded(mapId: GZMFloorMapId, handle: Long, primaryMap: Boolean) {
        Timber.d("onMapLoaded : %d-%d-%d", mapId.mapSiteId, mapId.mapBuildingId, mapId.mapFloorId)

        // Secondary map loads are logged but do not change the building or floor state.
        if (!primaryMap) {
            Timber.d("Not the primary map, do nothing")
            return
        }
        handleMapLoaded(buildingId = mapId.mapBuildingId, floorId = mapId.mapFloorId)
    }

    override fun onMapFocusChange(mapId: GZMFloorMapId, triggerMapMove: Boolean) {
        // Focus changes use the same building and floor logic as primary map loads.
        handleMapLoaded(buildingId = mapId.mapBuildingId, floorId = mapId.mapFloorId)
    }

    override fun onMapMoved() {
        // Stop following the user once the map is moved during navigation
        if (fragmentViewModel.navigationStarted.value) {
            centerMapOnUser(false)
        }
    }

    override fun onUserLocationMarkerTapped(mapPoint: GZMMapPoint) {
        val siteId = mapPoint.mapSiteId
        val buildingId = mapPoint.mapBuildingId
        val floorId = mapPoint.mapFloorId
        val point = mapPoint.point
        Timber.d(
            "onUserLocationMarkerSingleTapped $siteId $buildingId $floorId ${point.x}, ${point.y}"
        )
    }

    override fun onUserLocationMarkerLongPressed(mapPoint: GZMMapPoint) {
        val siteId = mapPoint.mapSiteId
        val buildingId = mapPoint.mapBuildingId
        val floorId = mapPoint.mapFloorId
        val point = mapPoint.point
        Timber.d(
            "onUserLocationMarkerLongPressed $siteId $buildingId $floorId ${point.x}, ${point.y}"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If mapState had centering on, the map is told to stop centering. Then the view model is
        // set to centering on without telling the map, so a later false from onMapMoved or a
        // center event passes through to the map.
        centerMapOnUser(false)
        fragmentViewModel.setCenterMapOnUser(true)
    }
}
