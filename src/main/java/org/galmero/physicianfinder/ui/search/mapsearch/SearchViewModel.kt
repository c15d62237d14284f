/*
 * Runs a map-and-list search for providers and care locations. runSearch combines the query, the
 * facet filter, the extra filters and an optional location into one SearchRequest.
 * SearchRepository answers it asynchronously, and showResults lays the items and their map markers
 * out by searchType before publishing them through StateFlows that the map, list and bottom sheet
 * observe. Marker and cluster clicks narrow the list through result indices stored on each marker.
 * Facet, filters, radius and area search state sit in fields that persistState writes to
 * SavedStateHandle and the initializers read back. A facet must be set first, since dispatchSearch
 * sends nothing while currentFacet is empty.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.Cluster
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.BookingFlowDirections
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsValues
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.UserLocation
import org.galmero.physicianfinder.data.model.apidata.ApiCallToAction
import org.galmero.physicianfinder.data.model.apidata.QueryFilter
import org.galmero.physicianfinder.data.model.getfacet.Facet
import org.galmero.physicianfinder.data.model.getfacet.Filter
import org.galmero.physicianfinder.data.model.standardsearchmode1.ItemLocation
import org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet.LocationsFacetSearchMatchingItem
import org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet.QueryLocationsResponse
import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.ProvidersFacetSearchMatchingItem
import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.QueryProvidersResponse
import org.galmero.physicianfinder.data.repository.SearchRepository
import org.galmero.physicianfinder.data.repository.SearchRequest
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.LocationStateHolder
import org.galmero.physicianfinder.ui.booking.VirtualCareDefaults
import org.galmero.physicianfinder.ui.domainmodels.toProviderUIFromFacetItem
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.AllLocationsItemWrapper
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.EmergencyCareItemWrapper
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.HospitalItemWrapper
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.MedicalServicesItemWrapper
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.NarrowSearchPrompt
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.ProviderItemWrapper
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.SearchListItem
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.UrgentCareItemWrapper
import org.galmero.physicianfinder.ui.search.mapsearch.filterselection.filterrecycler.FilterResult
import org.galmero.physicianfinder.ui.states.ConnectionState
import org.galmero.physicianfinder.ui.util.BookingEvent
import org.galmero.physicianfinder.ui.util.BookingEventType
import org.galmero.physicianfinder.ui.util.GeocoderHelper
import kotlinx.coroutines.cancelAndJoin
import org.galmero.physicianfinder.ui.util.emergencyFilter
import org.galmero.physicianfinder.ui.util.filtersForQuery
import org.galmero.physicianfinder.ui.util.toGalmeroMapMarker
import org.galmero.physicianfinder.ui.util.updateMarkerIcon
import org.galmero.physicianfinder.ui.util.urgentCareFilter
import org.galmero.physicianfinder.ui.util.withMarker
import timber.log.Timber
import java.util.Locale
import android.app.Application
import org.galmero.physicianfinder.ui.domainmodels.MyChartEventPayload
import org.galmero.physicianfinder.ui.states.LocationState
import org.galmero.physicianfinder.ui.util.truncate

/**
 * The SavedStateHandle supplies the extra filters, facet filter, cached filter items, area search
 * flag, area location and radius when the instance is built. persistState writes the same six keys
 * back, so a recreated instance resumes from them.
 */
