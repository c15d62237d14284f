/*
 * Applies each map state emission to the manager's mutable state. It logs the state, maps the
 * found building and floor to detail UI models (null when absent), gathers the site's POIs, then
 * publishes the matching detail item before the full list.
 */
package org.galmero.physicianfinder.data.manager

import org.galmero.physicianfinder.compose.uimodels.wayfinding.MapDataState
import org.galmero.physicianfinder.ui.domainmodels.mapper.buildingToDetailUi
import org.galmero.physicianfinder.ui.domainmodels.mapper.floorToDetailUi

/**
 * Suspend action that updates the selected building, floor, detail item and POI list from each MapDataState.
 */
internal class WayfindingCollector(private val manager: WayfindingDataManagerImpl) :
    suspend (MapDataState?) -> Unit {
    override suspend fun invoke(value: MapDataState?) {
        manager.logMapDataState(value)
        val building = value?.findBuilding()
        manager.mutableSelectedBuilding.value = building?.let { it.buildingToDetailUi() }
        val floor = value?.findFloor()
        manager.mutableSelectedFloor.value = floor?.let { it.floorToDetailUi() }
        val list = manager.collectSitePois()
        // The match reads the manager's current mapDataState, not the collected value. The first
        // POI with that id wins, and no match yields null.
        manager.mutableDetailItem.value = list.firstOrNull { poi ->
            poi.id == manager.mapDataState.value?.uniquePoiId
        }
        manager.mutableAllPois.value = list
    }
}
