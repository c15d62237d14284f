/*
 * Handles a tap on a detail item by hiding search and opening the Detail sheet, recording it on
 * WayfindingSheetStack.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.runtime.MutableState
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSheetState
import org.galmero.physicianfinder.compose.wayfinding.utils.WayfindingSheetStack

private class DetailItemClickHandler(
  private val searchVisible: MutableState<Boolean>,
  private val sheetState: MutableState<WayfindingSheetState>,
) : (WayfindingDetailItemUi) -> Unit {
  override fun invoke(item: WayfindingDetailItemUi) {
    searchVisible.value = false
    val detailState = WayfindingSheetState.Detail
    // Pushing keeps the stack top equal to the shown state, so the pop-based back actions return
    // to whatever state lay beneath Detail.
    WayfindingSheetStack.push(detailState)
    sheetState.value = detailState
  }
}
