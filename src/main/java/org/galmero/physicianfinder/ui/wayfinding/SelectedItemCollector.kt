/*
 * Stores each received floor, null included, as the view model's selected floor.
 */
package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingFloorUI

internal class SelectedItemCollector(private val viewModel: WayfindingViewModel) {

    suspend operator fun invoke(floor: WayfindingFloorUI?) {
        viewModel.selectedFloor.value = floor
    }
}
