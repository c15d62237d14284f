/*
 * Closed set of parking lot actions covering prompt, save, edit, cancel, delete, navigate and
 * resetting dialog or sheet state; only save and navigate carry a lot.
 */
package org.galmero.physicianfinder.compose.uievents

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

sealed interface ParkingLotEvent {

    data object OnClearParkingLotPrompt: ParkingLotEvent

    /**
     * parkingLot is nullable, so a save event can be built with no lot.
     */
    data class OnSaveParkingLot(val parkingLot: WayfindingDetailItemUi?): ParkingLotEvent

    data object OnEditParkingLot: ParkingLotEvent

    data object OnCancelEditParkingLot: ParkingLotEvent

    data object OnDeleteParkingLotPrompt: ParkingLotEvent

    data object OnDeleteParkingLot: ParkingLotEvent

    data class OnNavigateToParkingLot(val parkingLot: WayfindingDetailItemUi?): ParkingLotEvent

    data object OnResetParkingLotDialogState: ParkingLotEvent

    data object OnResetParkingSheetState: ParkingLotEvent
}
