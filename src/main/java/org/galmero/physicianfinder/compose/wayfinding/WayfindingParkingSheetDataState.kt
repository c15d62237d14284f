/*
 * Gathers the parking sheet's observable state (loading flag, saved lot, available lots, sheet
 * state and dialog state) with one callback that takes ParkingLotEvent actions.
 */
package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.ParkingLotEvent
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.wayfinding.state.DialogState
import org.galmero.physicianfinder.compose.wayfinding.state.SheetState

/**
 * Only savedParkingLot is nullable, while availableParkingLots is always a non-null List.
 */
data class WayfindingParkingSheetDataState(
    val isLoading: State<Boolean>,
    val savedParkingLot: State<WayfindingDetailItemUi?>,
    val availableParkingLots: State<List<WayfindingDetailItemUi>>,
    val parkingSheetState: State<SheetState>,
    val parkingLotDialogState: State<DialogState>,
    val onEvent: (event: ParkingLotEvent) -> Unit
)
