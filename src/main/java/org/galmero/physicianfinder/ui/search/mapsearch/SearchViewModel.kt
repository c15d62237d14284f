package org.galmero.physicianfinder.ui.search.mapsearch

import android.app.Application
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.ProvidersFacetSearchMatchingItem
import org.galmero.physicianfinder.data.repository.SearchRequest
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.domainmodels.MyChartEventPayload
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.SearchListItem
import org.galmero.physicianfinder.ui.states.LocationState
import org.galmero.physicianfinder.ui.util.truncate
import timber.log.Timber

@HiltViewModel
class SearchViewModel : BaseViewModel() {

    //region properties

    private suspend fun fetchLocations(req: SearchRequest) {
        val response = runWithSpinner(loadingState) { repositoryOf().searchLocations(req) }
        when (response) {
            is ApiResult.Failure -> {
                // A cancelled job or a cancelled coroutine is not reported as a failure
                if (locationsJob != null && locationsJob?.isCancelled == true || response is ApiResult.Failure.CoroutineCancellation) {
                    Timber.i("fetchLocations search query [CANCELLED]")
                } else {
                    forwardFailure(response)
                }
            }
            is ApiResult.Success -> applyLocationResponse(response)
        }
    }

    private suspend fun fetchProviders(req: SearchRequest) {
        val resp = runWithSpinner(loadingState) { repositoryOf().searchProvidersFacet(req) }
        when (resp) {
            is ApiResult.Failure -> {
                // A cancelled job or a cancelled coroutine is not reported as a failure
                if (providersJob != null && providersJob?.isCancelled == true || resp is ApiResult.Failure.CoroutineCancellation) {
                    Timber.i("fetchProviders search query [CANCELLED]")
                } else {
                    forwardFailure(resp)
                }
            }
            is ApiResult.Success -> applyProvidersResponse(resp)
        }
    }

    //endregion

    //region filters

    object FilterItemMatcher : (FilterItem) -> Boolean {
        override fun invoke(p1: FilterItem): Boolean {
            // Only the key is lowercased, so presetTerms must hold lowercase entries to match.
            return p1.key.lowercase() in VirtualCareTerms.instance.presetTerms
        }
    }

    // endregion

    //region map

    private fun deliverResults(results: List<GalmeroMapMarker>) {
        mapController?.replaceMarkers(results)
    }

    //endregion

    //region search

    private suspend fun executeSearchQuery(query: String) {
        // The radius resets to 10.0 only when neither area-search flag is set, so an active area
        // search keeps the radius it already has.
        if (!areaSearchFlow.value && !locationState.isAreaSearchActive()) {
            setSearchRadius(10.0)
        }
        applyQueryTextStatic(query)
        // Each new query collapses the filters panel.
        filtersExpandedFlow.value = false
        if (locationState.hasAddress() || locationState.isAreaSearchActive()) {
            setSearchType(SearchType.QUERY_WITH_LOCATION)
            when (val displayState = locationState.getLocationDisplayState(getApplication<Application>().baseContext)) {
                is LocationState.CurrentUserLocation -> {
                    executeSearch(query, displayState.userLocation)
                    // With the map disabled, the user's location is also stored as the new
                    // location, since no map interaction will set it.
                    if (isMapDisabledStatic()) {
                        displayState.userLocation.also {
                            locationState.setNewLocation2(it, false)
                        }
                    }
                }
                is LocationState.LocationRequestFailure -> {
                    // The message is emitted in its own coroutine so the search below is not held
                    // up waiting on it.
                    viewModelScope.launch {
                        messageResIdChannel.emit(displayState.error)
                    }
                    // When the location request fails, the search still runs, just without a
                    // location.
                    executeSearch(query)
                }
                is LocationState.LocationUnavailable -> {
                    // If locationFlow holds no value here, no search runs at all.
                    locationState.locationFlow.value?.let { location ->
                        executeSearch(query, location)
                    }
                }
                else -> {}
            }
        } else {
            setSearchType(SearchType.KEYWORD_QUERY)
            executeSearch(query)
            // A keyword-only search drops any stored location, so later searches do not reuse a
            // stale one.
            locationState.clearLocation()
        }
    }

    //endregion

    //region list item callback

    private suspend fun trackProviderSelection(clickedItem: SearchListItem) {
        // The cast throws if the clicked item's data is not a ProvidersFacetSearchMatchingItem.
        val searchResult = clickedItem.data as ProvidersFacetSearchMatchingItem
        navigationState.dispatch(
            MyChartEventPayload(
                providerId = searchResult.nPID,
                visitTypeIds = searchResult.visitTypes?.mapNotNull { it.id },
                analyticViewType = AnalyticsViewTypes.ADVANCEDSEARCHVIEW,
                analyticParams = mapOf(
                    AnalyticsParamTypes.ContentType to searchResult.preferredName.truncate(),
                    AnalyticsParamTypes.ItemCategory to searchResult.primarySpecialty.truncate(),
                    AnalyticsParamTypes.ItemCategory2 to searchResult.specialtyTitle.truncate(),
                )
            )
        )
    }

    // endregion

    private fun <T> List<T>.filterByIndex(selectedAmPmIndices: List<Int>?): List<T> {
        // Null means no AM/PM selection, so the whole list is kept; an empty list keeps nothing.
        // For example, indices [0, 2] on [a, b, c] give [a, c].
        if (selectedAmPmIndices == null) {
            return this
        }
        return filterIndexed { index, _ ->
            selectedAmPmIndices.contains(index)
        }
    }

    // region

    private fun combineState(
        state: SearchState,
        hasNext: Boolean
    ) = state == SearchState.SearchStateIdle ||
            hasNext

    // endregion

}
