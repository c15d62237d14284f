/*
 * Publishes each map data state and sets loading to true unless the state is user initiated, so a
 * null state also means loading.
 */
package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.uimodels.wayfinding.MapDataState

internal class RouteStateCollector(private val viewModel: WayfindingViewModel) {

    suspend operator fun invoke(state: MapDataState?) {
        viewModel.mapDataState.value = state
        viewModel.loadingState.value = !(state?.isUserInitiated ?: false)
    }
}
