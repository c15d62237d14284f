/*
 * Makes the collected location the only selected one among the provider's locations, then notifies
 * the view model.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.FlowCollector

import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI

internal class LocationSelectionHandler(
    private val viewModel: ItemDetailsPagerViewModel,
) : FlowCollector<LocationDetailsUI> {
    override suspend fun emit(value: LocationDetailsUI) = collectLocation(value)
    suspend fun collectLocation(ui: LocationDetailsUI) {
        // Clearing every flag first leaves at most one location selected; if nothing equals the
        // value, all stay cleared, and onLocationSelected still runs.
        viewModel.itemDetailsUI.value?.providerDataUI?.locations
            ?.forEach { it.currentlySelected = false }
        viewModel.itemDetailsUI.value?.providerDataUI?.locations
            ?.find { it == ui }?.currentlySelected = true
        viewModel.onLocationSelected(ui)
    }
}
