/*
 * Runs wayfinding setup in order: reloads the location manager, collects the campus site list,
 * selects a site (ids from 0) or a location, fetches locations, and then sets mapLoadingState so
 * that later calls return at once.
 */
package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

internal class InitialSetupLambda(
    private val viewModel: WayfindingViewModel,
    private val siteId: Int,
    private val location: WayfindingLocationUI?
) {
    suspend fun invoke() {
        if (viewModel.mapLoadingState.value) {
            return
        }
        viewModel.logMessage("[initialize] for initial setup called...")
        viewModel.locationManager.reload()
        SiteListFlowMapper(viewModel.locationManager.getCampus()).collect()
        if (siteId > -1) {
            viewModel.setSelectedSiteId(siteId)
        } else {
            // A null location with no site id returns here, which leaves mapLoadingState false, so
            // a later call runs setup again.
            viewModel.selectLocation(location ?: return, addToSearchHistory = false)
        }
        viewModel.fetchLocationsFor()
        viewModel.mapLoadingState.value = true
    }
}
