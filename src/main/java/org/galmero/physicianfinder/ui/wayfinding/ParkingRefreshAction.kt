/*
 * Invoking it asks the view model to fetch the user's current location.
 */
package org.galmero.physicianfinder.ui.wayfinding

internal class ParkingRefreshAction(private val viewModel: WayfindingViewModel) {
    suspend operator fun invoke() {
        viewModel.getUsersCurrentLocation()
    }
}