@Suppress("LargeClass")
class SearchViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Resolved lazily by Koin on first use; every facet, provider and location request in this
     * class goes through it.
     */
    private val searchRepository: SearchRepository by inject()
    /**
     * Holds the user location, the area search location and the isAreaSearchActive flag. That flag
     * decides between area, location and keyword searches in runSearch, showResults, restoreSearch
     * and refreshSearch.
     */
    val locationState: LocationStateHolder by inject()

    private val searchParamsFlow = MutableStateFlow(SearchParams())
    /**
     * Drives the four show flags below: Idle shows the initial view, Loading the spinner, Success
     * the results and Failure the error.
     */
    val searchStateFlow = MutableStateFlow<SearchState>(SearchState.SearchStateIdle)
    /**
     * Extra loading signal ORed into showLoadingState, so loading can show while searchStateFlow
     * still holds an earlier Success.
     */
    val loadingFlow = MutableStateFlow(false)
    /**
     * State of the filter list: fetchSearchResults sets Success with the facet's filter items, or
     * Empty for any result that is not a Success.
     */
    val uiStateFlow = MutableStateFlow<FilterState>(FilterState.FilterStateLoading)
    val filterStateFlow = MutableStateFlow<FilterResult>(FilterResult.FilterResultEmpty)
    /**
     * While this is OfflineState, the extra-filter branch of refreshSearch runs a keyword search
     * even when an area search is active.
     */
    val sheetStateFlow = MutableStateFlow<ConnectionState>(ConnectionState.OnlineState)
    /**
     * Markers for the current results; the init collector forwards every new value to
     * mapController, with null delivered as an empty list. The layout methods copy it, change the
     * copy and publish it whole.
     */
    private val markersFlow = MutableStateFlow<List<GalmeroMapMarker>?>(ArrayList())
    /**
     * Full list of shown result items; the Int values in each marker's index and in
     * clusterIndicesFlow are positions in this list.
     */
    private val resultsFlow = MutableStateFlow<List<SearchListItem>>(emptyList())
    /**
     * Null means no narrowing. setClusterIndices turns an empty list into null, so an empty
     * selection shows every result rather than none.
     */
    private val clusterIndicesFlow = MutableStateFlow<List<Int>?>(null)
    /**
     * Currently selected marker. While it is set, refreshSearch does nothing, and its title
     * supplies the number used to redraw its icon when another marker replaces it.
     */
    private val selectedMarkerFlow = MutableStateFlow<Marker?>(null)
    private val selectedMarkerId = MutableStateFlow<String?>(null)
    private val selectedMarkerSubtitle = MutableStateFlow<String?>(null)
    private val searchParamsApplied = MutableStateFlow(false)
    /**
     * True after the user moved the map or asked for an area search. canSearch returns its
     * negation, and while this is true the result layouts leave boundsFlow alone, so the camera is
     * not refitted.
     */
    private val mapMovedByUser = MutableStateFlow(false)
    val googleMapFlow = MutableStateFlow<GoogleMap?>(null)
    val bottomSheetFlow = MutableStateFlow<BottomSheetBehavior<ConstraintLayout>?>(null)
    val boundsFlow = MutableStateFlow<LatLngBounds?>(null)
    /**
     * Bottom sheet height and slide offset, updated by onSheetSlide except during a user area
     * query.
     */
    val sheetOffsetFlow = MutableStateFlow<Pair<Int, Float>?>(null)
    val queryFlow = MutableStateFlow<String?>("")
    /**
     * Restored from the previous instance, then overwritten with locationState.isAreaSearchActive
     * on every marker emission; restoreAreaSearch and executeSearchQuery read it.
     */
    internal val searchActiveFlow =
        MutableStateFlow(savedStateHandle.get<Boolean>(AREA_SEARCH_ACTIVE_KEY) ?: false)
    /**
     * Area location saved by persistState, handed back to locationState by restoreAreaSearch when
     * the saved flag is true.
     */
    private val areaLocationFlow =
        MutableStateFlow(savedStateHandle.get<UserLocation>(AREA_SEARCH_LOCATION_KEY))

    /**
     * Search results, narrowed to the indexes of the selected marker or cluster when present.
     */
    val combinedResults: Flow<List<SearchListItem>> = combine(
        resultsFlow,
        clusterIndicesFlow,
    ) { results, clusterIndices ->
        if (clusterIndices == null) results else results.filterIndexed { index, _ -> clusterIndices.contains(index) }
    }

    val filtersExpandedFlow = MutableStateFlow(false)
    /**
     * The initial, error and results flags each test one SearchState type, so at most one of them
     * is true at a time.
     */
    val showInitialState: StateFlow<Boolean> = searchStateFlow.map { it is SearchState.SearchStateIdle }.stateInScopeOrDefault(false)
    val showErrorState: StateFlow<Boolean> = searchStateFlow.map { it is SearchState.SearchStateFailure }.stateInScopeOrDefault(false)
    val showLoadingState: StateFlow<Boolean> = combine(searchStateFlow, loadingFlow) { state, loading -> state is SearchState.SearchStateLoading || loading }.stateInScopeOrDefault(false)
    val showResultsState: StateFlow<Boolean> = searchStateFlow.map { it is SearchState.SearchStateSuccess }.stateInScopeOrDefault(false)

    /**
     * Either empty, "Providers" or "Locations"; setFacet and fetchSearchResults write it.
     * dispatchSearch picks the repository call from it and emits map_search_choose_facet instead
     * of searching while it is empty.
     */
    private var currentFacet = ""
    /**
     * Selects the wrapper class in handleLocationsResponse; setFacet and resetSearch only write
     * "", "Urgent Care" or "Emergency Care".
     */
    private var locationFacetFilter = ""
    /**
     * Search radius in miles, compared with distanceInMiles results and sent as the request
     * distance. It starts at the saved value or MIN_DISTANCE, is doubled by
     * clearLocationAndRefresh and is replaced by searchArea.
     */
    internal var searchRadius = savedStateHandle.get<Double>(CURRENT_DISTANCE_KEY) ?: MIN_DISTANCE
    private val defaultFilter = QueryFilter(name = "", value = emptyList())
    /**
     * Sent first in every request when its value list is non-empty. A fresh instance starts with a
     * null name and value, which is left out.
     */
    private var facetQueryFilter = savedStateHandle.get<QueryFilter>(FACET_FILER_ENABLED_KEY)
        ?: QueryFilter(name = null, value = null)
    /**
     * Extra filters keyed by filter name. A fresh instance starts with one entry under "" whose
     * value is null. getActiveFilters skips it, but it counts for refreshSearch's isNotEmpty check
     * until resetSearch clears the map.
     */
    private val extraFilters: MutableMap<String, QueryFilter> =
        savedStateHandle.get<MutableMap<String, QueryFilter>>(EXTRA_FILTER_LIST_KEY)
            ?: mutableMapOf("" to QueryFilter(name = null, value = null))
    private val filterItems: MutableList<FilterItem> =
        savedStateHandle.get<MutableList<FilterItem>>(FILTER_HEADER_KEY) ?: ArrayList()
    /**
     * Chooses the layout in showResults and the branch in restoreSearch; each entry point sets it
     * before calling runSearch.
     */
    internal var searchType: SearchType = SearchType.NONE
    /**
     * Gate for refreshSearch: openItemDetails turns it off, and updateExtraFilter sets it to
     * whether the stored filter changed.
     */
    private var shouldAutoSearch = true
    /**
     * Both are SharedFlows without replay, so a value emitted while nothing collects is lost; each
     * emit here is launched in viewModelScope.
     */
    val messageResIdChannel = MutableSharedFlow<Int>()
    val queryChannel = MutableSharedFlow<String>()

    var mapController: SearchClusterRenderer? = null
        set(value) {
            field = value
            // A map that becomes ready after the results arrived gets the current markers.
            deliverResults(markersFlow.value.orEmpty())
        }
    var centerLatLng: LatLng? = null
    /**
     * Read by executeSearchQuery: while this is false, a found current location is also stored
     * through locationState.setNewLocation.
     */
    var mapReady = false
    /**
     * Last visible map area from updateVisibleBounds. searchArea derives its radius from it and
     * does not search while it is null.
     */
    private var visibleBounds: LatLngBounds? = null
    private var lastRequest: SearchRequest? = null
    /**
     * One job per request kind; a new request of the same kind cancels and joins the stored job
     * before launching its own.
     */
    private var providersJob: Job? = null
    private var locationsJob: Job? = null

    init {
        // deliverResults does not suspend, so collectLatest handles each marker list completely
        // before the next one.
        viewModelScope.launch {
            // Each new marker list goes to the map and re-reads area search activity, so the flag
            // saved for restoreAreaSearch follows the latest published results.
            markersFlow.collectLatest {
                searchActiveFlow.value = locationState.isAreaSearchActive
                deliverResults(it.orEmpty())
            }
        }
    }

    val sheetMessageFlow = MutableStateFlow(R.string.map_search_show_list)

    companion object {
        private const val MIN_DISTANCE = 10.0

        // Saved State Keys
        private const val FACET_FILER_ENABLED_KEY = "facetFilter"
        // Keys shared by persistState and the property initializers; a renamed key loses the value
        // stored by the earlier instance.
        private const val EXTRA_FILTER_LIST_KEY = "extraFilters"
        private const val FILTER_HEADER_KEY = "filterHeaders"
        private const val AREA_SEARCH_ACTIVE_KEY = "isAreaSearchInstance"
        private const val AREA_SEARCH_LOCATION_KEY = "areaSearchInstance"
        private const val CURRENT_DISTANCE_KEY = "searchDistance"
    }

    /**
     * Loads the facets and publishes the filter items of the given facet.
     */
    private fun fetchSearchResults(facet: String?) {
        // Runs asynchronously, so setFacet has already set currentFacet by the time this resumes,
        // and this writes the same value setFacet chose for that name.
        viewModelScope.launch {
            // Any result other than Success, failures included, leaves the filter list Empty. Only
            // "Providers" and "Find A Provider" get provider filters; every other name, null
            // included, gets location filters.
            when (val results = searchRepository.getFacets()) {
                is ApiResult.Success -> {
                    if (facet == "Providers" || facet == "Find A Provider") {
                        currentFacet = "Providers"
                        uiStateFlow.value = FilterState.FilterStateSuccess(toProviderFilterItems(results.value))
                    } else {
                        currentFacet = "Locations"
                        uiStateFlow.value = FilterState.FilterStateSuccess(toLocationFilterItems(results.value))
                    }
                }

                else -> uiStateFlow.value = FilterState.FilterStateEmpty
            }
        }
    }

    /**
     * Extracts, by item type, the facet name and detail URL that openItemDetails needs. Each type
     * casts to its wrapper with as, so an itemType must match its wrapper or the cast throws. Type
     * 4 and unknown types leave facet empty, so openItemDetails does not navigate.
     */
    private fun buildItemAnalytics(item: SearchListItem): Map<String, Any> {
        var facet = ""
        val urlField: String
        var hasHospitalLocationType = false
        when (item.itemType) {
            0 -> {
                val data = (item as ProviderItemWrapper).matchingItem
                urlField = data.urlField ?: ""
                facet = "Providers"
            }

            1 -> {
                val data = (item as HospitalItemWrapper).matchingItem
                urlField = data.pageURL ?: ""
                facet = "Locations"
                hasHospitalLocationType = true
            }

            2 -> {
                val data = (item as UrgentCareItemWrapper).matchingItem
                urlField = data.pageURL ?: ""
                facet = "Urgent Care"
            }

            3 -> {
                val data = (item as AllLocationsItemWrapper).matchingItem
                // Example: a location named "Eastside urgent care" gets "Urgent Care" because the
                // match ignores case; any other name gets currentFacet.
                facet = getItemFacetName(data)
                urlField = data.pageURL ?: ""
                hasHospitalLocationType = data.locationTypes?.contains("Hospital") ?: false
            }

            4 -> {
                (item as MedicalServicesItemWrapper).matchingItem
                urlField = ""
            }

            7 -> {
                val data = (item as EmergencyCareItemWrapper).matchingItem
                urlField = data.pageURL ?: ""
                facet = "Locations"
            }

            else -> urlField = ""
        }
        return mapOf(
            "facet" to facet,
            "urlField" to urlField,
            "hasHospitalLocationType" to hasHospitalLocationType,
        )
    }

    /**
     * Cancels and waits for the job stored in locationsJob, then starts a new one and stores it
     * there. handleLocationsResponse or handleErrorResponse then runs on whatever the repository
     * returns.
     */
    private fun searchLocations(request: SearchRequest) {
        viewModelScope.launch {
            locationsJob?.cancelAndJoin()
            locationsJob = viewModelScope.launch {
                when (val results = searchRepository.searchLocations(request)) {
                    is ApiResult.Success -> handleLocationsResponse(results)
                    is ApiResult.Failure -> handleErrorResponse(results)
                }
            }
            locationsJob?.join()
        }
    }

    /**
     * Maps the providers response into result items and appends the narrow search prompt.
     */
    private fun handleProvidersResponse(results: ApiResult.Success<QueryProvidersResponse>) {
        // Example: three matching providers give four items with the prompt last. A null or empty
        // match list gives an empty list with no prompt, and a null numFound counts as 0.
        val response = results.value
        val searchResultsList = ArrayList<SearchListItem>()
        response.matchingItems?.forEach { item ->
            searchResultsList.add(ProviderItemWrapper(item))
        }
        if (searchResultsList.isNotEmpty()) {
            searchResultsList.add(NarrowSearchPrompt(R.string.narrow_search_prompt))
        }
        showResults(searchResultsList, results.value.numFound ?: 0)
    }

    private fun searchProviders(request: SearchRequest) {
        viewModelScope.launch {
            providersJob?.cancelAndJoin()
            providersJob = viewModelScope.launch {
                when (val results = searchRepository.searchProvidersFacet(request)) {
                    is ApiResult.Success -> handleProvidersResponse(results)
                    is ApiResult.Failure -> handleErrorResponse(results)
                }
            }
            providersJob?.join()
        }
    }

    /**
     * Builds the search request for the current facet and filters and dispatches it.
     */
    internal fun runSearch(query: String? = null, location: UserLocation? = null, resetForNew: Boolean = true) {
        // With resetForNew, marker selection and cluster narrowing are dropped and the state turns
        // Loading before the request goes out. clearLocationAndRefresh passes false for its final
        // keyword search and sets Idle itself.
        if (resetForNew) prepareNewSearch()
        if (!locationState.isAreaSearchActive) {
            locationState.clearAreaSearchLocation()
        }
        // Only a null query falls back. An explicit query is trimmed; otherwise the last request's
        // query is reused; otherwise "" is used. A blank query becomes "" and does not fall back.
        val queryTerm = query?.trim() ?: lastRequest?.query?.trim() ?: ""
        val facet = Facet(name = currentFacet)
        val filters = queryTerm.buildQueryFilters()
        // Always one page: skip 0 and at most 2000 items, with no distance unless a location is
        // given below.
        var request = SearchRequest(query = queryTerm, facet = facet, filters = filters, take = 2000, skip = 0)

        // Both coordinates are needed. Example: latitude 40.0 and longitude -75.5 give near "40.0,
        // -75.5", with distance set to searchRadius.
        if (location?.latitude != null && location.longitude != null) {
            request = request.copy(distance = searchRadius, near = "${location.latitude}, ${location.longitude}")
        }

        // Stored and persisted before dispatch, so a search that only emits
        // map_search_choose_facet still supplies the fallback query for the next runSearch.
        lastRequest = request
        persistState()
        dispatchSearch(request)
    }

    private fun getFilterKeys(): List<String> {
        val keys = ArrayList<String>()
        for ((key, _) in extraFilters) {
            keys.add(key)
        }
        return keys
    }

    private fun searchWithAreaLocation() {
        runSearch(queryFlow.value, locationState.locationFlow.value)
        filtersExpandedFlow.value = false
    }

    /**
     * Resets marker selection before a new search request and shows the loading state.
     */
    private fun prepareNewSearch() {
        onMarkerClick(null)
        setClusterIndices(null)
        val markers = markersFlow.value
        if (markers != null && markers.isEmpty()) {
            clearMarkers()
        }
        searchStateFlow.value = SearchState.SearchStateLoading
    }

    /**
     * Uses safe casts: a mismatched wrapper, a provider item or an unknown type gives null.
     * isPrimary picks the primary or the secondary call to action.
     */
    private fun itemAction(item: SearchListItem, isPrimary: Boolean = true): ApiCallToAction? {
        val data: LocationsFacetSearchMatchingItem? = when (item.itemType) {
            1 -> (item as? HospitalItemWrapper)?.matchingItem
            2 -> (item as? UrgentCareItemWrapper)?.matchingItem
            3 -> (item as? AllLocationsItemWrapper)?.matchingItem
            7 -> (item as? EmergencyCareItemWrapper)?.matchingItem
            else -> null
        }
        return if (isPrimary) data?.primaryCallToAction else data?.secondaryCallToAction
    }

    /**
     * Searches the visible map area, using a radius derived from the visible bounds.
     */
    private fun searchArea(location: UserLocation?) {
        // The distance between the northeast and southwest corners is the diagonal of the visible
        // area, and the radius is 40 percent of it. Example: a 25-mile diagonal gives a 10-mile
        // radius. Without visible bounds, nothing is searched.
        val distance = visibleBounds?.let { bounds ->
            GeocoderHelper.distanceInMiles(
                GeocoderHelper.createLocation(bounds.northeast.latitude, bounds.northeast.longitude),
                GeocoderHelper.createLocation(bounds.southwest.latitude, bounds.southwest.longitude),
            )
        }
        if (distance != null) {
            searchRadius = distance * 0.4
            runSearch(queryFlow.value, location)
        }
    }

    private fun applyQueryText(query: String?) {
        if (queryFlow.value != query) {
            queryFlow.value = query
        }
    }

    /**
     * Gets the extra filters that have values, or null when there are none.
     */
    private fun getActiveFilters(): List<QueryFilter>? {
        // Example: {"": null values, "Languages": [A], "Gender": []} gives [Languages]. When no
        // filter has values, the result is null, not an empty list.
        val filters = ArrayList<QueryFilter>()
        for ((_, filter) in extraFilters) {
            if (!filter.value.isNullOrEmpty()) {
                filters.add(filter)
            }
        }
        return if (filters.isEmpty()) null else filters
    }

    /**
     * Returns "Urgent Care" when the location name contains it, otherwise the current facet.
     */
    private fun getItemFacetName(item: LocationsFacetSearchMatchingItem): String {
        val name = item.name
        if (name != null && name.contains("Urgent Care", true)) {
            return "Urgent Care"
        }
        return currentFacet
    }

    private fun toFacetTitle(facet: String): String = when (facet) {
        "Urgent Care Centers" -> "Urgent Care"
        "Emergency Department" -> "Emergency Care"
        else -> facet
    }

    private fun setClusterIndices(indices: List<Int>?) {
        clusterIndicesFlow.value = indices?.takeIf { it.isNotEmpty() }
    }

    /**
     * Updates the selected marker and the icons of the previous and new selection.
     */
    private fun updateSelectedMarker(galmeroMarker: GalmeroMapMarker?) {
        val marker = galmeroMarker?.marker
        val title = marker?.title
        // The marker title holds the result number and must parse as an Int; a null or blank
        // title, or no marker, uses 1.
        val number: Int? = if (title != null && title.isNotBlank()) {
            marker.title?.toInt()
        } else {
            1
        }
        val isSelected = galmeroMarker?.isSelected == true
        // On selection, the previously selected marker is first redrawn unselected with its own
        // number and its stored location type, falling back to the new marker's type.
        if (isSelected) {
            selectedMarkerFlow.value?.title?.let { previousTitle ->
                val previousNumber = previousTitle.toInt()
                selectedMarkerFlow.value?.let { previousMarker ->
                    previousMarker.updateMarkerIcon(
                        application,
                        false,
                        previousNumber,
                        selectedMarkerId.value ?: galmeroMarker?.locationType,
                    )
                }
            }
            // Stored so the next selection can redraw this marker; anything whose isSelected is
            // not true clears all three.
            selectedMarkerId.value = galmeroMarker?.locationType
            selectedMarkerSubtitle.value = galmeroMarker?.address
            selectedMarkerFlow.value = marker
        } else {
            selectedMarkerId.value = null
            selectedMarkerSubtitle.value = null
            selectedMarkerFlow.value = null
        }
        marker.updateMarkerIcon(application, isSelected, number, galmeroMarker?.locationType)
    }

    /**
     * Publishes the results according to the current search type.
     */
    private fun showResults(results: List<SearchListItem>, numOfItemsFound: Int = 0) {
        // Markers are emptied first, so each layout starts from an empty copy. Empty results end
        // as Success unless this is a location query outside area search, which widens the radius
        // instead. Non-empty results go to the keyword or grouped layout; with searchType NONE,
        // only the marker clearing takes effect.
        clearMarkers()
        if (results.isEmpty() && (searchType != SearchType.QUERY_WITH_LOCATION || locationState.isAreaSearchActive)) {
            searchStateFlow.value = SearchState.SearchStateSuccess(results, numOfItemsFound)
            resultsFlow.value = emptyList()
        } else if (results.isEmpty() && searchType == SearchType.QUERY_WITH_LOCATION) {
            clearLocationAndRefresh()
        } else if (results.isNotEmpty() && searchType == SearchType.KEYWORD_QUERY) {
            showKeywordResults(results, numOfItemsFound)
        } else if (results.isNotEmpty() &&
            (searchType == SearchType.QUERY_WITH_LOCATION || searchType == SearchType.USER_DEFINED_FILTERED_QUERY ||
                searchType == SearchType.USER_DEFINED_AREA_QUERY)
        ) {
            showGroupedResults(results, numOfItemsFound)
        }
    }

    /**
     * Maps ApiResult failures to SearchState for UI error handling.
     */
    private fun handleErrorResponse(error: ApiResult.Failure) {
        // Cancelled and unspecified failures show no error: the state goes back to Idle.
        searchStateFlow.value = when (error) {
            is ApiResult.Failure.ErrorDetails, is ApiResult.Failure.Error, is ApiResult.Failure.Server -> SearchState.SearchStateFailure(R.string.map_search_server_error)
            is ApiResult.Failure.NetworkTimeoutFailure -> SearchState.SearchStateFailure(R.string.map_search_timeout_error, false)
            is ApiResult.Failure.GeneralFailure -> SearchState.SearchStateFailure(R.string.map_search_general_error)
            is ApiResult.Failure.CoroutineCancellation, ApiResult.Failure.Unspecified -> SearchState.SearchStateIdle
        }
    }

    private fun dispatchSearch(request: SearchRequest) {
        // Any facet other than the two known names, the initial "" included, sends no request and
        // emits map_search_choose_facet.
        when (currentFacet) {
            "Locations" -> searchLocations(request)
            "Providers" -> searchProviders(request)
            else -> viewModelScope.launch { messageResIdChannel.emit(R.string.map_search_choose_facet) }
        }
    }

    /**
     * Repeats the search for the current search type.
     */
    private fun restoreSearch() {
        // Area and filtered queries both become FILTERED and search around locationState.location;
        // without it, only map_search_no_location is emitted. Other types repeat an area search if
        // one is active, else run a keyword search with the current query.
        when (searchType) {
            SearchType.USER_DEFINED_AREA_QUERY, SearchType.USER_DEFINED_FILTERED_QUERY -> {
                searchType = SearchType.USER_DEFINED_FILTERED_QUERY
                val location = locationState.location.value
                if (location != null) {
                    runSearch(queryFlow.value, location)
                } else {
                    viewModelScope.launch { messageResIdChannel.emit(R.string.map_search_no_location) }
                }
            }

            else -> {
                if (locationState.isAreaSearchActive) {
                    searchWithAreaLocation()
                } else {
                    searchWithQuery(queryFlow.value)
                }
            }
        }
    }

    private fun updateBounds(boundsBuilder: LatLngBounds.Builder) {
        // LatLngBounds.Builder.build throws IllegalStateException when no point was included; the
        // camera target then becomes null.
        boundsFlow.value = try {
            boundsBuilder.build()
        } catch (e: IllegalStateException) {
            Timber.e("IllegalStateException: No Points Included " + e.message)
            null
        }
    }

    /**
     * filterWrappersByQuery calls this only for headers, so when two headers end up adjacent, the
     * first one, which matched no options, is dropped. Example: [H1, H2] becomes [H2].
     */
    private fun appendWrapper(
        itemsList: MutableList<FilterItemWrapper>,
        newItem: FilterItemWrapper,
    ): MutableList<FilterItemWrapper> {
        itemsList.add(newItem)
        return removeEmptyHeader(itemsList)
    }

    /**
     * Drops a header left at the end of the list without options.
     */
    private fun removeTrailingHeader(itemsList: MutableList<FilterItemWrapper>): MutableList<FilterItemWrapper> {
        // Needed after filterWrappersByQuery's loop, since appendWrapper drops an empty header
        // only once another header follows it.
        if (itemsList.isNotEmpty() && itemsList.last().itemType == 0) {
            itemsList.removeAt(itemsList.lastIndex)
        }
        return itemsList
    }

    private fun applySearchParams(facet: String?, query: String?) {
        applyQueryText(query)
        setFacet(facet)
        searchParamsApplied.value = true
    }

    /**
     * Drops the item before the last one when both have the same type, i.e. a header without options.
     */
    private fun removeEmptyHeader(itemsList: MutableList<FilterItemWrapper>): MutableList<FilterItemWrapper> {
        if (itemsList.size > 1) {
            val index = itemsList.lastIndex - 1
            if (itemsList.last().itemType == itemsList[index].itemType) {
                itemsList.removeAt(index)
            }
        }
        return itemsList
    }

    private fun isToggleFilter(filter: Filter): Boolean {
        val values = filter.values
        // A filter counts as a toggle when its values contain the string "true"; null values mean
        // it is not a toggle.
        return values != null && values.contains("true")
    }

    /**
     * Clears markers.
     */
    private fun clearMarkers() {
        markersFlow.value = emptyList()
    }

    private fun canSearch(): Boolean = !mapMovedByUser.value

    /**
     * Checks if two locations are within 50 feet of each other.
     */
    private fun isNearby(first: LatLng, second: LatLng): Boolean = SphericalUtil.computeDistanceBetween(first, second) * 3.28084 < 50

    /**
     * Maps the locations response into result items for the current location filter and
     * appends the narrow search prompt.
     */
    private fun handleLocationsResponse(results: ApiResult.Success<QueryLocationsResponse>) {
        val response = results.value
        val searchResultsList = ArrayList<SearchListItem>()
        // The location filter picks one wrapper class for every item in the response; only these
        // three values add items.
        response.matchingItems?.forEach { item ->
            when (locationFacetFilter) {
                "" -> searchResultsList.add(AllLocationsItemWrapper(item))
                "Urgent Care" -> searchResultsList.add(UrgentCareItemWrapper(item))
                "Emergency Care" -> searchResultsList.add(HospitalItemWrapper(item))
            }
        }
        if (searchResultsList.isNotEmpty()) {
            searchResultsList.add(NarrowSearchPrompt(R.string.narrow_search_prompt))
        }
        showResults(searchResultsList, results.value.numFound ?: 0)
    }

    /**
     * A null key becomes "". An item starts checked when extraFilters already holds its key, so a
     * restored selection reappears.
     */
    private fun toFilterItems(filters: List<Filter>): List<FilterItem> {
        val items = ArrayList<FilterItem>()
        for (filter in filters) {
            items.add(
                FilterItem(
                    filter.key ?: "",
                    isToggleFilter(filter),
                    filterWrappers(filter),
                    extraFilters.keys.contains(filter.key),
                )
            )
        }
        return items
    }

    /**
     * Builds the query filters for the request from the facet filter, the extra filters and,
     * for the Locations facet, the filters for the query term.
     */
    private fun String.buildQueryFilters(): List<QueryFilter> {
        // Order: the facet filter, then the active extra filters, then the query's own filters for
        // Locations only. Example: the Urgent Care facet, a Languages filter and query text give
        // urgentCareFilter, Languages, then filtersForQuery(text).
        val queryFilters = ArrayList<QueryFilter>()

        if (!facetQueryFilter.value.isNullOrEmpty()) {
            queryFilters.add(facetQueryFilter)
        }

        val activeFilters = getActiveFilters()
        if (!activeFilters.isNullOrEmpty()) {
            queryFilters.addAll(activeFilters)
        }

        if (currentFacet == "Locations") {
            queryFilters.addAll(filtersForQuery(this))
        }

        return queryFilters
    }

    /**
     * Shows results around a location; providers are kept only within the search radius.
     */
    private fun showGroupedResults(results: List<SearchListItem>, numOfItemsFound: Int) {
        // Starts from the markers showResults just cleared, so only this response's markers are
        // published.
        val markers = markersFlow.value?.toMutableList()
        val listItems = ArrayList<SearchListItem>()
        val bounds = LatLngBounds.Builder()
        val processedLocations = ArrayList<LatLng>()

        // index is listItems.size before the item is added, so it matches the item's final
        // position in resultsFlow.
        results.forEach { searchWrapper ->
            val index = listItems.size
            when (searchWrapper.itemType) {
                // A provider is kept only when at least one of its locations lies within
                // searchRadius of the area location. A location at coordinates already marked adds
                // this index to that marker; no 50-foot merging happens here.
                0 -> {
                    val data = searchWrapper.getData<ProvidersFacetSearchMatchingItem>()
                    for (location in data.items()) {
                        val mapMarker = location.toGalmeroMapMarker(index)
                        val areaLocation = locationState.locationFlow.value
                        val distance = GeocoderHelper.distanceInMiles(
                            areaLocation?.location,
                            GeocoderHelper.createLocation(mapMarker.latitude, mapMarker.longitude),
                        )
                        if (distance < searchRadius) {
                            if (processedLocations.contains(mapMarker.latLng)) {
                                markers?.forEach { item ->
                                    if (item.latLng == mapMarker.latLng) {
                                        item.index += index
                                    }
                                }
                            } else {
                                processedLocations.add(mapMarker.latLng)
                                markers?.add(mapMarker)
                                bounds.include(mapMarker.latLng)
                            }
                            if (!listItems.contains(searchWrapper)) {
                                listItems.add(searchWrapper)
                            }
                        }
                    }
                }

                // Location items are always listed, even without a marker, and missing coordinates
                // become 0.0. An exact repeat, or a point within 50 feet of an existing marker,
                // adds this index to each such marker; otherwise the point gets its own marker.
                1, 2, 3 -> {
                    val data = searchWrapper.getData<LocationsFacetSearchMatchingItem>()
                    listItems.add(searchWrapper)
                    for (location in data.getMatchingItems()) {
                        val matchedLatLng = LatLng(location.latitude ?: 0.0, location.longitude ?: 0.0)
                        var isNewLocation: Boolean
                        // Example: a provider at list position 0 marks point X; a location at
                        // position 1 at X then adds 1 to that marker's index instead of creating a
                        // second marker.
                        if (processedLocations.contains(matchedLatLng)) {
                            markers?.forEach { item ->
                                if (item.latLng == matchedLatLng) {
                                    item.index += index
                                }
                            }
                            isNewLocation = false
                        } else {
                            isNewLocation = true
                        }
                        if (isNewLocation && markers != null) {
                            for (item in markers) {
                                if (isNearby(item.latLng, matchedLatLng)) {
                                    item.index += index
                                    isNewLocation = false
                                }
                            }
                        }
                        if (isNewLocation) {
                            processedLocations.add(matchedLatLng)
                            bounds.include(matchedLatLng)
                            markers?.add(location.toGalmeroMapMarker(index))
                        }
                    }
                }
            }
        }

        if (canSearch()) {
            updateBounds(bounds)
        }

        // Markers go out first, then the Success state and the list, all built from the kept items
        // only; numOfItemsFound still reports the server count.
        markersFlow.value = markers
        searchStateFlow.value = SearchState.SearchStateSuccess(listItems, numOfItemsFound)
        resultsFlow.value = listItems

        if (canSearch() && locationState.hasCoordinates()) {
            setMapMovedByUser(false)
        }
    }

    /**
     * Shows keyword search results and their markers.
     */
    private fun showKeywordResults(results: List<SearchListItem>, numOfItemsFound: Int) {
        // Unlike showGroupedResults, every result is listed, index is the position in the full
        // results, no radius check applies, and 50-foot merging covers providers too. Example: a
        // provider at X and a location 20 feet away share one marker.
        val markers = markersFlow.value?.toMutableList()
        val bounds = LatLngBounds.Builder()
        val processedLocations = ArrayList<LatLng>()
        var matchedLocations: List<ItemLocation> = emptyList()
        searchStateFlow.value = SearchState.SearchStateSuccess(results, numOfItemsFound)

        results.forEachIndexed { index, searchWrapper ->
            val hasLocations = when (searchWrapper.itemType) {
                0 -> {
                    matchedLocations = searchWrapper.getData<ProvidersFacetSearchMatchingItem>().items()
                    true
                }

                1, 2, 3 -> {
                    matchedLocations = searchWrapper.getData<LocationsFacetSearchMatchingItem>().getMatchingItems()
                    true
                }

                8 -> false
                else -> true
            }
            if (hasLocations) {
                for (location in matchedLocations) {
                    val matchedLatLng = LatLng(location.latitude ?: 0.0, location.longitude ?: 0.0)
                    var isNewLocation: Boolean
                    if (processedLocations.contains(matchedLatLng)) {
                        markers?.forEach { item ->
                            if (item.latLng == matchedLatLng) {
                                item.index += index
                            }
                        }
                        isNewLocation = false
                    } else if (markers != null) {
                        isNewLocation = true
                        for (item in markers) {
                            if (isNearby(item.latLng, matchedLatLng)) {
                                item.index += index
                                isNewLocation = false
                            }
                        }
                    } else {
                        isNewLocation = true
                    }
                    if (isNewLocation) {
                        processedLocations.add(matchedLatLng)
                        bounds.include(matchedLatLng)
                        markers?.add(location.toGalmeroMapMarker(index))
                    }
                }
            }
        }

        if (canSearch()) {
            updateBounds(bounds)
        }

        markersFlow.value = markers
        resultsFlow.value = results
        // Unlike the grouped layout, this always resets the moved flag, so the next results refit
        // the camera.
        setMapMovedByUser(false)
    }

    /**
     * Fits the bounds to all markers and updates the given marker's selection.
     */
    private fun deselectMarker(marker: GalmeroMapMarker?) {
        // Fits the camera to every marker, giving null bounds when there are none. It then clears
        // the selection, since updateSelectedMarker treats a marker whose isSelected is not true
        // as a deselection, and drops cluster narrowing.
        viewModelScope.launch {
            markersFlow.value?.let { markers ->
                val boundsBuilder = LatLngBounds.Builder()
                for (item in markers) {
                    boundsBuilder.include(item.latLng)
                }
                updateBounds(boundsBuilder)
            }
            updateSelectedMarker(marker)
            setClusterIndices(null)
        }
    }

    /**
     * Doubles the search radius and repeats the search until it reaches 80, then falls back
     * to a keyword search without location.
     */
    private fun clearLocationAndRefresh() {
        // Example from the 10-mile start: 10 → 20 → 40 → 80, for three repeated searches; at 80,
        // the next empty result falls back. Each retry reuses the last query and needs
        // locationState.location; without it, the radius still doubles but nothing is searched.
        if (searchRadius < 80.0) {
            Timber.d("expand search area radius")
            searchRadius *= 2
            locationState.location.value?.let { location ->
                runSearch(null, location)
            }
        } else {
            Timber.d("finished expanding search area radius")
            // resetForNew false skips setting Loading. The response is handled after these lines
            // run, so it finds KEYWORD_QUERY and is laid out as keyword results.
            runSearch(queryFlow.value, null, false)
            searchStateFlow.value = SearchState.SearchStateIdle
            searchType = SearchType.KEYWORD_QUERY
            searchRadius = MIN_DISTANCE
            persistState()
        }
    }

    /**
     * Example: headers A [x, y] and B [z] flatten to [header A, x, y, header B, z].
     */
    private fun headerWrappers(filter: Filter): List<FilterItemWrapper> {
        val wrappers = ArrayList<FilterItemWrapper>()
        filter.headers?.forEach { header ->
            wrappers.add(FilterItemHeaderWrapper(title = header.name))
            for (value in header.values) {
                wrappers.add(FilterItemOptionWrapper(optionName = value))
            }
        }
        return wrappers
    }

    private fun filterWrappers(filter: Filter): List<FilterItemWrapper> {
        // Uses flat options only when there are no headers but there are values; otherwise uses
        // headers, which give an empty list when null.
        if (filter.headers.isNullOrEmpty() && !filter.values.isNullOrEmpty()) {
            return optionWrappers(filter)
        }
        return headerWrappers(filter)
    }

    private fun optionWrappers(filter: Filter): List<FilterItemWrapper> {
        val wrappers = ArrayList<FilterItemWrapper>()
        filter.values?.forEach { value ->
            wrappers.add(FilterItemOptionWrapper(optionName = value))
        }
        return wrappers
    }

    private fun setFacet(facet: String?) {
        // Both calls launch coroutines, and the fields below are set synchronously right after.
        // Names not listed change only currentFacet and keep the previous locationFacetFilter and
        // facetQueryFilter.
        emitFacetTitle(facet)
        fetchSearchResults(facet)
        // No facet (the find care tab) and unknown facet names (Articles, Events) are Locations at
        // once, as fetchSearchResults treats them, so a search before the facets load does not ask
        // for a facet.
        when (facet) {
            "Find A Provider", "Providers" -> {
                currentFacet = "Providers"
                locationFacetFilter = ""
                facetQueryFilter = defaultFilter
            }

            "Locations", null -> {
                currentFacet = "Locations"
                locationFacetFilter = ""
                facetQueryFilter = defaultFilter
            }

            "Urgent Care Centers" -> {
                currentFacet = "Locations"
                locationFacetFilter = "Urgent Care"
                facetQueryFilter = urgentCareFilter
            }

            "Emergency Care" -> {
                currentFacet = "Locations"
                locationFacetFilter = "Emergency Care"
                facetQueryFilter = emergencyFilter
            }

            else -> currentFacet = "Locations"
        }
    }

    private fun toLocationFilterItems(facets: List<Facet>): List<FilterItem> {
        // Takes the first facet named Locations; if there is none, there are no items. The cache
        // is replaced either way.
        val locationFacets = facets.filter { it.name == "Locations" }
        val filters = locationFacets.getOrNull(0)?.filters ?: emptyList()
        val items = toFilterItems(filters)
        filterItems.clear()
        filterItems.addAll(items)
        return items
    }

    /**
     * Builds the provider filter items, adding the virtual care filter when the feature is
     * active and missing, or removing virtual care filters when it is inactive.
     */
    private fun toProviderFilterItems(facets: List<Facet>): List<FilterItem> {
        // Virtual care filters are recognised by their key, lowercased with Locale.ROOT, appearing
        // in VirtualCareTerms.presetTerms. The cache is replaced with the final list.
        val filters = facets.firstOrNull { it.name == "Providers" }?.filters ?: emptyList()
        val items = ArrayList<FilterItem>()
        items.addAll(toFilterItems(filters))
        if (FeatureFlags.VirtualCare.isActive) {
            val hasVirtualCare = items.any { item ->
                VirtualCareTerms.presetTerms.contains(item.key.lowercase(Locale.ROOT))
            }
            if (!hasVirtualCare) {
                items.add(VirtualCareDefaults.createFilterItem())
            }
        } else {
            items.removeIf { item -> VirtualCareTerms.presetTerms.contains(item.key.lowercase(Locale.ROOT)) }
        }
        filterItems.clear()
        filterItems.addAll(items)
        return items
    }

    private fun clearSelection() {
        onMarkerClick(null)
    }

    /**
     * Keeps the options containing the query and the headers that still have options.
     */
    fun filterWrappersByQuery(query: String, itemsList: List<FilterItemWrapper>): List<FilterItemWrapper> {
        // Example: [H1, a1, H2, b1] with query "a" keeps H1 and a1, drops b1, then removes the
        // trailing H2, giving [H1, a1]. Matching ignores case, types other than 0 and 1 are
        // dropped, and an empty query returns the same list.
        if (query.isEmpty()) return itemsList
        var filtered: MutableList<FilterItemWrapper> = ArrayList()
        for (wrapper in itemsList) {
            if (wrapper.itemType == 0) {
                filtered = appendWrapper(filtered, wrapper)
                continue
            }
            if (wrapper.itemType == 1) {
                val data = wrapper.getData<String>()
                if (data.contains(query, true)) {
                    filtered.add(wrapper)
                }
            }
        }
        return removeTrailingHeader(filtered)
    }

    /**
     * Gets the filter items, marked as checked when an extra filter exists for their key.
     */
    fun getFilteredFilterItems(): List<FilterItem> {
        // Returns copies. A cached item already checked stays checked through copy(), and one
        // whose key is now in extraFilters is marked checked.
        if (filterItems.isEmpty()) return emptyList()
        val activeKeys = getFilterKeys()
        val items = ArrayList<FilterItem>()
        for (item in filterItems) {
            items.add(if (activeKeys.contains(item.key)) item.copy(isAlreadyChecked = true) else item.copy())
        }
        return items
    }

    fun restoreAreaSearch() {
        // Acts only when the previous instance saved an active area search; the saved location may
        // be null.
        if (searchActiveFlow.value) {
            locationState.setAreaSearchLocation(areaLocationFlow.value)
        }
    }

    fun searchThisArea() {
        // Marks the map as moved first, so area results keep the user's camera; the flag stays set
        // after grouped results.
        setMapMovedByUser(true)
        viewModelScope.launch {
            loadingState.wrap {
                // searchType is set before searchArea so the response is laid out as grouped
                // results and onSheetSlide ignores sheet movement meanwhile.
                searchType = SearchType.USER_DEFINED_AREA_QUERY
                searchArea(locationState.locationFlow.value)
            }
        }
    }

    fun onSheetSlide(height: Int, offset: Float) {
        if (searchType != SearchType.USER_DEFINED_AREA_QUERY) {
            sheetOffsetFlow.value = Pair(height, offset)
        }
    }

    fun setSearchParams(params: SearchParams?) {
        if (params != null) {
            searchParamsFlow.value = params
            applySearchParams(params.facet, params.query)
        }
    }

    fun setAutoSearchEnabled(enabled: Boolean) {
        shouldAutoSearch = enabled
    }

    fun emitFacetTitle(facet: String? = currentFacet) {
        if (facet != null) {
            viewModelScope.launch {
                queryChannel.emit(toFacetTitle(facet))
            }
        }
    }

    fun updateVisibleBounds(bounds: LatLngBounds?) {
        visibleBounds = bounds
    }

    fun setMapMovedByUser(enable: Boolean) {
        mapMovedByUser.value = enable
    }

    fun trackFilterSelection(filter: FilterItem, selected: List<String> = emptyList()) {
        val types = AnalyticsViewTypes.ADVANCEDSEARCHFILTERVIEW
        // Selected values without the surrounding list brackets
        fun selectedText() = selected.toString().substring(1, selected.toString().length - 1).truncate()

        // Matches on the lowercased key. Example: selected [A, B] prints as "[A, B]" and becomes
        // "A, B" before truncate; an empty selection gives "". Unlisted keys log only the
        // truncated key as content.
        val params = when (filter.key.lowercase(Locale.ROOT)) {
            "specialty", "medical offices" -> mutableMapOf(
                AnalyticsParamTypes.ItemName to AnalyticsValues.FilterSpecialty.eventName,
                AnalyticsParamTypes.Content to selectedText(),
            )

            "gender" -> mutableMapOf(
                AnalyticsParamTypes.ItemName to AnalyticsValues.FilterGender.eventName,
                AnalyticsParamTypes.Content to selectedText(),
            )

            "galmero medical group" -> mutableMapOf(
                AnalyticsParamTypes.ItemName to AnalyticsValues.FilterGalmeroMedicalGroup.eventName,
            )

            "other locations" -> mutableMapOf(
                AnalyticsParamTypes.ItemName to AnalyticsValues.FilterLocationType.eventName,
                AnalyticsParamTypes.Content to selectedText(),
            )

            "languages" -> mutableMapOf(
                AnalyticsParamTypes.ItemName to AnalyticsValues.FilterLanguage.eventName,
                AnalyticsParamTypes.Content to selectedText(),
            )

            "online scheduling" -> mutableMapOf(
                AnalyticsParamTypes.ItemName to AnalyticsValues.FilterOnlineScheduling.eventName,
            )

            else -> mutableMapOf(AnalyticsParamTypes.Content to filter.key.truncate())
        }
        trackAnalyticClickEvent(types, HashMap<Any, Any>(params))
    }

    fun refreshSearch() {
        // Runs only while auto search is on and no marker is selected. With extra filters present,
        // it repeats an area search unless offline, otherwise a keyword search; with none,
        // restoreSearch replays the current search type.
        if (shouldAutoSearch && selectedMarkerFlow.value == null) {
            if (extraFilters.isNotEmpty()) {
                if (locationState.isAreaSearchActive && sheetStateFlow.value != ConnectionState.OfflineState) {
                    searchWithAreaLocation()
                } else {
                    searchWithQuery(queryFlow.value)
                }
            } else {
                restoreSearch()
            }
        }
    }

    fun onClusterClicked(cluster: Cluster<GalmeroMapMarker>) {
        // Example: a cluster of markers whose indices are [0] and [2, 3] fits the camera to both
        // and narrows the list to positions 0, 2 and 3.
        val indices = ArrayList<Int>()
        val boundsBuilder = LatLngBounds.Builder()
        for (marker in cluster.items) {
            boundsBuilder.include(marker.latLng)
            indices.addAll(marker.index)
        }
        updateBounds(boundsBuilder)
        setClusterIndices(indices)
    }

    /**
     * Selects the clicked marker, or deselects it when it is already selected.
     */
    fun onMarkerClick(marker: GalmeroMapMarker?) {
        val selected = selectedMarkerFlow.value
        // Nothing selected and nothing clicked is a no-op. A null marker with a selection present
        // takes the else branch and clears narrowing and selection. Clicking the selected marker
        // again goes through deselectMarker, which also refits the camera.
        if (selected == null && marker == null) return
        if (selected == marker?.marker) {
            deselectMarker(marker?.let { it.withMarker(it.marker, false) })
        } else {
            setClusterIndices(marker?.index)
            updateSelectedMarker(marker)
        }
    }

    fun setBottomSheetState(newState: Int) {
        setSheetStateLocked(true)
        val behavior = bottomSheetFlow.value
        // The state is written only when it differs; a null behavior skips the write but still
        // updates sheetMessageFlow.
        if (behavior == null || behavior.state != newState) {
            bottomSheetFlow.value?.state = newState
        }
        sheetMessageFlow.value = if (newState == BottomSheetBehavior.STATE_EXPANDED) R.string.map_search_show_map else R.string.map_search_show_list
    }

    fun clearSearchParams() {
        if (searchParamsApplied.value) {
            searchParamsFlow.value = SearchParams()
        }
    }

    fun clearMapSelection() {
        // Clears selection and narrowing, marks the map as not moved and drops the camera target,
        // so the next results may refit the camera.
        onMarkerClick(null)
        setClusterIndices(null)
        updateSelectedMarker(null)
        setMapMovedByUser(false)
        boundsFlow.value = null
    }

    fun onSearchDismissed() {
        clearSearchParams()
    }

    fun resetSearch() {
        // Returns to a keyword search with the default facet filter, radius and query.
        // currentFacet is kept, and extraFilters is emptied completely, placeholder entry
        // included.
        searchStateFlow.value = SearchState.SearchStateIdle
        locationFacetFilter = ""
        lastRequest = null
        facetQueryFilter = defaultFilter
        searchRadius = MIN_DISTANCE
        applyQueryText(null)
        searchType = SearchType.KEYWORD_QUERY
        extraFilters.clear()
        persistState()
    }

    /**
     * Stores the filter, or removes it when it has no values, and enables auto search when it changed.
     */
    fun updateExtraFilter(newFilter: QueryFilter) {
        // Read before the change so it can be compared afterwards. Example: adding Languages [A]
        // where none existed stores it and turns auto search on. An empty value list removes the
        // entry, a null name changes nothing, and a null value list is stored as is.
        val previousFilter = extraFilters[newFilter.name]
        // Selection is cleared first, so a following refreshSearch is not blocked by a selected
        // marker.
        clearSelection()
        val values = newFilter.value
        if (values != null && values.isEmpty()) {
            extraFilters.remove(newFilter.name)
        } else {
            val name = newFilter.name
            if (name != null) {
                extraFilters[name] = newFilter
            }
        }
        shouldAutoSearch = previousFilter != extraFilters[newFilter.name]
        persistState()
    }

    /**
     * Navigates to the booking flow for a provider item.
     */
    fun openProviderBooking(providerItem: SearchListItem) {
        // The item is read as a ProvidersFacetSearchMatchingItem. The feature flag picks the
        // compose or the older booking flow, and both start at time selection.
        val item = providerItem.getData<ProvidersFacetSearchMatchingItem>()

        val direction = if (FeatureFlags.BookingFlowV2.isActive) {
            BookingFlowDirections.actionGlobalToComposeBookingFlow(
                item.toProviderUIFromFacetItem(),
                BookingEvent(BookingEventType.TIME_SELECTION),
            )
        } else {
            BookingFlowDirections.actionGlobalToBookingFlow(
                item.toProviderUIFromFacetItem(),
                BookingEvent(BookingEventType.TIME_SELECTION),
            )
        }

        navigate(direction)
    }

    /**
     * Navigates to the filter selection view for the filter item.
     */
    fun openFilterItem(filterItem: FilterItem) {
        val action = AdvancedMapSearchFragmentDirections.actionAdvancedMapSearchFragmentToFilterSelection(filterItem)
        navigate(action)
    }

    /**
     * Navigates to the item details, using the v2 screen when ProfileDetailsV2 is active.
     */
    fun openItemDetails(providerItem: SearchListItem) {
        // Auto search is turned off so a later refreshSearch does not rerun the search.
        shouldAutoSearch = false
        val analytics = buildItemAnalytics(providerItem)
        // Navigation needs both a facet and a URL; type 4, unknown types and items without a URL
        // only log. Any facet other than Providers, Urgent Care included, opens as Locations.
        if (analytics["facet"] != "" && analytics["urlField"] != "") {
            val facet = (analytics["facet"] as? String) ?: ""
            val name = if (facet == "Providers") "Providers" else "Locations"
            val urlField = (analytics["urlField"] as? String) ?: ""
            val primaryAction = itemAction(providerItem)
            val secondaryAction = itemAction(providerItem, false)
            val params = ItemDetailsParams(urlField, primaryAction, secondaryAction, name)
            val action = if (FeatureFlags.ProfileDetailsV2.isActive) {
                AdvancedMapSearchFragmentDirections.actionAdvancedMapSearchFragmentToItemDetailsPagerComposeFragment(params)
            } else {
                AdvancedMapSearchFragmentDirections.actionAdvancedMapSearchFragmentToItemDetailsPagerFragment(params)
            }
            navigate(action)
            return
        }
        Timber.i("Invalid ItemType casting")
    }

    fun clearResults() {
        // Handled like an empty response, so under a location query outside area search, it widens
        // the radius and searches again.
        showResults(emptyList())
    }

    fun onItemSelected(item: SearchListItem): Job = launchMain {
        openItemDetails(item)
    }

    public override fun onCleared() {
        persistState()
        super.onCleared()
    }

    private fun persistState() {
        // Stored values must be types SavedStateHandle can hold, such as Parcelable or
        // Serializable ones. The area location is saved whether or not area search is active;
        // restoreAreaSearch uses it only when the flag is true.
        savedStateHandle[EXTRA_FILTER_LIST_KEY] = extraFilters
        savedStateHandle[FACET_FILER_ENABLED_KEY] = facetQueryFilter
        savedStateHandle[FILTER_HEADER_KEY] = filterItems
        savedStateHandle[AREA_SEARCH_ACTIVE_KEY] = locationState.isAreaSearchActive
        savedStateHandle[AREA_SEARCH_LOCATION_KEY] = locationState.locationFlow.value
        savedStateHandle[CURRENT_DISTANCE_KEY] = searchRadius
    }

    /**
     * Toggles the bottom sheet between half expanded and expanded.
     */
    fun toggleBottomSheet() {
        trackAnalyticClickEvent(AnalyticsViewTypes.ADVANCEDSEARCHFILTERSTACKVIEW)
        // A null behavior, or any state other than 3, 4 and 6, leaves the sheet unchanged.
        val state = bottomSheetFlow.value?.state
        if (state == 3 || state == 4) {
            setBottomSheetState(6)
        } else if (state == 6) {
            setBottomSheetState(3)
        }
    }

    /**
     * Publishes the filter options, with the ones stored in the extra filters checked.
     */
    fun showFilterOptions(filter: FilterItem) {
        val wrappers = ArrayList<FilterItemWrapper>()
        // Example: with Languages selected [A], options A and B come out with A checked and B
        // unchanged, and headers pass through. With no stored selection, the filter's items are
        // published as they are.
        val selected = extraFilters[filter.key]?.value ?: emptyList()
        if (selected.isEmpty()) {
            filterStateFlow.value = FilterResult.Success(filter.items)
            return
        }
        for (wrapper in filter.items) {
            if (wrapper.itemType == 0) {
                wrappers.add(wrapper)
                continue
            }
            if (selected.contains(wrapper.getData<String>())) {
                wrappers.add(FilterItemOptionWrapper(1, wrapper.getData<String>(), true))
                continue
            }
            wrappers.add(wrapper)
        }
        filterStateFlow.value = FilterResult.Success(wrappers)
    }

    fun searchWithQuery(query: String?) {
        // searchType is set before runSearch so the response is laid out by showKeywordResults;
        // the query is published to queryFlow first.
        viewModelScope.launch {
            loadingState.wrap {
                applyQueryText(query)
                searchType = SearchType.KEYWORD_QUERY
                runSearch(query, null, true)
            }
        }
    }


    //region properties

    private suspend fun fetchLocations(req: SearchRequest) {
        val response = loadingState.wrap { searchRepository.searchLocations(req) }
        when (response) {
            is ApiResult.Failure -> {
                // A cancelled job or a cancelled coroutine is not reported as a failure
                if (locationsJob != null && locationsJob?.isCancelled == true || response is ApiResult.Failure.CoroutineCancellation) {
                    Timber.i("fetchLocations search query [CANCELLED]")
                } else {
                    handleErrorResponse(response)
                }
            }
            is ApiResult.Success -> handleLocationsResponse(response)
        }
    }

    private suspend fun fetchProviders(req: SearchRequest) {
        val resp = loadingState.wrap { searchRepository.searchProvidersFacet(req) }
        when (resp) {
            is ApiResult.Failure -> {
                // A cancelled job or a cancelled coroutine is not reported as a failure
                if (providersJob != null && providersJob?.isCancelled == true || resp is ApiResult.Failure.CoroutineCancellation) {
                    Timber.i("fetchProviders search query [CANCELLED]")
                } else {
                    handleErrorResponse(resp)
                }
            }
            is ApiResult.Success -> handleProvidersResponse(resp)
        }
    }

    //endregion

    //region filters

    object FilterItemMatcher : (FilterItem) -> Boolean {
        override fun invoke(item: FilterItem): Boolean {
            // lowercase() uses the invariant locale, so this matches the same keys as the
            // Locale.ROOT checks in toProviderFilterItems.
            return item.key.lowercase() in VirtualCareTerms.presetTerms
        }
    }

    // endregion

    //region map

    private fun deliverResults(results: List<GalmeroMapMarker>) {
        mapController?.replaceMarkers(results)
    }

    //endregion

    //region search

    internal suspend fun executeSearchQuery(query: String) {
        // The radius goes back to 10 miles unless an area search is active now or was restored as
        // active, so a plain query does not inherit an expanded radius.
        if (!searchActiveFlow.value && !locationState.isAreaSearchActive) {
            searchRadius = 10.0
        }
        applyQueryText(query)
        filtersExpandedFlow.value = false
        // A known address or an area search makes this a location query. Otherwise it is a keyword
        // query, and the stored location is cleared after the request starts.
        if (locationState.hasAddress() || locationState.isAreaSearchActive) {
            searchType = SearchType.QUERY_WITH_LOCATION
            when (val displayState = locationState.getLocationDisplayState(application.baseContext)) {
                is LocationState.CurrentUserLocation -> {
                    runSearch(query, displayState.userLocation)
                    if (!mapReady) {
                        displayState.userLocation.also {
                            locationState.setNewLocation(it, false)
                        }
                    }
                }
                is LocationState.LocationRequestFailure -> {
                    // On a location failure, the error message is emitted and the query runs
                    // without a location, still typed as a location query.
                    viewModelScope.launch {
                        messageResIdChannel.emit(displayState.error)
                    }
                    runSearch(query)
                }
                is LocationState.LocationUnavailable -> {
                    locationState.locationFlow.value?.let { location ->
                        runSearch(query, location)
                    }
                }
                else -> {}
            }
        } else {
            searchType = SearchType.KEYWORD_QUERY
            runSearch(query)
            locationState.clearLocation()
        }
    }

    //endregion

    //region list item callback

    internal suspend fun trackProviderSelection(clickedItem: SearchListItem) {
        val searchResult = clickedItem.getData<ProvidersFacetSearchMatchingItem>()
        // Visit types without an id are dropped, and name and specialty fields are truncated
        // before going into the analytics parameters.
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
