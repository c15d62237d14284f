/*
 * Drives a GozioMapViewState from the native map's callbacks and wraps navigation callbacks into
 * event objects for onEvent. Because onEvent takes Any, the receiver must dispatch on the event's
 * class. The state's map view must be attached before onInit reports success. initializeMapView
 * routes every native call through the nullable view and marks the state ready only when a view is
 * present; until then, centerMapOnUser does nothing. Focus and load callbacks only record the
 * building and floor, while map moves and POI selection can switch center-on-user off.
 */
package com.evvera.ui.listeners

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
import com.evvera.ui.events.NavEvent
import com.evvera.ui.events.NavNextStepEvent
import com.evvera.ui.events.OnNavStep
import com.evvera.ui.events.OnNavStepUpdate
import com.evvera.ui.state.GozioMapViewState
import timber.log.Timber

/**
 * Creates a listener that keeps [GozioMapViewState] in sync with the map's lifecycle callbacks
 * and forwards navigation callbacks to [onEvent].
 */
fun createNavigationalMapViewListener(
    state: GozioMapViewState,
    mapMode: Int,
    siteId: Int,
    buildingId: Int,
    floorId: Int,
    poiKey: String,
    shouldCenterUser: Boolean,
    onEvent: (Any) -> Unit,
): GZMMapViewNative.MapViewListener = object : GZMMapViewNative.MapViewListener {

    // The label uses the POI's mapKey for both string arguments, with fixed flag and type values,
    // so it needs no lookup.
    override fun getLabelInfo(poiMapId: GZMPlaceMapId): GZMLabelInfo {
        Timber.d("MapViewListener::getLabelInfo")
        val mapKey = poiMapId.mapKey
        return GZMLabelInfo(true, -1, mapKey, mapKey).apply {
            type = 1
        }
    }

    override fun onInit(success: Boolean) {
        Timber.d("MapViewListener::onInit")
        // On failure nothing is set up and the state stays not ready, so later centering requests
        // are ignored.
        if (success) {
            state.initializeMapView(
                mapMode = mapMode,
                mapDataVersion = 4,
                siteId = siteId,
                buildingId = buildingId,
                floorId = floorId,
                poiKey = poiKey,
                shouldCenterUser = shouldCenterUser,
            )
        }
    }

    override fun onLongTapEvent(point: GZMPoint) {
        Timber.d("MapViewListener::onLongTapEvent")
    }

    // Ids of zero or less are ignored. Example: with building 2 and floor 3 recorded, (2, 5) sets
    // floor 5, and (4, 0) sets building 4 with floor 0.
    override fun onMapFocusChange(mapId: GZMFloorMapId, triggerMapMove: Boolean) {
        Timber.d("MapViewListener::onMapFocusChange")
        state.updateCurrentFloor(
            buildingId = mapId.mapBuildingId,
            floorId = mapId.mapFloorId,
        )
    }

    override fun onMapLoaded(mapId: GZMFloorMapId, handle: Long, primaryMap: Boolean) {
        Timber.d("MapViewListener::onMapLoaded")
        state.updateCurrentFloor(
            buildingId = mapId.mapBuildingId,
            floorId = mapId.mapFloorId,
        )
        state.routeState
    }

    override fun onMapMoved() {
        Timber.d("MapViewListener::onMapMoved")
        // centerMapOnUser calls the native map only when the state is ready and the flag differs,
        // so repeated moves cost at most one native call.
        if (state.isNavigationActive) state.centerMapOnUser(center = false)
    }

    override fun onNavEvent(navEvent: GZMNavEvent, iconIndex: GZMNavIcon, text: String) {
        Timber.d("MapViewListener::onNavEvent")
        onEvent(NavEvent(navEvent, iconIndex, text))
    }

    override fun onNavStep(stepInfo: GZMNavStepInfo) {
        Timber.d("MapViewListener::onNavStep")
        // Passes the last center-on-user value sent to the map, not the shouldCenterUser value
        // this listener was created with.
        onEvent(OnNavStep(state.centerOnUser, stepInfo))
    }

    override fun onNavStepUpdate(index: Int, distToNextStep: Long, distToDest: Long, distToStep: Long) {
        Timber.d("MapViewListener::onNavStepUpdate")
        onEvent(OnNavStepUpdate(index, distToNextStep, distToDest, distToStep))
    }

    override fun onNavNextStep(stepInfo: GZMNavStepInfo) {
        Timber.d("MapViewListener::onNavNextStep")
        onEvent(NavNextStepEvent(stepInfo))
    }

    override fun onSingleTapEvent(point: GZMPoint) {
        Timber.d("MapViewListener::onSingleTapEvent")
    }

    override fun onUserLocationMarkerLongPressed(mapPoint: GZMMapPoint) {
        Timber.d("MapViewListener::onUserLocationMarkerLongPressed")
    }

    override fun onUserLocationMarkerTapped(mapPoint: GZMMapPoint) {
        Timber.d("MapViewListener::onUserLocationMarkerTapped")
    }

    override fun onParkingMarkerSelected(mapPoint: GZMMapPoint) {
        Timber.d("MapViewListener::onParkingMarkerSelected")
    }

    override fun onPoiSelected(poiMapId: GZMPlaceMapId, point: GZMPoint, poiSelectionReason: GZMPoiSelectionReason?) {
        Timber.d("MapViewListener::onPoiSelected")
        // A POI with a site id of zero or less leaves centering unchanged.
        if (poiMapId.mapSiteId > 0) {
            state.centerMapOnUser(center = false)
        }
    }
}
