/*
 * Writes each received detail item, null included, into the view model's selected-detail state,
 * replacing the previous value.
 */
package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

internal class DetailItemCollector(private val viewModel: WayfindingViewModel) {

    suspend operator fun invoke(info: WayfindingDetailItemUi?) {
        viewModel.selectedDetailState.value = info
    }
}
