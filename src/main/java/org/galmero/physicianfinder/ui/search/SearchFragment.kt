/*
 * Drives the search screen by turning search-view input into view-model calls and intents, and by
 * rendering the view model's result states as a landing layout, a result list and a facet bar. The
 * view model owns the search text, result state and loading flags, and the fragment collects those
 * flows to update the views. An activity-scoped permission view model reports location status,
 * which decides whether a submit waits for location or runs at once. On each resume, unless a
 * pending navigation is consumed, setup runs in this order: initial state from the arguments, then
 * the result collectors, then the search view listeners. Adapter callbacks send taps back into the
 * view model.
 */
package org.galmero.physicianfinder.ui.search

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.SimpleItemAnimator
import epic.mychart.android.library.R
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.data.model.SearchHeaderResult
import org.galmero.physicianfinder.databinding.FragmentSearchBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.PermissionViewModel
import org.galmero.physicianfinder.ui.search.adapterv2.AdapterItem
import org.galmero.physicianfinder.ui.search.adapterv2.CenteredStyledItem
import org.galmero.physicianfinder.ui.search.adapterv2.SearchResultAdapter
import org.galmero.physicianfinder.ui.search.mapsearch.SearchType
import org.galmero.physicianfinder.ui.states.ConnectionState
import org.galmero.physicianfinder.ui.states.LocationState
import org.galmero.physicianfinder.ui.util.hideFragmentKeyboard
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenStarted
import org.galmero.physicianfinder.ui.util.matchesAllowedChars
import org.galmero.physicianfinder.ui.util.getSanitizingFilter
import org.galmero.physicianfinder.ui.util.trackOnLayout

/**
 * As the adapter's MasterListener, this fragment receives the row, facet and suggestion taps
 * handled by the overrides near the end.
 */
