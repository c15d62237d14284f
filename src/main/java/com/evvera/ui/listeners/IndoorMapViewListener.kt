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
import com.evvera.ui.events.MapEvent
import com.evvera.util.toLabelInfo
import timber.log.Timber

/**
 * Builds the [GZMMapViewNative.MapViewListener] for an indoor map view. Every callback is logged;
 * init, focus change, map loaded, map moved and POI selection are forwarded to [onEvent].
 */
fun createIndoorMapViewListener(
    siteId: Int,
    buildingId: Int,
    floorId: Int,
    onEvent: (MapEvent) -> Unit,
) = object : GZMMapViewNative.MapViewListener {

    override fun onInit(success: Boolean) {
        // Forwards success unchanged, including false. No map state is set up here.
        Timber.a("MapViewListener::onInit | SID: $siteId | BID: $buildingId | FID: $floorId")
        onEvent(MapEvent.InitEvent(success))
    }

    override fun onUserLocationMarkerTapped(mapPoint: GZMMapPoint) {
        Timber.a("MapViewListener::onUserLocationMarkerTapped")
    }

    override fun onUserLocationMarkerLongPressed(mapPoint: GZMMapPoint) {
        Timber.a("MapViewListener::onUserLocationMarkerLongPressed")
    }

    override fun onParkingMarkerSelected(mapPoint: GZMMapPoint) {
        Timber.a("MapViewListener::onParkingMarkerSelected")
    }

    override fun onPoiSelected(poiMapId: GZMPlaceMapId, point: GZMPoint, poiSelectionReason: GZMPoiSelectionReason?) {
        Timber.a("MapViewListener::onPoiSelected | GZMPoiSelectionReason: $poiSelectionReason | mapKey: ${poiMapId.mapKey} | x=${point.x}, y=${point.y} | site-building-floor: ${poiMapId.mapSiteId}-${poiMapId.mapBuildingId}-${poiMapId.mapFloorId}")
        // The selection reason may be null and is forwarded as is. The tap point is only logged.
        onEvent(MapEvent.PoiLabelSelectedEvent(poiMapId, poiSelectionReason))
    }

    override fun getLabelInfo(poiMapId: GZMPlaceMapId): GZMLabelInfo {
        Timber.a("MapViewListener::getLabelInfo")
        // The label is built from poiMapId alone.
        return poiMapId.toLabelInfo()
    }

    override fun onMapFocusChange(mapId: GZMFloorMapId, triggerMapMove: Boolean) {
        Timber.a("MapViewListener::onMapFocusChange")
        onEvent(MapEvent.MapFocusChangeEvent(mapId, triggerMapMove))
    }

    override fun onMapLoaded(mapId: GZMFloorMapId, handle: Long, primaryMap: Boolean) {
        // The native handle and primaryMap flag are passed through untouched for the event
        // consumer.
        Timber.a("MapViewListener::onMapLoaded | mapId:$mapId | handle:$handle | primaryMap:$primaryMap")
        onEvent(MapEvent.MapLoadedEvent(mapId, handle, primaryMap))
    }

    override fun onMapMoved() {
        Timber.a("MapViewListener::onMapMoved")
        onEvent(MapEvent.MapMovedEvent)
    }

    override fun onNavEvent(navEvent: GZMNavEvent?, iconIndex: GZMNavIcon?, text: String) {
        // Navigation callbacks are only logged in this listener and never reach onEvent.
        Timber.a("MapViewListener::onNavEvent")
    }

    override fun onNavStep(stepInfo: GZMNavStepInfo) {
        Timber.a("MapViewListener::onNavStep")
    }

    override fun onNavStepUpdate(index: Int, distToNextStep: Long, distToDest: Long, distToStep: Long) {
        Timber.a("MapViewListener::onNavStepUpdate")
    }

    override fun onNavNextStep(stepInfo: GZMNavStepInfo) {
        Timber.a("MapViewListener::onNavNextStep")
    }

    override fun onSingleTapEvent(point: GZMPoint) {
        // Taps, long taps and marker callbacks are only logged and are not forwarded.
        Timber.a("MapViewListener::onSingleTapEvent")
    }

    override fun onLongTapEvent(point: GZMPoint) {
        Timber.a("MapViewListener::onLongTapEvent")
    }
}
