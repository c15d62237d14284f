package org.galmero.physicianfinder.ui.wayfinding

import kotlinx.coroutines.delay

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

internal class LocationWaitCollector(private val viewModel: WayfindingViewModel) {

    suspend operator fun invoke(item: WayfindingDetailItemUi?) {
        val flow = viewModel.routeDetailState
        // While the location service is stopped, the item is published exactly as received, with
        // no distance enrichment.
        if (!viewModel.locationManager.isStarted()) {
            flow.value = item
        } else {
            // Waits up to five seconds for a current location before enriching the item.
            for (i in 1..5) {
                // The loop checks up to five times, one second apart, and stops at the first
                // non-null location.
                if (viewModel.currentLocationFlow.value != null) {
                    break
                }
                delay(1_000L)
            }
            // Enrichment runs whether or not a location arrived. A null item stays null.
            flow.value = item?.let { viewModel.enrichWithDistance(it) }
        }
    }
}
