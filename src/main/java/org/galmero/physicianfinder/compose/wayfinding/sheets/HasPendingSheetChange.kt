package org.galmero.physicianfinder.compose.wayfinding.sheets

import io.morfly.compose.bottomsheet.material3.i

private class HasPendingSheetChange(
  private val sheetState: i<AdvancedSheetValue>,
) : () -> Boolean {
  /**
   * True while c() and j() differ; false once they match.
   */
  override fun invoke(): Boolean =
    sheetState.c() != sheetState.j()
}
