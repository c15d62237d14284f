/*
 * Holds the chosen map location ids and the loaded site catalog, and resolves them step by step:
 * site by map site id, then building within that site, then floor or point of interest within that
 * building. Any missing catalog, level or match yields null.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

import com.evvera.model.domain.Building
import com.evvera.model.domain.Floor
import com.evvera.model.domain.PointOfInterest
import com.evvera.model.domain.Site

data class MapDataState(
    val uniqueSiteId: Int?,
    val mapLocationSiteId: Int?,
    val uniqueBuildingId: Int?,
    val mapLocationBuildingId: Int?,
    val mapLocationFloorId: Int?,
    val uniquePoiId: Int?,
    val mapLocationPoiKey: String?,
    val isUserInitiated: Boolean,
    val currentSiteDefaultPoi: PointOfInterest?,
    val gozioMapData: com.evvera.model.domain.SiteCatalog?
) {
    /**
     * The first match wins, and a null id matches the first site whose map location or map site id
     * is null.
     */
    fun findSite(): Site? = gozioMapData
        ?.sites
        ?.firstOrNull { it.mapLocation?.mapSiteId == mapLocationSiteId }

    fun findBuilding(): Building? = findSite()
        ?.buildings
        ?.firstOrNull { it.mapLocation?.mapBuildingId == mapLocationBuildingId }

    fun findFloor(): Floor? = findBuilding()
        ?.mapFloors
        ?.firstOrNull { it.mapFloorId == mapLocationFloorId }

    fun findPointOfInterest() = findBuilding()
        ?.pois
        ?.firstOrNull { it.mapLocation?.mapKey == mapLocationPoiKey }

    /**
     * Returns an empty list instead of null when no building resolves.
     */
    fun getPointsOfInterest() = findBuilding()?.pois ?: emptyList()
}
