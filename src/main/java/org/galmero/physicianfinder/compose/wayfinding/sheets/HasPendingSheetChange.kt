/*
 * Returns true while the bottom sheet's current and target values differ, meaning it is moving or
 * about to move.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import io.morfly.compose.bottomsheet.material3.BottomSheetState

private class HasPendingSheetChange(
  private val sheetState: BottomSheetState<AdvancedSheetValue>,
) : () -> Boolean {
  override fun invoke(): Boolean =
    sheetState.currentValue != sheetState.targetValue
}
