/*
 * Reads the current detail item through two layers of state: the outer MutableState holds a State
 * that can be swapped, and the inner State holds the item or null.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

private class DetailItemReader(
  private val detailItemState: MutableState<State<WayfindingDetailItemUi?>>,
) : () -> WayfindingDetailItemUi? {
  override fun invoke(): WayfindingDetailItemUi? =
    detailItemState.value.value
}
