/*
 * Replaces the view model's floor list with each list received, so the latest emission wins.
 */
package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingFloorUI

internal class WayfindingListCollector(private val viewModel: WayfindingViewModel) {

    suspend operator fun invoke(list: List<WayfindingFloorUI>) {
        viewModel.floors.value = list
    }
}
