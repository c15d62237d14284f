/*
 * Drives the search screen through state flows: the UI sends intents to dispatchIntent, which
 * starts a coroutine that calls the search repository and publishes a SearchState into
 * resultState. All network work goes through runSearch, so a newer global, type-ahead or services
 * request cancels the one still running. The current term lives in searchTextState and is read
 * when a submit, retry, facet choice or services page runs. Facets are fetched on the first global
 * search that finds none cached, and the cached list drives showFacetsFlow. Leaving for item
 * details or the map search sets a flag that consumePendingNavigation returns once.
 */
package org.galmero.physicianfinder.ui.search

import android.app.Activity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.compose.uimodels.search.FacetUI
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.SearchHeaderResult
import org.galmero.physicianfinder.data.model.SearchHeaderResultWithTitle
import org.galmero.physicianfinder.data.model.getfacet.Facet
import org.galmero.physicianfinder.data.repository.SearchRepository
import org.galmero.physicianfinder.data.repository.SearchRequest
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.LocationStateHolder
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams
import org.galmero.physicianfinder.ui.search.adapterv2.AdapterItem
import org.galmero.physicianfinder.ui.search.adapterv2.SearchResultHeaderWrapper
import org.galmero.physicianfinder.ui.search.adapterv2.SearchResultWrapper
import org.galmero.physicianfinder.ui.search.adapterv2.TypeAheadHeaderWrapper
import org.galmero.physicianfinder.ui.search.adapterv2.TypeAheadItemWrapper
import org.galmero.physicianfinder.ui.search.mapsearch.SearchParams
import org.galmero.physicianfinder.ui.search.mapsearch.SearchType

/**
 * The search screen: global search over every facet, type-ahead while typing, the services facet
 * page by page, and the facet buttons that open the map search.
 */
class SearchViewModel : BaseViewModel() {
    /**
     * Resolved lazily through Koin on first use.
     */
    private val searchRepository: SearchRepository by inject()
    /**
     * Supplies the last known location for global search; with no location, the request carries
     * null coordinates.
     */
    val connectivity: LocationStateHolder by inject()

    /**
     * Starts as Idle; isIdle, isDisplayingItem and showNoResults all read this one value.
     */
    val resultState = MutableStateFlow<SearchState>(SearchState.Idle)
    val searchTextState = MutableStateFlow("")
    /**
     * Set true when a runSearch block starts and false when it returns normally.
     */
    val loadingFlow = MutableStateFlow(false)
    val initialLoading = MutableStateFlow(false)
    val messageEvents = MutableSharedFlow<String>()
    val facetsState = MutableStateFlow<List<FacetUI>>(emptyList())
    val searchTypeState = MutableStateFlow(SearchType.GLOBAL_SEARCH)
    /**
     * Stays false while facetsState is empty and turns true once loadFacets stores any list, even
     * one holding only the "Top" entry.
     */
    val showFacetsFlow: StateFlow<Boolean> = facetsState.map { it.isNotEmpty() }.stateInScopeOrDefault(false)

    /**
     * Changed only through setSubmitted; submitting a search does not touch it.
     */
    var isSubmitted = false
        private set
    private var pendingNavigation = false
    /**
     * Zero-based index of the next services page to request.
     */
    private var servicesPage = 0
    /**
     * The one search coroutine in flight; runSearch, resetSearch and clearSearch cancel it.
     */
    private var searchJob: Job? = null

    val isIdle: Boolean get() = resultState.value is SearchState.Idle

    fun setSubmitted(submitted: Boolean) {
        isSubmitted = submitted
    }

    // The screen shows an item once a search has produced results in this activity.
    fun isDisplayingItem(activity: Activity): Boolean = !activity.isFinishing && resultState.value !is SearchState.Idle

    /**
     * The Failure check matters only when the activity is finishing, because Failure is already
     * non-Idle for isDisplayingItem.
     */
    fun isResultsOrDisconnected(activity: Activity): Boolean =
        isDisplayingItem(activity) || resultState.value is SearchState.Failure

    fun setSearchTerm(term: String) {
        searchTextState.value = term
    }

    /**
     * The term is stored before the intent, so the submitted search uses the new term.
     */
    fun setSearchText(term: String, submit: Boolean) {
        setSearchTerm(term)
        if (submit) dispatchIntent(SearchIntent.SubmitIntent)
    }

