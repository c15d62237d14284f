/*
 * Runs an area search for the current map center as a suspend function object. It may set a
 * default radius, marks area search active and sets the search type, reverse geocodes centerLatLng
 * into a LocationState, then searches, applies the resolved location or reports an error. Filters
 * are collapsed at the end on every path.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.ui.states.LocationState
import org.galmero.physicianfinder.ui.util.GeocoderHelper

internal class SearchWithLocationCoroutine(private val viewModel: SearchViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // Default area search value is 10
        if (!viewModel.searchActiveFlow.value && !viewModel.locationState.isAreaSearchActive)
            // The radius is reset to 10 only when no area search is in progress, so a radius
            // picked during an active area search is kept.
            viewModel.searchRadius = 10.0

        // Set the flag that indicates this search was initiated by "Search with Location"
        viewModel.locationState.setAreaSearchActive(true)
        viewModel.searchType = SearchType.QUERY_WITH_LOCATION

        // reverse geocode the current map center position to get a location state
        val location = GeocoderHelper.createLocation(
            viewModel.centerLatLng?.latitude,
            viewModel.centerLatLng?.longitude
        )

        // This is null when location is null, which falls into the else branch: no search runs and
        // only the filters collapse.
        val locationName =
            location?.let { GeocoderHelper.reverseGeocodeState(viewModel.application.baseContext, it) }

        when (locationName) {
            is LocationState.LocationUnavailable -> {
                // fall back to the user location, if any
                viewModel.locationState.locationFlow.value?.let {
                    // Nothing is searched when no user location is known.
                    viewModel.runSearch(viewModel.queryFlow.value, it)
                }
            }
            // reverse geocoding resolved a location
            is LocationState.CurrentUserLocation -> {
                viewModel.runSearch(viewModel.queryFlow.value, locationName.userLocation)
                viewModel.locationState.setAreaSearchLocation(locationName.userLocation)
            }
            is LocationState.LocationRequestFailure -> {
                // The emit is launched separately so invoke does not wait on it, and the query
                // search then runs without a location.
                viewModel.viewModelScope.launch {
                    viewModel.messageResIdChannel.emit(locationName.error)
                }
                viewModel.searchWithQuery(viewModel.queryFlow.value)
            }
            else -> Unit
        }
        viewModel.filtersExpandedFlow.value = false
    }
}
