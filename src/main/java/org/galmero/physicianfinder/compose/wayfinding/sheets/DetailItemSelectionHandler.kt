package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.q3
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSheetState
import org.galmero.physicianfinder.compose.wayfinding.utils.WayfindingSheetStack

private class DetailItemSelectionHandler(
  private val flagState: MutableState<q3<Boolean>>,
  private val sheetState: MutableState<WayfindingSheetState>,
  private val searchVisible: MutableState<Boolean>,
) {
  suspend fun handle(detailItem: WayfindingDetailItemUi?) {
    val hasItem = readFlagState(flagState).value
    // Branches are checked in order, so a set flag clears the stack even when a non-null item is
    // passed.
    when {
      hasItem -> {
        WayfindingSheetStack.clear()
        writeSheetState(sheetState, WayfindingSheetState.Default)
      }

      detailItem != null -> {
        writeFlag(searchVisible, false)
        val detailState = WayfindingSheetState.Detail
        WayfindingSheetStack.push(detailState)
        writeSheetState(sheetState, detailState)
      }

      // A null item while in Detail pops back; an empty stack falls back to Default.
      readSheetState(sheetState) == WayfindingSheetState.Detail -> {
        val previous = WayfindingSheetStack.pop() ?: WayfindingSheetState.Default
        writeSheetState(sheetState, previous)
      }
    }
  }
}