    /**
     * For example, "ab" only updates the term, "abc" starts type-ahead, and null or "   " stores
     * an empty or blank term and resets.
     */
    fun onSearchTextChanged(text: String?) {
        searchTextState.value = text.orEmpty()
        // Type-ahead starts at three characters; clearing the box resets the results.
        when {
            text.isNullOrBlank() -> dispatchIntent(SearchIntent.ResetIntent)
            text.length >= 3 -> dispatchIntent(SearchIntent.TypeAheadIntent(text))
        }
    }

    /**
     * Unlike a direct SubmitIntent, a blank term here does nothing instead of setting Reset.
     */
    fun checkSearchNotEmpty() {
        if (searchTextState.value.isNotBlank()) dispatchIntent(SearchIntent.SubmitIntent)
    }

    fun resetLoad() = dispatchIntent(SearchIntent.SubmitIntent)

    fun dispatchIntent(intent: SearchIntent) {
        when (intent) {
            // Both intents read the term at dispatch time, so a retry repeats the search with
            // whatever term is current, not the failed one.
            SearchIntent.SubmitIntent, SearchIntent.RetryIntent -> search(searchTextState.value)
            is SearchIntent.TypeAheadIntent -> typeAhead(intent.query)
            is SearchIntent.ServicesQueryIntent -> searchServices(intent.query, firstPage = true)
            SearchIntent.ResetIntent -> resultState.value = SearchState.Reset
            SearchIntent.IdleIntent, SearchIntent.DismissIntent -> resultState.value = SearchState.Idle
            SearchIntent.BackIntent -> navigateBack()
        }
    }

