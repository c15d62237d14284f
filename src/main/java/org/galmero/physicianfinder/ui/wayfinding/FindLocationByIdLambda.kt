/*
 * Looks up the location whose id equals the map data's uniqueSiteId. With null map data the id -1
 * is searched for, and no match gives null.
 */
package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.uimodels.wayfinding.MapDataState
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

internal class FindLocationByIdLambda {
    suspend fun invoke(
        mapData: MapDataState?,
        locations: List<WayfindingLocationUI>
    ): WayfindingLocationUI? {
        val selectedId = mapData?.uniqueSiteId ?: -1
        return locations.firstOrNull { it.id == selectedId }
    }
}
