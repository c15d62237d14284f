/*
 * Turns site catalog data into display values for wayfinding. One function searches the catalog's
 * sites, buildings and POIs for the POI whose map location matches a place id, then builds its
 * detail UI model from that site's address, categories and floor names. The other builds a
 * building and floor label. formatLocation is the public entry point for that label.
 */
package org.galmero.physicianfinder.data.manager

import com.prinelio.map.GZMPlaceMapId
import com.evvera.model.domain.Building
import com.evvera.model.domain.MapLocation
import com.evvera.model.domain.SiteCatalog
import org.galmero.physicianfinder.compose.uimodels.common.TravelType
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.ui.domainmodels.mapper.poiToDetailUi

/**
 * Returns null only when location is null; otherwise it returns a string, which may be empty.
 */
fun formatLocation(location: MapLocation?, building: Building?) = buildLocationLabel(location, building)

fun SiteCatalog.findPoiDetail(target: GZMPlaceMapId, travelType: TravelType = TravelType.Undetermined): POIDetailUi? {
    // This is a linear scan in catalog order, so the first matching POI wins and later duplicates
    // are never reached.
    sites.forEach { site ->
        site.buildings.forEach { building ->
            building.pois.forEach { poi ->
                val loc = poi.mapLocation ?: return@forEach
                // All four ids must be equal. Matching a site and floor but not the key is not
                // enough.
                if (loc.mapSiteId == target.mapSiteId &&
                    loc.mapBuildingId == target.mapBuildingId &&
                    loc.mapFloorId == target.mapFloorId &&
                    loc.mapKey == target.mapKey
                ) {
                    // Returning here exits findPoiDetail itself. Null address parts are dropped
                    // before joining: a city and state with no zipcode give "city, state", and all
                    // null gives "".
                    return poi.poiToDetailUi(
                        siteName = site.name,
                        address1 = site.displayAddress?.street,
                        address2 = listOfNotNull(
                            site.displayAddress?.city,
                            site.displayAddress?.state,
                            site.displayAddress?.zipcode
                        ).joinToString(", "),
                        suite = listOfNotNull(
                            site.categories.firstOrNull(),
                            building.mapFloors.firstOrNull { it.mapFloorId == loc.mapFloorId }?.name
                        ).joinToString(", "),
                        travelType = travelType
                    )
                }
            }
        }
    }
    // Reached when no POI location matches, including an empty catalog.
    return null
}

// Building and floor names when both are known, the building name alone when only the building is, else empty.
private fun buildLocationLabel(location: MapLocation?, currentBuilding: Building? = null): String? {
    if (location == null) return null
    // A null or non-positive id counts as absent. For example, building 3 with floor 0 takes the
    // next branch.
    return if ((location.mapBuildingId ?: 0) > 0 && (location.mapFloorId ?: 0) > 0) {
        listOf(
            currentBuilding?.name,
            currentBuilding?.mapFloors?.firstOrNull { it.mapFloorId == location.mapFloorId }?.name
        ).filterNotNull().joinToString(", ").ifBlank { "" }
    } else if ((location.mapBuildingId ?: 0) > 0) {
        // Gives "" rather than null when the building is unknown.
        currentBuilding?.name ?: ""
    } else {
        ""
    }
}
