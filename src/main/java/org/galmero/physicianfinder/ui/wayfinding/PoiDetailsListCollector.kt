/*
 * Replaces the view model's POI detail list with each list received, so the latest emission wins.
 */
package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi

internal class PoiDetailsListCollector(private val viewModel: WayfindingViewModel) {

    suspend operator fun invoke(list: List<POIDetailUi>) {
        viewModel.poiDetails.value = list
    }
}