class SearchFragment : BaseFragment<SearchViewModel, FragmentSearchBinding>(),
    SearchResultAdapter.MasterListener {
    /**
     * Scoped to the host activity, so the toolbar title set through it is shared beyond this
     * fragment.
     */
    private val activityViewModel: MainActivityViewModel by activityViewModel()
    /**
     * Also activity-scoped; its location and permission flows decide when a query argument gets
     * submitted.
     */
    private val settingsViewModel: PermissionViewModel by activityViewModel()

    /**
     * Created once and reused across repeated onResume setups; onDestroyView only detaches it from
     * the recycler.
     */
    private var searchAdapter: SearchResultAdapter? = null

    /**
     * The binding is kept nullable and cleared in onDestroyView, so late collector callbacks reach it
     * only through safe calls.
     */
    private var binding: FragmentSearchBinding? = null

    override val layoutId: Int
        get() = R.layout.fragment_search

    override val fragmentViewModel: SearchViewModel by viewModel()

    /**
     * Binds the view model with the view lifecycle as owner and stores the binding before tracking
     * and settings observation start, because those reach the views through the stored field.
     */
    override fun onBindingCreated(binding: FragmentSearchBinding) {
        super.onBindingCreated(binding)
        binding.viewModel = fragmentViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        trackResultsView()
        observeSettingsState()
    }

    /**
     * With null arguments, `args?.isEmpty == true` is false, so the else branch runs. An empty
     * bundle, as left by the clear in the SearchSuccess branch, takes the first branch.
     */
    private fun setupInitialState() {
        val args = this.arguments
        if (args?.isEmpty == true) {
            // Idle and still displaying an item: mark submitted and re-check location, and
            // observeSettingsState clears the flag once location stops loading.
            if (fragmentViewModel.isIdle && fragmentViewModel.isDisplayingItem(requireActivity())) {
                fragmentViewModel.setSubmitted(true)
                settingsViewModel.checkLocationPermission()
            } else {
                fragmentViewModel.checkSearchNotEmpty()
            }
        } else {
            // Only a non-empty "query" argument seeds the search term.
            arguments?.getString("query")?.takeIf { it.isNotEmpty() }?.let {
                fragmentViewModel.setSearchTerm(it)
            }
            // Unless location is known to be unavailable or results or a disconnect are already
            // shown, request a permission check and return early. The submit then comes from the
            // location-flow and permission-state collectors.
            if (settingsViewModel.getLocationState().value != LocationState.LocationUnavailable &&
                !fragmentViewModel.isResultsOrDisconnected(requireActivity())
            ) {
                settingsViewModel.checkLocationPermission()
                return
            }
            // Reached when location is unavailable or results are showing; loading restarts only
            // while a query argument remains.
            if (arguments?.getString("query")?.isNotEmpty() == true) {
                fragmentViewModel.resetLoad()
            }
        }
    }

    /**
     * Attaches the adapter, then starts every collector that renders view-model state into the
     * views.
     */
    private fun setupResults() {
        if (searchAdapter == null) {
            searchAdapter = SearchResultAdapter(this)
        }

        binding?.run {
            (facetButtonRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            globalSearchRecycler.adapter = searchAdapter
        }

        // Submits once a location with an address arrives, but only while a query argument exists.
        // Clearing the arguments after a success keeps later location updates from resubmitting.
        fragmentViewModel.connectivity.locationFlow.collectLatestFlow { loc ->
            if (loc?.address != null) {
                val args = this.arguments
                if (args?.getString("query")?.isNotEmpty() == true) {
                    fragmentViewModel.dispatchIntent(SearchIntent.SubmitIntent)
                }
            }
        }

        // Touch is enabled exactly when not loading.
        fragmentViewModel.loadingFlow.collectLatestFlow { isLoading ->
            setTouchEnabled(!isLoading)
        }

        // Mirrors view-model text into the search view; setSearchQuery skips equal text, so this
        // does not echo back through onQueryTextChange.
        fragmentViewModel.searchTextState.collectLatestFlow { searchTerm ->
            setSearchQuery(searchTerm)
        }

        fragmentViewModel.resultState.collectLatestFlow { state ->
            binding?.let { b ->
                b.searchViewInclude?.keywordSearchView?.isEnabled = true
            }
            // Example visibilities: Loading hides all three; TypeAheadSuccess shows only the
            // recycler; Cleared shows the recycler and facets; Failure or InitSuccess shows only
            // the landing layout.
            binding?.let { b ->
                fragmentViewModel.loadingState.value = state == SearchState.Loading

                b.searchLandingLayout.isVisible =
                    (state !is SearchState.Loading &&
                            state !is SearchState.SearchSuccess &&
                            state !is SearchState.TypeAheadSuccess &&
                            state !is SearchState.ServicesSearchSuccess &&
                            state !is SearchState.ServicesPaginationSuccess &&
                            state !is SearchState.Cleared)
                b.globalSearchRecycler.isVisible =
                    (state is SearchState.SearchSuccess ||
                            state is SearchState.TypeAheadSuccess ||
                            state is SearchState.ServicesSearchSuccess ||
                            state is SearchState.ServicesPaginationSuccess ||
                            state is SearchState.Cleared)
                b.facetButtonsLayout.isVisible =
                    (state is SearchState.SearchSuccess ||
                            state is SearchState.ServicesSearchSuccess ||
                            state is SearchState.ServicesPaginationSuccess ||
                            state is SearchState.Cleared)
            }
            when (state) {
                is SearchState.Failure -> {
                    // The search is reset before the error dialog, so state is already cleared
                    // behind the dialog.
                    fragmentViewModel.resetSearch()
                    showErrorDialog(message = R.string.search_error_title)
                }
                is SearchState.InitSuccess -> {
                    searchAdapter?.setItems(
                        state.items,
                        SearchType.GLOBAL_SEARCH,
                        fragmentViewModel.searchTextState.value
                    )
                }
                is SearchState.SearchSuccess -> {
                    fragmentViewModel.showNoResults()
                    // Dropping the arguments keeps a stale "query" argument from triggering
                    // another submit or reload.
                    this.arguments?.clear()
                    val searchTerm = binding?.searchViewInclude?.keywordSearchView?.query
                    // If the box was emptied while the request was in flight, the results are
                    // discarded and a reset is dispatched instead.
                    if (searchTerm.isNullOrBlank()) {
                        fragmentViewModel.dispatchIntent(SearchIntent.ResetIntent)
                    } else {
                        searchAdapter?.setItems(
                            state.items,
                            SearchType.GLOBAL_SEARCH,
                            fragmentViewModel.searchTextState.value
                        )
                        // A new result set replaces the old one, so the list returns to the top.
                        binding?.globalSearchRecycler?.scrollToPosition(0)
                        fragmentViewModel.trackDefaultSearchView()
                    }
                }
                is SearchState.TypeAheadSuccess -> {
                    // Show type-ahead results
                    searchAdapter?.setItems(
                        state.items,
                        SearchType.GLOBAL_SEARCH,
                        fragmentViewModel.searchTextState.value
                    )
                }
                // ServicesPagination -- should only refresh recyclerView
                is SearchState.ServicesPaginationSuccess -> {
                    // Pagination appends to the existing services list instead of replacing it and
                    // keeps the scroll position.
                    searchAdapter?.appendItems(state.items)
                    fragmentViewModel.showNoResults()
                }
                is SearchState.ServicesSearchSuccess -> {
                    val searchTerm = binding?.searchViewInclude?.keywordSearchView?.query
                    if (searchTerm.isNullOrBlank()) {
                        fragmentViewModel.dispatchIntent(SearchIntent.ResetIntent)
                    } else {
                        searchAdapter?.setItems(
                        state.items,
                        SearchType.SERVICES_SEARCH,
                        fragmentViewModel.searchTextState.value
                    )
                        fragmentViewModel.showNoResults()
                        binding?.globalSearchRecycler?.scrollToPosition(0)
                    }
                }
                is SearchState.Reset -> {
                    fragmentViewModel.trackNoResults()
                    // Overrides the visibilities set above, which would show the landing layout
                    // for Reset, so the placeholder row shows in the recycler.
                    binding?.searchLandingLayout?.visibility = View.GONE
                    binding?.globalSearchRecycler?.visibility = View.VISIBLE
                    searchAdapter?.setItems(listOf(CenteredStyledItem(R.string.search_before_searching_label)), SearchType.GLOBAL_SEARCH, fragmentViewModel.searchTextState.value)
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        // When a pending navigation is consumed, all setup is skipped for this resume.
        if (!fragmentViewModel.consumePendingNavigation()) {
            setupInitialState()
            setActivityTitle("")
            setupResults()
            setupSearchView()
        }
        super.onResume()
    }

    override fun onDestroyView() {
        // Detaching the adapters and the query listener keeps the recyclers and the search view
        // from referencing the fragment after the view is gone.
        binding?.run {
            globalSearchRecycler.adapter = null
            globalSearchRecycler.invalidate()
            facetButtonRecycler.adapter = null
            facetButtonRecycler.invalidate()
            searchViewInclude.keywordSearchView.setOnQueryTextListener(null)
        }
        // After this, the binding-based safe calls in collectors do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The search is cleared only when the fragment itself is destroyed, so it survives view
        // recreation on the back stack.
        fragmentViewModel.clearSearch()
        super.onDestroy()
    }

    init {
        // Registered in init so they follow the fragment lifecycle: back presses go to the view
        // model, and message events become the toolbar title.
        launchWhenCreated {
            setOnBackPressedCallback {
                fragmentViewModel.navigateBack()
            }
        }
        launchWhenStarted {
            fragmentViewModel.messageEvents.collectLatest {
                this@SearchFragment.setActivityTitle(it)
            }
        }
    }

    private fun setSearchQuery(query: String?) {
        binding?.searchViewInclude?.keywordSearchView?.run {
            // Setting equal text would restart onQueryTextChange handling and move the cursor;
            // passing false sets the text without submitting.
            if (getQuery().toString() != query) {
                setQuery(query, false)
                requestFocus()
            }
        }
    }

    private val queryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            // Every keystroke is forwarded; returning true marks the change as handled.
            fragmentViewModel.onSearchTextChanged(newText)
            return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            // The nullable result of matchesAllowedChars is compared to true, so null counts as
            // invalid, as do blank queries; both show the error dialog without submitting.
            if (query.matchesAllowedChars() == true && !query.isNullOrBlank()) {
                fragmentViewModel.setSearchTerm(query)
                fragmentViewModel.dispatchIntent(SearchIntent.SubmitIntent)
                this@SearchFragment.hideFragmentKeyboard()
            } else {
                showErrorDialog(R.string.invalid_search_title, R.string.invalid_search_hint, false)
            }
            // Focus is cleared on both valid and invalid submits.
            binding?.searchViewInclude?.keywordSearchView?.clearFocus()
            return true
        }
    }

    private fun setupSearchView() {
        binding?.searchViewInclude?.keywordSearchView?.run {
            setOnQueryTextListener(queryListener)
            val editText = this.findViewById<EditText>(R.id.search_src_text)
            // Replaces the inner EditText's filters with the sanitizing filter, so typed text is
            // filtered before it reaches the query listener.
            editText?.setFilters(arrayOf(getSanitizingFilter()))
            // Replaces the close button's click handling: it tracks the clear, empties the query
            // without submitting, keeps focus and resets the search.
            this.findViewById<ImageView>(R.id.search_close_btn)?.setOnClickListener {
                view: View ->  fragmentViewModel.trackClearSearch()
                this.setQuery(null, false)
                this.requestFocus()
                fragmentViewModel.resetSearch()
            }
        }
        binding?.searchViewInclude?.locationSearchView?.run {
            // Disables location search query
            setOnQueryTextListener(null)
        }
    }

    private fun setActivityTitle(title: String) {
        activityViewModel.setToolbarTitle(title)
    }


    override fun onTermSelected(item: String) {
        fragmentViewModel.setSearchText(item, true)
        // Passing true submits through queryListener, so a chosen term goes through the same
        // validation as typed input.
        binding?.searchViewInclude?.keywordSearchView?.setQuery(item, true)
    }

    override fun onFacetClick(facet: AdapterItem) {
        // The cast throws if a facet item carries anything other than a SearchHeaderResult.
        val result = facet.getData<SearchHeaderResult>()
        fragmentViewModel.openFacet(result.facet)
    }

    override fun onAppointmentClick(item: AdapterItem) {
        fragmentViewModel.openProfile(item)
    }

    override fun onCardClick(item: AdapterItem) {
        fragmentViewModel.openItemDetails(item)
    }

    /**
     * Reached when the list nears its end; the next page is expected to arrive as
     * ServicesPaginationSuccess, which appends.
     */
    override fun onNearEnd() = fragmentViewModel.searchServices()

    override fun onSuggestionClick(suggestion: AdapterItem) {
        // The suggestion carries a string resource id that is resolved to text before the facet
        // opens; a mismatched data type fails at this cast.
        val data = suggestion.getData<Int>()
        fragmentViewModel.openFacet(getString(data))
    }

    override fun onMyChartClick(item: AdapterItem) {
        fragmentViewModel.loadProviderAsync(item)
    }

    override val analyticsScreen: ViewInfo get() {
        return ViewInfo(AnalyticsViewTypes.SEARCHVIEW)
    }

    private fun observeSettingsState() {
        settingsViewModel.getAnyBlocking().collectLatestFlow {
            fragmentViewModel.initialLoading.value = it
        }

        settingsViewModel.getLocationState().collectLatestFlow { state ->
            if (state != LocationState.LocationLoading && fragmentViewModel.isSubmitted) {
                fragmentViewModel.setSubmitted(false)
                fragmentViewModel.checkSearchNotEmpty()
            }
        }

        settingsViewModel.getLocationPermissionState().collectLatestFlow { state ->
            if (state == ConnectionState.ConnectingState) {
                val args = this.arguments
                // While permission is connecting and a query argument exists, the screen switches
                // to Loading and loading restarts.
                if (args?.getString("query")?.isNotEmpty() == true) {
                    fragmentViewModel.resultState.value = SearchState.Loading
                    fragmentViewModel.resetLoad()
                }
            }
        }
    }

    private fun trackResultsView() {
        // Starts layout tracking of the results list for the results-view analytics type.
        binding?.globalSearchRecycler?.trackOnLayout(AnalyticsViewTypes.SEARCHRESULTSVIEW)
    }
}
