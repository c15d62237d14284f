/*
 * Turns the native map view's callbacks into MapEvent values for the caller's onEvent lambda. The
 * site, building and floor ids are captured only to tag the onInit log line; they never filter or
 * change events. Each forwarded event carries the SDK's arguments unchanged, so the consumer sees
 * the same map ids, handle and flags the map reported. getLabelInfo is the one callback that hands
 * data back to the map, and it builds the label from the place id alone.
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

    // The success flag is forwarded as is, so a failed init also reaches onEvent and the consumer
    // has to branch on it.
    override fun onInit(success: Boolean) {
        Timber.d("MapViewListener::onInit | SID: $siteId | BID: $buildingId | FID: $floorId")
        onEvent(MapEvent.OnInIt(success))
    }

    override fun onUserLocationMarkerTapped(mapPoint: GZMMapPoint) {
        Timber.d("MapViewListener::onUserLocationMarkerTapped")
    }

    override fun onUserLocationMarkerLongPressed(mapPoint: GZMMapPoint) {
        Timber.d("MapViewListener::onUserLocationMarkerLongPressed")
    }

    override fun onParkingMarkerSelected(mapPoint: GZMMapPoint) {
        Timber.d("MapViewListener::onParkingMarkerSelected")
    }

    // The tap point is only logged. The event carries the place id and the nullable selection
    // reason, which may be null.
    override fun onPoiSelected(poiMapId: GZMPlaceMapId, point: GZMPoint, poiSelectionReason: GZMPoiSelectionReason?) {
        Timber.d("MapViewListener::onPoiSelected | GZMPoiSelectionReason: $poiSelectionReason | mapKey: ${poiMapId.mapKey} | x=${point.x}, y=${point.y} | site-building-floor: ${poiMapId.mapSiteId}-${poiMapId.mapBuildingId}-${poiMapId.mapFloorId}")
        onEvent(MapEvent.OnPoiLabelSelected(poiMapId, poiSelectionReason))
    }

    // The returned label comes entirely from the place id through toLabelInfo. Nothing else in
    // this listener affects it.
    override fun getLabelInfo(poiMapId: GZMPlaceMapId): GZMLabelInfo {
        Timber.d("MapViewListener::getLabelInfo")
        return poiMapId.toLabelInfo()
    }

    override fun onMapFocusChange(mapId: GZMFloorMapId, triggerMapMove: Boolean) {
        Timber.d("MapViewListener::onMapFocusChange")
        onEvent(MapEvent.OnMapFocusChange(mapId, triggerMapMove))
    }

    override fun onMapLoaded(mapId: GZMFloorMapId, handle: Long, primaryMap: Boolean) {
        Timber.d("MapViewListener::onMapLoaded | mapId:$mapId | handle:$handle | primaryMap:$primaryMap")
        onEvent(MapEvent.OnMapLoaded(mapId, handle, primaryMap))
    }

    override fun onMapMoved() {
        Timber.d("MapViewListener::onMapMoved")
        onEvent(MapEvent.OnMapMoved)
    }

    // The navigation, tap and marker callbacks are logged but send nothing to onEvent, so this
    // listener does not react to them.
    override fun onNavEvent(navEvent: GZMNavEvent?, iconIndex: GZMNavIcon?, text: String) {
        Timber.d("MapViewListener::onNavEvent")
    }

    override fun onNavStep(stepInfo: GZMNavStepInfo) {
        Timber.d("MapViewListener::onNavStep")
    }

    override fun onNavStepUpdate(index: Int, distToNextStep: Long, distToDest: Long, distToStep: Long) {
        Timber.d("MapViewListener::onNavStepUpdate")
    }

    override fun onNavNextStep(stepInfo: GZMNavStepInfo) {
        Timber.d("MapViewListener::onNavNextStep")
    }

    override fun onSingleTapEvent(point: GZMPoint) {
        Timber.d("MapViewListener::onSingleTapEvent")
    }

    override fun onLongTapEvent(point: GZMPoint) {
        Timber.d("MapViewListener::onLongTapEvent")
    }
}
