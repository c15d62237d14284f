package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.m
import io.morfly.compose.bottomsheet.material3.i
import org.galmero.physicianfinder.compose.wayfinding.sheets.utils.SheetVisibilityController.SheetVisibilityEvent

private class SheetEventCollector(
  private val sheetState: i<AdvancedSheetValue>,
  private val focus: m,
  private val sheetValue: MutableState<AdvancedSheetValue>,
  private val hideRequested: MutableState<Boolean>,
  private val showRequested: MutableState<Boolean>,
) {
  /**
   * Events other than Hide and Show are ignored.
   */
  suspend fun collect(event: SheetVisibilityEvent) {
    when (event) {
      SheetVisibilityEvent.Hide -> {
        val target = AdvancedSheetValue.Hidden
        // Remember the current position so it can be restored on Show
        if (sheetState.c() != target) {
          writeSheetValue(sheetValue, sheetState.c())
        }
        // hideRequested is already true by the time b(Hidden) is called.
        writeHideRequested(hideRequested, true)
        focus.q(true)
        sheetState.b(target)
      }
      SheetVisibilityEvent.Show -> {
        writeHideRequested(hideRequested, false)
        writeShowRequested(showRequested, true)
        sheetState.l()
        // Restores the value saved by the last Hide, which never stores Hidden here.
        sheetState.b(readSheetValue(sheetValue))
      }
      else -> Unit
    }
  }
}
