package org.galmero.physicianfinder.data.manager

import com.prinelio.ips.config.GZMSiteRegion
import com.prinelio.map.GZMPlaceMapId
import com.evvera.model.domain.SiteCatalog
import kotlinx.coroutines.flow.k0
import org.galmero.physicianfinder.compose.uimodels.wayfinding.MapDataState
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.SiteDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingBuildingUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingFloorUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingQuickLinkItem

/**
 * Selection, search and route state is exposed through the vals below, and the suspend and plain
 * functions act on it.
 */
interface WayfindingRepository2 {
    val title: k0<String>
    val campus: k0<SiteCatalog>
    val directions: k0<List<WayfindingQuickLinkItem>>
    val selectedBuilding: k0<WayfindingBuildingUi?>
    val floors: k0<List<WayfindingFloorUI>>
    val selectedFloor: k0<WayfindingFloorUI?>
    val searchQuery: k0<String>
    val searchResults: k0<List<POIDetailUi>>
    val detailItem: k0<WayfindingDetailItemUi?>
    val routeSteps: k0<List<WayfindingQuickLinkItem>>
    val poiDetails: k0<List<POIDetailUi>>
    val siteRegion: k0<GZMSiteRegion>
    val floorNames: k0<Map<Int, String>>
    val selectedLocation: k0<MapDataState>
    val categoryPois: k0<List<POIDetailUi>?>

    suspend fun loadSiteDetail(location: WayfindingLocationUI): SiteDetailUi?
    suspend fun resolvePoi(place: GZMPlaceMapId): POIDetailUi?
    fun search(query: String)
    fun clearSelection()

    /**
     * Every id defaults to null, so a caller passes only the levels of site, building, floor or
     * POI it knows. isUserInitiated defaults to true and clearPoi to false.
     */
    suspend fun updateMapSelection(
        uniqueSiteId: Int? = null, mapSiteId: Int? = null,
        uniqueBuildingId: Int? = null, mapBuildingId: Int? = null,
        mapFloorId: Int? = null, uniquePoiId: Int? = null,
        poiKey: String? = null, isUserInitiated: Boolean = true, clearPoi: Boolean = false
    )

    suspend fun selectBuilding(building: WayfindingBuildingUi)
    suspend fun selectFloor(floor: WayfindingFloorUI)
    suspend fun selectPoi(poiId: Int?)
    /**
     * Unlike updateMapSelection, isUserInitiated has no default here and must always be given.
     */
    suspend fun setSiteLocation(siteLocation: WayfindingLocationUI, isUserInitiated: Boolean)
    fun filterByCategory2(category: String)
    suspend fun reload()
}
