/*
 * Reacts to a change of the selected detail item. The checks run in order and only the first match
 * acts: the flag, then a non-null item, then whether Detail is showing.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSheetState
import org.galmero.physicianfinder.compose.wayfinding.utils.WayfindingSheetStack

private class DetailItemSelectionHandler(
  private val flagState: MutableState<State<Boolean>>,
  private val sheetState: MutableState<WayfindingSheetState>,
  private val searchVisible: MutableState<Boolean>,
) {
  suspend fun handle(detailItem: WayfindingDetailItemUi?) {
    val hasItem = flagState.value.value
    // Example: with the flag false, a non-null item pushes Detail, and a null item while Detail is
    // shown pops back. A null item in any other state changes nothing.
    when {
      hasItem -> {
        // A set flag wins even when an item is given: the whole stack is emptied and Default is
        // shown.
        WayfindingSheetStack.clear()
        sheetState.value = WayfindingSheetState.Default
      }

      detailItem != null -> {
        searchVisible.value = false
        val detailState = WayfindingSheetState.Detail
        WayfindingSheetStack.push(detailState)
        sheetState.value = detailState
      }

      sheetState.value == WayfindingSheetState.Detail -> {
        val previous = WayfindingSheetStack.pop() ?: WayfindingSheetState.Default
        sheetState.value = previous
      }
    }
  }
}
