/*
 * Stores each received building as the selected building; null is not accepted, so this never
 * clears it.
 */
package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingBuildingUi

internal class SelectedLocationCollector(private val viewModel: WayfindingViewModel) {

    suspend operator fun invoke(building: WayfindingBuildingUi) {
        viewModel.selectedBuilding.value = building
    }
}
