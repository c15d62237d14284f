/*
 * Runs the supplied callback first, then hides search and moves the sheet back one level using the
 * shared WayfindingSheetStack.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.runtime.MutableState
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSheetState
import org.galmero.physicianfinder.compose.wayfinding.utils.WayfindingSheetStack

private class CallbackThenResetAction(
  private val callback: () -> Unit,
  private val searchVisible: MutableState<Boolean>,
  private val sheetState: MutableState<WayfindingSheetState>,
) : () -> Unit {
  override fun invoke() {
    callback()
    searchVisible.value = false
    // Pop removes the current top entry; when the stack is empty it yields null and the sheet
    // falls back to Default.
    val restoredState =
      WayfindingSheetStack.pop() ?: WayfindingSheetState.Default
    sheetState.value = restoredState
  }
}
