/*
 * Closed set of wayfinding map events; some wrap external lifecycle and map events so they pass
 * through the same sealed type, while others carry the chosen floor, building or location.
 */
package org.galmero.physicianfinder.compose.uievents

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingBuildingUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingFloorUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

sealed interface WayfindingMapUiEvent {

    /**
     * The fully qualified type is needed because this nested class has the same simple name,
     * LifecycleEvent.
     */
    data class LifecycleEvent(
        val lifecycleEvent: com.evvera.ui.events.LifecycleEvent
    ):WayfindingMapUiEvent

    data class GozioMapViewEvent(
        val gozioMapViewEvent: com.evvera.ui.events.MapEvent
    ):WayfindingMapUiEvent

    data class OnSetFloor(
        val floor: WayfindingFloorUI
    ):WayfindingMapUiEvent

    data class OnSetBuilding(
        val building: WayfindingBuildingUi
    ):WayfindingMapUiEvent

    data class OnLocationSelected(
        val selected: WayfindingLocationUI? = null
    ):WayfindingMapUiEvent

    data object OnParking:WayfindingMapUiEvent

    data object OnExit:WayfindingMapUiEvent
}
