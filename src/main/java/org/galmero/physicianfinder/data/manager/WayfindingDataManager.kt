/*
 * Defines the contract for a wayfinding state holder. It exposes selection, filter, search and map
 * data as read-only StateFlows, and changes them through the commands below. Most commands
 * suspend, so they must be called from a coroutine. search, clearSelection and setCategoryFilter
 * are plain calls.
 */
package org.galmero.physicianfinder.data.manager

import com.prinelio.ips.config.GZMSiteRegion
import com.prinelio.map.GZMPlaceMapId
import com.evvera.model.domain.SiteCatalog
import kotlinx.coroutines.flow.StateFlow
import org.galmero.physicianfinder.compose.uimodels.wayfinding.MapDataState
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.SiteDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingBuildingUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingFloorUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingQuickLinkItem

interface WayfindingDataManager {
    /**
     * StateFlow gives observers no setter, so callers change these values only through the methods
     * of this interface.
     */
    val categoryFilter: StateFlow<String?>
    val campus: StateFlow<SiteCatalog?>
    val serviceFilters: StateFlow<List<WayfindingQuickLinkItem>>
    val selectedBuilding: StateFlow<WayfindingBuildingUi?>
    val floors: StateFlow<List<WayfindingFloorUI>>
    val selectedFloor: StateFlow<WayfindingFloorUI?>
    val searchQuery: StateFlow<String?>
    val searchResults: StateFlow<List<POIDetailUi>>
    val detailItem: StateFlow<WayfindingDetailItemUi?>
    val categoryFilters: StateFlow<List<WayfindingQuickLinkItem>>
    val allPois: StateFlow<List<POIDetailUi>>
    val siteRegion: StateFlow<GZMSiteRegion?>
    /**
     * Keyed by an Int id, with the floor name as the value.
     */
    val floorNames: StateFlow<Map<Int, String>>
    val mapDataState: StateFlow<MapDataState?>
    val parkingPois: StateFlow<List<POIDetailUi>>

    /**
     * Both lookups return null when nothing is produced, so callers must handle the null case.
     */
    suspend fun loadSiteDetail(location: WayfindingLocationUI?): SiteDetailUi?
    suspend fun resolvePoi(place: GZMPlaceMapId): POIDetailUi?
    fun search(query: String?)
    fun clearSelection()

    /**
     * Every parameter has a default, so callers name only the ids they have. isUserInitiated
     * defaults to true and clearPoi to false.
     */
    suspend fun updateMapSelection(
        uniqueSiteId: Int? = null, mapSiteId: Int? = null,
        uniqueBuildingId: Int? = null, mapBuildingId: Int? = null,
        mapFloorId: Int? = null, uniquePoiId: Int? = null,
        poiKey: String? = null, isUserInitiated: Boolean = true, clearPoi: Boolean = false
    )

    suspend fun selectBuilding(building: WayfindingBuildingUi)
    suspend fun selectFloor(floor: WayfindingFloorUI)
    /**
     * Takes a nullable id, so callers can pass null.
     */
    suspend fun selectPoi(poiId: Int?)
    /**
     * Unlike updateMapSelection, isUserInitiated has no default here and must be passed.
     */
    suspend fun setSiteLocation(siteLocation: WayfindingLocationUI?, isUserInitiated: Boolean)
    fun setCategoryFilter(category: String?)
    /**
     * Takes no arguments.
     */
    suspend fun reload()
}
