/*
 * Turns a marker selection into a selected wayfinding location and a matching search sheet state,
 * after logging the marker.
 */
package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.uimodels.map.MarkerUI
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSearchSheetState

internal class CollectSelectedMarkerLambda(
    private val viewModel: WayfindingViewModel
) {
    suspend fun invoke(marker: MarkerUI?) {
        viewModel.logMessage("Collecting flow for [selectedLocationMarker] | selected: $marker")
        val matchedLocations = viewModel.wayfindingLocations.value.filter { location ->
            location.name == marker?.name
        }
        // Among entries with the same name, position decides. If none matches, no location is
        // selected, but the sheet is still updated.
        val selectedLocation = matchedLocations.firstOrNull { location ->
            location.latLong == marker?.latLong
        }
        if (selectedLocation != null) {
            viewModel.selectLocation(selectedLocation, true)
        }
        // A null marker resets the sheet to Initial, and any other marker gives SelectedLocation.
        viewModel.updateSearchSheetState(
            if (marker == null) WayfindingSearchSheetState.Initial else WayfindingSearchSheetState.SelectedLocation
        )
    }
}
