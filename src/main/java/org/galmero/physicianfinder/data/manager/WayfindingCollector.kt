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
        manager.logMapDataStateOf(value)
        // A null state clears both the selected building and the selected floor.
        val building = value?.findBuilding()
        manager.selectedBuilding.value = building?.let { buildingToDetailUi(it) }
        val floor = value?.findFloor()
        manager.selectedFloor.value = floor?.let { floorToDetailUi(it) }
        val list = manager.collectSitePoisOf()
        // The detail item becomes null when no POI id matches the selected location's uniquePoiId.
        manager.detailItem.value = list.firstOrNull { poi ->
            poi.id == manager.getSelectedLocation().value?.uniquePoiId
        }
        // The list is published after the detail item.
        manager.allPois.value = list
    }
}
