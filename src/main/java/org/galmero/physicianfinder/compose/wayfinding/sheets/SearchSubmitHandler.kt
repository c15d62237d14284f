/*
 * Passes the search term to onSubmit, then hides search and shows the Results sheet.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.runtime.MutableState
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSheetState
import org.galmero.physicianfinder.compose.wayfinding.utils.WayfindingSheetStack

private class SearchSubmitHandler(
  private val onSubmit: (String) -> Unit,
  private val searchVisible: MutableState<Boolean>,
  private val sheetState: MutableState<WayfindingSheetState>,
) : (String) -> Unit {
  override fun invoke(searchTerm: String) {
    // The callback runs with the term as given, before any visibility or sheet state changes.
    onSubmit(searchTerm)
    searchVisible.value = false
    val resultsState = WayfindingSheetState.Results
    // This uses replaceTop rather than push, unlike the detail handlers, so the current entry is
    // swapped for Results.
    WayfindingSheetStack.replaceTop(resultsState)
    sheetState.value = resultsState
  }
}
