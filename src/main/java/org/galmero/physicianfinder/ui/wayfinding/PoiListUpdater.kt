/*
 * Each call replaces the view model's detailItems with the given POI detail list, so an empty list
 * leaves it empty.
 */
package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi

internal class PoiListUpdater(
    private val viewModel: WayfindingViewModel,
) {
    suspend operator fun invoke(poiList: List<POIDetailUi>) {
        viewModel.detailItems.value = poiList
    }
}
