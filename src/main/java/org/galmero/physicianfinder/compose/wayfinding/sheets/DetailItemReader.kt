package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.q3
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

private class DetailItemReader(
  private val detailItemState: MutableState<q3<WayfindingDetailItemUi?>>,
) : () -> WayfindingDetailItemUi? {
  /**
   * Re-reads detailItemState on every call instead of capturing it once; may return null.
   */
  override fun invoke(): WayfindingDetailItemUi? =
    readDetailItemState(detailItemState).value
}
