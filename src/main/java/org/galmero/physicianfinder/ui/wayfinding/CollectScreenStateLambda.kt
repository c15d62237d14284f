/*
 * Reacts to each screen state after logging it: the GozioMap state starts the view model's on-site
 * location fetch, and every other state starts the off-site fetch.
 */
package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.wayfinding.WayfindingState

internal class CollectScreenStateLambda(
    private val viewModel: WayfindingViewModel
) {
    suspend fun invoke(state: WayfindingState) {
        viewModel.logMessage("Collecting flow for [screenState] | state: $state")
        if (state == WayfindingState.GozioMap) {
            viewModel.fetchOnSiteLocationData()
        } else {
            viewModel.fetchOffSiteLocationData()
        }
    }
}
