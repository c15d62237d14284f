package com.evvera.ui.state

import com.prinelio.ips.GZMLocation
import com.prinelio.map.GZMFloorMapId
import com.prinelio.map.GZMMapViewNative
import com.prinelio.map.GZMPlaceMapId
import com.evvera.model.domain.DomainPlaceholder
import com.evvera.model.ui.DisplayMapUi
import com.evvera.model.ui.SelectedPoiUi
import com.evvera.util.pushUserLocation
import timber.log.Timber

/**
 * State holder for the SDK map view: owns the attached [GZMMapViewNative], tracks whether it is
 * ready, whether it is centered on the user and which building/floor is loaded, and wraps the
 * native map calls.
 */
class GozioMapViewState() {
    /** The attached native map view, or null when none is attached or it was released. */
    var mapView: GZMMapViewNative? = null
        private set

    /**
     * Gates centerMapOnUser and updateUserLocation. It is set true only by initializeMapView with
     * a view attached, or by setMapViewReady.
     */
    private var mapViewReady: Boolean = false


    /** Last value sent to the map's center-on-user toggle; it is only sent again when it changes. */
    var centerOnUser: Boolean = false
        private set

    private var buildingId: Int = 0
    private var floorId: Int = 0
    private var destination: GZMPlaceMapId? = null
    private var navigationActive: Boolean = false

    /** Always null. */
    val routeState: DomainPlaceholder?
        get() = null

    val isNavigationActive: Boolean
        get() = navigationActive

    /**
     * These defaults hold until initializeMapView replaces them. restoreMap reads mapUi.
     */
    private var poi: SelectedPoiUi = defaultPoi()
    private var mapUi: DisplayMapUi = defaultMapUi()

    private fun defaultMapUi() = DisplayMapUi(
        mapId = GZMFloorMapId(1, 1, 101),
        centerMap = true,
        animateMapCentering = false
    )

    private fun defaultPoi() = SelectedPoiUi(
        poiMapId = GZMPlaceMapId(1, 1, 101, "cobb_1_default_poi"),
        centerOnPoi = true
    )

    fun attachMapView(mapView: GZMMapViewNative) {
        Timber.d("GozioMapViewState::attachMapView")
        this.mapView = mapView
    }

    fun centerMapOnUser(center: Boolean) {
        Timber.d("GozioMapViewState::centerMapOnUser")
        if (mapViewReady) {
            // The native toggle is called only when the value changes, so repeated requests cost
            // nothing.
            if (this.centerOnUser != center) {
                mapView?.centerMapOnUser(center)
                this.centerOnUser = center
            }
        }
    }

    /**
     * Tracks the building and floor of the map that was loaded or focused.
     */
    fun updateCurrentFloor(buildingId: Int, floorId: Int) {
        Timber.d("GozioMapViewState::onMapLoaded")

        // Example: current (building 2, floor 5). Input (3, 0) gives (3, 0), because a building
        // change copies the floor even when it is 0. Input (0, 7) gives (2, 7). Input (2, 5)
        // changes nothing.
        if (buildingId > 0 && this@GozioMapViewState.buildingId != buildingId) {
            this@GozioMapViewState.buildingId = buildingId
            this@GozioMapViewState.floorId = floorId
        } else if (floorId > 0 && this@GozioMapViewState.floorId != floorId) {
            this@GozioMapViewState.floorId = floorId
        }
    }

    fun initializeMapView(
        mapMode: Int,
        mapDataVersion: Int,
        siteId: Int,
        buildingId: Int,
        floorId: Int,
        poiKey: String,
        shouldCenterUser: Boolean,
    ) {
        Timber.d("GozioMapViewState::initializeMapView | mapViewReady: $mapViewReady")
        // poi and mapUi must be set before restoreMap, which shows mapUi.mapId. Mode is applied
        // before the building map.
        setPoi(SelectedPoiUi(GZMPlaceMapId(siteId, buildingId, floorId, poiKey),  true))
        setMapUi(DisplayMapUi(GZMFloorMapId(siteId, buildingId, floorId), true, false))
        applyMapMode(mapMode)
        setBuildingMap(GZMFloorMapId(siteId, buildingId, floorId),  buildingId)

        // With no view attached, only poi and mapUi change. The native calls above do nothing and
        // the state stays not ready.
        mapView?.let {
            it.centerMapOnUser(shouldCenterUser)
            // Set directly, bypassing centerMapOnUser, which would skip the call while the map is
            // not ready.
            centerOnUser = shouldCenterUser
            restoreMap()
            // Ready is set last, so gated calls start only after the map has been shown.
            mapViewReady = true
        }
    }

    fun resetMapState() {
        Timber.d("GozioMapViewState::resetMapState")
        // Readiness is cleared before release so gated calls stop. A new view must be attached and
        // initialized again afterwards.
        mapViewReady = false
        mapView?.release()
        mapView = null
    }

    fun setMapViewReady(isReady: Boolean) {
        mapViewReady = isReady
    }

    fun setMapUi(mapUi: DisplayMapUi) {
        this.mapUi = mapUi
    }

    fun setPoi(poi: SelectedPoiUi) {
        this.poi = poi
    }

    //move to a floor
    fun moveToFloor(siteId: Int, buildingId: Int, floorId: Int) {
        // Centering on the user is switched off (only when ready) before the floor is shown
        // centered, without animation.
        centerMapOnUser(false)
        showMapWithNativeMapId(GZMFloorMapId(siteId, buildingId, floorId), true, false)
    }

    /**
     * Once the map view is ready, applies [shouldCenterOnUser] and pushes [location] to the map.
     */
    fun updateUserLocation(location: GZMLocation, shouldCenterOnUser: Boolean) {
        Timber.d("GozioMapViewState::updateUserLocation | shouldCenterOnUser:$shouldCenterOnUser")
        if (mapViewReady) {
            centerMapOnUser(shouldCenterOnUser)
            mapView?.pushUserLocation(location)
        }
    }

    private fun navigateTo(destination: GZMPlaceMapId) {
        mapView?.startNavigation(destination)
        navigationActive = true
    }

    private fun setBuildingMap(mapId: GZMFloorMapId, buildingId: Int) {
        mapView?.setMapForBuilding(mapId, buildingId)
    }

    /**
     * multiMap and autoLoadSiteMap default to true. initializeMapView passes only the mode.
     */
    private fun applyMapMode(mode: Int = 0, multiMap: Boolean = true, autoLoadSiteMap: Boolean = true) {
        mapView?.setMapMode(mode, multiMap, autoLoadSiteMap)
    }

    /**
     * Starts navigation to the pending destination, if any, and shows the current map.
     */
    private fun restoreMap() {
        // Navigation starts before showMap, and only when a destination is set.
        destination?.let { navigateTo(it) }
        showMapWithNativeMapId(mapUi.mapId, mapUi.centerMap, mapUi.animateMapCentering)
    }

    private fun showMapWithNativeMapId(id: GZMFloorMapId, centerMap: Boolean, animateMapCentering: Boolean) {
        mapView?.showMap(id, centerMap, animateMapCentering)
    }
}
