/*
 * Forwards each indoor location fix into the view model's current-location flow, and drops fixes
 * while location updates are disabled.
 */
package org.galmero.physicianfinder.ui.wayfinding

import com.prinelio.ips.GZMLocation

internal class CollectGeoLocationLambda(
    private val viewModel: WayfindingViewModel
) {
    suspend fun invoke(location: GZMLocation) {
        if (viewModel.locationUpdatesEnabled) {
            viewModel.currentLocationFlow.value = location
        }
    }
}
