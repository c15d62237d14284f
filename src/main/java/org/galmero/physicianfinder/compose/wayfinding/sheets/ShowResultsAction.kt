/*
 * Hides search and makes Results the top entry of WayfindingSheetStack, then shows it.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.runtime.MutableState
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSheetState
import org.galmero.physicianfinder.compose.wayfinding.utils.WayfindingSheetStack

private class ShowResultsAction(
  private val searchVisible: MutableState<Boolean>,
  private val sheetState: MutableState<WayfindingSheetState>,
) : () -> Unit {
  override fun invoke() {
    searchVisible.value = false
    // The popped state is discarded, so Results takes the place of the current top instead of
    // stacking above it.
    WayfindingSheetStack.pop()
    val resultsState = WayfindingSheetState.Results
    WayfindingSheetStack.push(resultsState)
    sheetState.value = resultsState
  }
}
