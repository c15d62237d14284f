/*
 * Hides search and steps the sheet back one level, showing the state taken from
 * WayfindingSheetStack.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.runtime.MutableState
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSheetState
import org.galmero.physicianfinder.compose.wayfinding.utils.WayfindingSheetStack

private class ResetSheetStateAction(
  private val searchVisible: MutableState<Boolean>,
  private val sheetState: MutableState<WayfindingSheetState>,
) : () -> Unit {
  override fun invoke() {
    searchVisible.value = false
    // If the stack holds nothing, pop returns null and Default is shown.
    val restoredState =
      WayfindingSheetStack.pop() ?: WayfindingSheetState.Default
    sheetState.value = restoredState
  }
}
