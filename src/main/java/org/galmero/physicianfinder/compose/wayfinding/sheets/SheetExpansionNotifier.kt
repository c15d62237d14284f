/*
 * Passes the expansion flag to one callback, and whether the sheet rests at FullyExpanded to the
 * other.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import io.morfly.compose.bottomsheet.material3.BottomSheetState

private class SheetExpansionNotifier(
  private val onExpandedChanged: (Boolean) -> Unit,
  private val onFullyExpandedChanged: (Boolean) -> Unit,
  private val sheetState: BottomSheetState<AdvancedSheetValue>,
) {
  suspend fun emit(expanded: Boolean) {
    onExpandedChanged(expanded)
    // This value comes from currentValue at call time, not from the expanded argument.
    onFullyExpandedChanged(sheetState.currentValue == AdvancedSheetValue.FullyExpanded)
  }
}
