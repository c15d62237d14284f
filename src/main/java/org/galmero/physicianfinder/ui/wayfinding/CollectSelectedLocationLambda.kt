/*
 * Handles a newly selected location by loading its site detail through the repository. Only after
 * that suspend call returns does it refresh the view-model state for the same location.
 */
package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

internal class CollectSelectedLocationLambda(
    private val viewModel: WayfindingViewModel
) {
    suspend fun invoke(location: WayfindingLocationUI) {
        viewModel.logMessage("Collecting flow for [selectedLocation] | location: $location")
        viewModel.locationRepository.loadSiteDetail(location)
        viewModel.refreshStateBasedOnSelectedLocation(location)
    }
}