    /**
     * Cancelling first keeps results from an older request from landing after a newer one. A
     * cancelled block never reaches the last line, so loadingFlow is left to the next job or to
     * resetSearch and clearSearch.
     */
    private fun runSearch(block: suspend () -> Unit) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            loadingFlow.value = true
            block()
            loadingFlow.value = false
        }
    }

    /**
     * A blank query sets Reset without showing Loading; otherwise the type switches to global,
     * Loading is shown, then facets and the provider search run in that order.
     */
    private fun search(query: String) = runSearch {
        if (query.isBlank()) {
            resultState.value = SearchState.Reset
            return@runSearch
        }
        searchTypeState.value = SearchType.GLOBAL_SEARCH
        resultState.value = SearchState.Loading
        // Suspends before the provider search, so on the first search the results wait for the
        // facets call.
        loadFacets()
        val location = connectivity.locationFlow.value
        // The term is trimmed, so "  knee " is sent as "knee".
        val request = SearchRequest(query = query.trim(), latitude = location?.latitude, longitude = location?.longitude)
        resultState.value = when (val result = searchRepository.searchProviders(request)) {
            is ApiResult.Success -> SearchState.SearchSuccess(result.value.toAdapterItems())
            is ApiResult.Failure -> SearchState.Failure(result)
        }
    }

    /**
     * Type-ahead neither sets Loading nor changes searchTypeState.
     */
    private fun typeAhead(query: String) = runSearch {
        // Each group becomes its header followed by its items, so a group with two items yields
        // three entries; a null group or item list adds nothing.
        when (val result = searchRepository.searchTypeAhead(SearchRequest(query = query.trim()))) {
            is ApiResult.Success -> resultState.value = SearchState.TypeAheadSuccess(
                result.value.matchingItems.orEmpty().flatMap { group -> listOf(TypeAheadHeaderWrapper(group)) + group.items.orEmpty().map { TypeAheadItemWrapper(it) } }
            )
            // A failed suggestion lookup leaves the current results in place.
            is ApiResult.Failure -> Unit
        }
    }

    /** Loads the next page of the services facet for the current term. */
    fun searchServices() = searchServices(searchTextState.value, firstPage = false)

    /**
     * A first-page request restarts paging at zero before the request is built.
     */
    private fun searchServices(query: String, firstPage: Boolean) = runSearch {
        if (firstPage) servicesPage = 0
        searchTypeState.value = SearchType.SERVICES_SEARCH
        // The skip value is the page index times the page size: page 2 sends take 30, skip 60.
        val request = SearchRequest(query = query.trim(), facet = Facet(name = "Services"), take = SERVICES_PAGE_SIZE, skip = servicesPage * SERVICES_PAGE_SIZE)
        when (val result = searchRepository.searchMedicalServices(request)) {
            is ApiResult.Success -> {
                val items = result.value.items.toAdapterItems()
                // The page index decides the state: page 0 publishes ServicesSearchSuccess, later
                // pages publish ServicesPaginationSuccess.
                resultState.value = if (servicesPage == 0) SearchState.ServicesSearchSuccess(items) else SearchState.ServicesPaginationSuccess(items)
                // Advanced only on success, so after a failure the next call asks for the same
                // skip again.
                servicesPage++
            }
            is ApiResult.Failure -> resultState.value = SearchState.Failure(result)
        }
    }

    /**
     * A cached list is reused. A failed fetch leaves the list empty, so the next global search
     * tries again. A successful fetch gets a selected "Top" entry put in front.
     */
    private suspend fun loadFacets() {
        if (facetsState.value.isNotEmpty()) return
        (searchRepository.getFacets() as? ApiResult.Success)?.value?.let { facets ->
            facetsState.value = listOf(FacetUI(title = "Top", isSelected = true)) +
                facets.map { FacetUI(facet = it.name, title = it.name, description = it.description, order = it.order) }
        }
    }

    /**
     * Items with a title become header rows; all others become result rows.
     */
    private fun List<SearchHeaderResult>.toAdapterItems(): List<AdapterItem> = map {
        if (it is SearchHeaderResultWithTitle) SearchResultHeaderWrapper(it) else SearchResultWrapper(it)
    }

    fun selectFacet(facet: FacetUI) {
        // Selection compares titles, so every facet sharing the chosen title is marked selected.
        facetsState.value = facetsState.value.map { it.copy(isSelected = it.title == facet.title) }
        // "Top" reruns the global search and "Services" starts services paging at page 0. Any
        // other title opens the map search with the facet name, falling back to the title.
        when (facet.title) {
            "Top" -> search(searchTextState.value)
            "Services" -> dispatchIntent(SearchIntent.ServicesQueryIntent(searchTextState.value))
            else -> openFacet(facet.facet ?: facet.title)
        }
    }

    /** The facet row's analytics (its binding calls this as the row is attached; a tap selects the facet). */
    fun trackFacetClick(facet: FacetUI) {
        trackAnalyticClickEvent(AnalyticsViewTypes.SEARCHFACETSVIEW, mutableMapOf(AnalyticsParamTypes.ContentType to facet.title.orEmpty()))
    }

    /** Opens the map search on the facet with the current term. */
    fun openFacet(facet: String?) {
        // Set before navigating so the return to this screen can be detected on resume.
        pendingNavigation = true
        navigate(SearchFragmentDirections.actionSearchFragmentToAdvancedMapSearchFragment(SearchParams(facet, searchTextState.value)))
    }

    fun openItemDetails(item: AdapterItem) {
        // When the item's data is not a SearchHeaderResult, nothing happens and the flag stays
        // unchanged.
        val result = item.getData<Any?>() as? SearchHeaderResult ?: return
        pendingNavigation = true
        navigate(SearchFragmentDirections.actionSearchFragmentToItemDetailsPagerFragment(ItemDetailsParams(urlField = result.urlField, facet = result.facet)))
    }

    /**
     * This and loadProviderAsync both just open item details.
     */
    fun openProfile(item: AdapterItem) = openItemDetails(item)

    fun loadProviderAsync(item: AdapterItem) = openItemDetails(item)

    /** True once, on the first resume after leaving for another screen. */
    fun consumePendingNavigation(): Boolean = pendingNavigation.also { pendingNavigation = false }

    /**
     * Clears the term and returns to Idle; loadingFlow is forced false because the cancelled job
     * will not clear it.
     */
    fun resetSearch() {
        searchJob?.cancel()
        loadingFlow.value = false
        searchTextState.value = ""
        resultState.value = SearchState.Idle
    }

    /**
     * Unlike resetSearch, this keeps the term and sets Cleared instead of Idle.
     */
    fun clearSearch() {
        searchJob?.cancel()
        loadingFlow.value = false
        resultState.value = SearchState.Cleared
    }

    fun showNoResults() {
        val state = resultState.value
        // Tracks only when the latest state is a global search that returned an empty list; other
        // states are ignored.
        if (state is SearchState.SearchSuccess && state.items.isEmpty()) trackNoResults()
    }

    fun navigateBack() = navigateToRoot()

    fun trackDefaultSearchView() = trackAnalyticScreenEvent(AnalyticsViewTypes.SEARCHRESULTSVIEW, mutableMapOf(AnalyticsParamTypes.SearchTerm to searchTextState.value))

    fun trackNoResults() = trackAnalyticScreenEvent(AnalyticsViewTypes.NORESULTSVIEW, mutableMapOf(AnalyticsParamTypes.SearchTerm to searchTextState.value))

    fun trackClearSearch() = trackAnalyticClickEvent(AnalyticsViewTypes.SEARCHVIEW)

    companion object {
        // Used as both take and the skip step in searchServices.
        private const val SERVICES_PAGE_SIZE = 30
    }
}
