package org.galmero.physicianfinder.compose.wayfinding

import com.prinelio.map.GZMPlaceMapId

/**
 * POI Selection Manager
 * 
 * Manages POI selection logic when detail item changes.
 */
internal class SelectPoiOnDetailChange(
    private val state: WayfindingGozioScreenState,
    private val mapState: com.evvera.ui.state.GozioMapViewState,
    private val onBooleanChanged: (Boolean) -> Unit
) {

    /**
     * Selects POI based on detail location when detail changes.
     * Falls back to deselecting when there is no location or no map view to select on.
     */
    fun selectFromDetail() {
        val detail = state.selectedResultItem.value
        val loc = detail?.location
        if (loc != null) {
            // Sent whenever a location exists, even if e() returns null.
            onBooleanChanged(false)
            val mapView = mapState.mapView
            if (mapView != null) {
                // Absent ids become 0 and an absent key becomes empty.
                val poiId = GZMPlaceMapId(
                    loc.siteId ?: 0,
                    loc.buildingId ?: 0,
                    loc.floorId ?: 0,
                    loc.mapKey ?: ""
                )
                mapView.selectPoi(poiId, true)
                return
            }
        }
        // Without a location, any selected POI is cleared; if e() returns null, nothing happens.
        mapState.mapView?.deselectPoi()
    }
}
