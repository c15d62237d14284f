/*
 * Closed set of map events carrying floor and place map IDs from the map library. Several
 * constructor values are private, so callers cannot read them, yet they still count in equality
 * and toString.
 */
package com.evvera.ui.events

import com.prinelio.map.GZMFloorMapId
import com.prinelio.map.GZMPlaceMapId
import com.prinelio.map.GZMPoiSelectionReason

sealed interface MapEvent {
    data class OnInIt(val success: Boolean) : MapEvent

    data class OnMapLoaded(
        val mapId: GZMFloorMapId,
        private val handle: Long,
        val primaryMap: Boolean,
    ) : MapEvent

    data class OnMapFocusChange(
        val mapId: GZMFloorMapId,
        private val triggerMapMove: Boolean
    ) : MapEvent

    data class OnPoiLabelSelected(
        val poiMapId: GZMPlaceMapId,
        private val selectionReason: GZMPoiSelectionReason?
    ) : MapEvent

    data object OnMapMoved : MapEvent
}
