/*
 * Turns Hide and Show visibility events into bottom sheet animations. On Hide it saves the sheet's
 * position in sheetValue, and on Show it animates back to that position. hideRequested and
 * showRequested mark which request was made; any other event type is ignored.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import io.morfly.compose.bottomsheet.material3.BottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import org.galmero.physicianfinder.compose.wayfinding.sheets.utils.SheetVisibilityController.SheetVisibilityEvent

private class SheetEventCollector(
  private val sheetState: BottomSheetState<AdvancedSheetValue>,
  private val focus: FocusManager,
  private val sheetValue: MutableState<AdvancedSheetValue>,
  private val hideRequested: MutableState<Boolean>,
  private val showRequested: MutableState<Boolean>,
) {
  suspend fun collect(event: SheetVisibilityEvent) {
    when (event) {
      SheetVisibilityEvent.Hide -> {
        val target = AdvancedSheetValue.Hidden
        // Remember the current position so it can be restored on Show
        if (sheetState.currentValue != target) {
          sheetValue.value = sheetState.currentValue
        }
        hideRequested.value = true
        // Focus is cleared, with force, before the suspending animation starts.
        focus.clearFocus(true)
        sheetState.animateTo(target)
      }
      SheetVisibilityEvent.Show -> {
        hideRequested.value = false
        showRequested.value = true
        sheetState.refreshValues()
        // This animates to whichever value the last Hide saved in sheetValue.
        sheetState.animateTo(sheetValue.value)
      }
      else -> Unit
    }
  }
}
