/*
 * Groups the wayfinding map screen's observable values into one immutable holder: loading flags,
 * map data, the current location, building and floor selections, the lists offered to the user,
 * and the selected result. Every field except onEvent is a Compose State, so a composable reading
 * it gets the current value at read time and is recomposed when that State changes. onEvent is the
 * single callback through which user actions leave the screen.
 */
package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.State
import com.prinelio.ips.GZMLocation
import org.galmero.physicianfinder.compose.uievents.WayfindingMapUiEvent
import org.galmero.physicianfinder.compose.uimodels.wayfinding.MapDataState
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingBuildingUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingFloorUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingQuickLinkItem

/**
 * copy() reuses the same State references, so a copied holder observes the same underlying values
 * as the original.
 */
data class WayfindingGozioScreenState(
    val isLoading: State<Boolean>,
    val intermittentLoading: State<Boolean>,
    val mapDataState: State<MapDataState?>,
    val mapViewState: State<com.evvera.ui.state.GozioMapViewState>,
    val selectedLocation: State<WayfindingLocationUI?>,
    val selectedBuilding: State<WayfindingBuildingUi?>,
    val selectedFloor: State<WayfindingFloorUI?>,
    val availableFloors: State<List<WayfindingFloorUI>>,
    val availableQuickLinks: State<List<WayfindingQuickLinkItem>>,
    val wayfindingLocations: State<List<WayfindingLocationUI>>,
    val recentIndoorLocations: State<List<WayfindingDetailItemUi>>,
    val updateLocationEvent: State<GZMLocation?>,
    val selectedResultItem: State<WayfindingDetailItemUi?>,
    val onEvent: (WayfindingMapUiEvent) -> Unit,
    val showParkingCTA: State<Boolean>
)
