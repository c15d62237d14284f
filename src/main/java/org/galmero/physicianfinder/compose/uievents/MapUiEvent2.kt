package org.galmero.physicianfinder.compose.uievents

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingBuildingUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingFloorUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

/**
 * Sealed, so an exhaustive when over these events fails to compile until a new case is handled.
 */
sealed interface MapUiEvent2 {

    data class LifecycleEvent(
        val lifecycleEvent: com.evvera.ui.events.LifecycleEvent
    ):MapUiEvent2

    data class GozioMapViewEvent(
        val gozioMapViewEvent: com.evvera.ui.events.MapEvent
    ):MapUiEvent2

    data class OnSetFloor(
        val floor: WayfindingFloorUI
    ):MapUiEvent2

    data class OnSetBuilding(
        val building: WayfindingBuildingUi
    ):MapUiEvent2

    /**
     * The selection defaults to null, so this event can be sent with no argument.
     */
    data class OnLocationSelected(
        val selected: WayfindingLocationUI? = null
    ):MapUiEvent2

    data object OnParking:MapUiEvent2

    data object OnExit:MapUiEvent2
}
