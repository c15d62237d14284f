/*
 * Runs a map-based provider search screen. A keyword box and a location box both feed
 * submitSearch, which stores the typed address in the view model's location state and then runs
 * the query. A bottom sheet over the map lists the results and the filter buttons. The fragment
 * mostly forwards view events to its SearchViewModel and renders what that view model's flows
 * emit, while the activity-scoped PermissionViewModel supplies location-permission and loading
 * state. Views and adapters are wired in onBindingCreated, the search boxes and filters are
 * refreshed on each onResume, and views are released in onDestroyView before the search is
 * dismissed in onDestroy.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import android.app.SearchManager
import android.database.MatrixCursor
import android.os.Bundle
import android.provider.BaseColumns
import android.text.InputFilter
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsTracker
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.data.model.UserLocation
import org.galmero.physicianfinder.data.model.apidata.QueryFilter
import org.galmero.physicianfinder.databinding.FragmentAdvancedMapSearchBinding
import org.galmero.physicianfinder.databinding.IncludeSearchViewBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.PermissionViewModel
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.SearchListItem
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.SearchResultsAdapter
import org.galmero.physicianfinder.ui.search.mapsearch.filteradapter.FilterAdapter
import org.galmero.physicianfinder.ui.states.ConnectionState
import org.galmero.physicianfinder.ui.states.LocationState
import org.galmero.physicianfinder.ui.util.PlacesSearch
import org.galmero.physicianfinder.ui.util.FragmentNavLambda
import org.galmero.physicianfinder.ui.util.isValidSearchTerm
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.getSanitizingFilter
import org.galmero.physicianfinder.ui.util.setupSuggestions
import org.galmero.physicianfinder.ui.util.trackOnLayout

/**
 * Implements the results, map and filter callback interfaces so that its adapters and the map
 * fragment report events straight back to this fragment.
 */
class AdvancedMapSearchFragment :
    BaseFragment<SearchViewModel, FragmentAdvancedMapSearchBinding>(),
    SearchResultsAdapter.Listener,
    OnMapReadyCallback,
    FilterAdapter.FilterChangeListener {
    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.ADVANCEDSEARCHVIEW)
    /**
     * The owner comes from FragmentNavLambda with the filter navigation graph id rather than from
     * this fragment, so the instance is not tied to this fragment's own store.
     */
    override val fragmentViewModel: SearchViewModel by viewModel(
        ownerProducer = FragmentNavLambda(this, R.id.filter_nav_graph)
    )

    private val activityViewModel: MainActivityViewModel by activityViewModel()
    /**
     * Activity-scoped, so the same permission and location state is seen by other screens of the
     * activity.
     */
    val bottomSheetViewModel: PermissionViewModel by activityViewModel()
    /**
     * Mirrors the latest filter list from uiStateFlow and is cleared and refilled on every
     * FilterStateSuccess.
     */
    private val filterItems = mutableListOf<FilterItem>()
    private val navArgs: AdvancedMapSearchFragmentArgs by navArgs()
    /**
     * Set in onBindingCreated and nulled in onDestroyView, so the many binding?. calls become
     * no-ops once the view is gone.
     */
    private var binding: FragmentAdvancedMapSearchBinding? = null
    /**
     * Created only while null and never cleared in onDestroyView, so one adapter outlives view
     * recreation and is reattached to each new RecyclerView.
     */
    private var resultsAdapter: SearchResultsAdapter? = null
    /**
     * Assigned in setupBindingsInner; syncFilterButtons in onResume depends on onBindingCreated
     * having run first.
     */
    private lateinit var filterButtonAdapter: FilterAdapter

    init {
        launchWhenCreated {
            // The facet title goes to the activity's toolbar. With collectLatest, a newer title
            // cancels a forward that has not finished yet, so the toolbar ends up with the latest.
            fragmentViewModel
                .queryChannel
                .collectLatest { activityViewModel.setToolbarTitle(it) }
        }
        launchWhenCreated {
            // The find care tab opens the screen with no params: the view model's own default
            // params, whose null facet it searches as Locations.
            fragmentViewModel.setSearchParams(navArgs.searchParams ?: SearchParams())
        }
        // Copies every value emitted by getAnyBlocking into the search view model's loadingFlow,
        // so the search screen's loading state follows the permission view model.
        launchWhenCreated {
            bottomSheetViewModel.getAnyBlocking().collectLatest {
                fragmentViewModel.loadingFlow.value = it
            }
        }
    }

    private fun scrollResultsTop() {
        // scroll the results list back up to the top
        binding?.bottomSheetInclude?.advancedSearchRecycler?.scrollToPosition(0)
    }

    override fun onItemSelected(item: SearchListItem) {
        fragmentViewModel.onItemSelected(item)
    }

    override fun onItemClick(item: SearchListItem) {
        fragmentViewModel.openProviderBooking(item)
    }

    override fun onItemDirections(item: SearchListItem) {
        // Only records the selection for analytics inside a coroutine; nothing here opens
        // directions.
        fragmentViewModel.launchMain { fragmentViewModel.trackProviderSelection(item) }
    }

    /**
     * Analytics fire only when a filter is checked. A boolean filter takes effect at once as
     * QueryFilter(key, ["true"]) when checked or an empty value list when unchecked, followed by a
     * refresh; any other filter opens its own selection through openFilterItem.
     */
    override fun onFilterChanged(
        isChecked: Boolean,
        filter: FilterItem
    ) {
        if (isChecked) {
            fragmentViewModel.trackFilterSelection(filter)
        }
        when (filter.isBoolean) {
            true -> {
                fragmentViewModel.updateExtraFilter(
                    QueryFilter(
                        filter.key,
                        if (isChecked) listOf(true.toString()) else emptyList()
                    )
                )
                fragmentViewModel.refreshSearch()
            }
            false -> fragmentViewModel.openFilterItem(filter)
        }
    }

    /**
     * Query listeners and adapters are detached before unbinding so the destroyed views hold no
     * references to objects that outlive them, such as resultsAdapter.
     */
    override fun onDestroyView() {
        val b = binding
        b
            ?.searchViewInclude
            ?.apply {
                keywordSearchView.setOnQueryTextListener(null)
                locationSearchView.setOnQueryTextListener(null)
            }
        b
            ?.bottomSheetInclude
            ?.apply {
                advancedSearchRecycler.adapter = null
                advancedSearchRecycler.invalidate()
                filterButtonRecycler.adapter = null
                filterButtonRecycler.invalidate()
            }
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }

    /**
     * Drops the keyword listener and resets the location state once the fragment itself, not just
     * its view, is destroyed.
     */
    override fun onDestroy() {
        keywordQueryListener = null
        fragmentViewModel.onSearchDismissed()
        fragmentViewModel
            .locationState
            .reset()
        super.onDestroy()
    }

    /**
     * Storing the map first makes googleMapFlow non-null, so the collector in setupBindingsInner
     * stops requesting it; setupMap is skipped if the fragment has no context.
     */
    override fun onMapReady(map: GoogleMap) {
        fragmentViewModel.googleMapFlow.value = map
        map.uiSettings.isZoomControlsEnabled = false
        context?.let { map.setupMap(it, fragmentViewModel) }
    }

    /**
     * Leaving the screen marks the map as moved by the user; tapping the location search icon sets
     * this back to false.
     */
    override fun onPause() {
        super.onPause()
        fragmentViewModel.setMapMovedByUser(true)
    }

    /**
     * Skipped while an error dialog is showing, so the dialog does not trigger another search.
     * Listeners are attached before refreshSearch runs.
     */
    override fun onResume() {
        if (!isErrorDialogShowing()) {
            setupKeywordSearch()
            setupLocationSearch()
            fragmentViewModel.refreshSearch()
            bottomSheetViewModel.checkLocationPermission()
            syncFilterButtons()
        }
        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Results and filter wiring must run before setupBottomSheet, which sets the sheet to
     * collapsed.
     */
    override fun onBindingCreated(dataBinding: FragmentAdvancedMapSearchBinding) {
        super.onBindingCreated(dataBinding)
        binding = dataBinding
        setupBindingsInner()
        setupBottomSheet()
    }

    /**
     * Returns null when no SupportMapFragment is found under that id; otherwise this fragment
     * receives onMapReady.
     */
    private fun loadMapAsync(): Unit? =
        (childFragmentManager.findFragmentById(R.id.advanced_search_map) as? SupportMapFragment)
            ?.getMapAsync(this)

    /**
     * Returns null without wiring anything when there is no binding, else the permission view
     * model after its flows are collected.
     */
    private fun setupBindingsInner(): PermissionViewModel? {
        val b = binding ?: return null

        if (resultsAdapter == null) {
            resultsAdapter = SearchResultsAdapter(this)
        }
        b.bottomSheetInclude.advancedSearchRecycler.adapter = resultsAdapter

        // Rebuilt for every new view, so its buttons stay empty until the next FilterStateSuccess
        // fills them.
        filterButtonAdapter = FilterAdapter(
            this
        )
        b.bottomSheetInclude.filterButtonRecycler
            .apply {
                adapter = filterButtonAdapter
                // Disables nested scrolling on the button row inside the bottom sheet.
                ViewCompat.setNestedScrollingEnabled(this, false)
                trackOnLayout(AnalyticsViewTypes.ADVANCEDSEARCHFILTERVIEW)
            }

        val vm = fragmentViewModel
        // A failure clears old results before showing the dialog. A success gives the adapter the
        // current query (or "" when null) and location, half-expands the sheet and scrolls to the
        // top.
        vm.searchStateFlow.collectLatestFlow {
            when (it) {
                is SearchState.SearchStateFailure -> {
                    fragmentViewModel.clearResults()
                    showErrorDialog(
                        title = 2132017241,
                        message = it.error
                    )
                }
                is SearchState.SearchStateSuccess -> {
                    resultsAdapter?.setSearchContext(
                        fragmentViewModel.queryFlow.value ?: "",
                        vm.locationState.locationFlow.value
                    )
                    fragmentViewModel.setBottomSheetState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                    b.bottomSheetInclude.advancedSearchRecycler.scrollToPosition(0)
                    scrollResultsTop()
                }
                else -> {}
            }
        }
        vm.combinedResults.collectLatestFlow { items -> resultsAdapter?.setItems(items) }
        // Requests the map only while the flow holds null, which is the case until onMapReady
        // stores one.
        vm.googleMapFlow.collectLatestFlow { map -> if (map == null) loadMapAsync() }
        vm.messageResIdChannel.collectLatestFlow { showErrorDialog(message = it) }
        // The text is reset only when it differs, so the view model echoing typed text does not
        // rewrite the box; false means no submit.
        vm.queryFlow.collectLatestFlow { currentQuery ->
            b.searchViewInclude.keywordSearchView.apply {
                if (query.toString() != currentQuery) {
                    setQuery(currentQuery, false)
                }
            }
        }
        vm.uiStateFlow.collectLatestFlow {
            when (it) {
                is FilterState.FilterStateSuccess -> {
                    // Items are set only on an empty adapter, so later successes do not replace
                    // buttons; syncFilterButtons handles later updates through updateItems.
                    filterButtonAdapter
                        .takeIf { a -> !a.hasItems() }
                        ?.setItems(it.filters)
                    filterItems.also { od ->
                        od.clear()
                        od.addAll(it.filters)
                    }
                }
                else -> {}
            }
        }
        vm.locationState.location.collectLatestFlow { applyUserLocation(it) }

        // Local extension so the permission flows are collected with this fragment's
        // collectLatestFlow while reading the permission view model's members directly.
        fun PermissionViewModel.setupPermissionViewModelFlows() {
            getLocationPermissionState().collectLatestFlow { state ->
                fragmentViewModel.sheetStateFlow.value = state
                // On ConnectingState a saved location with a non-empty address is put back in the
                // box and the permission is checked again. On ReconnectingState a location
                // obtained from location services is cleared and reset, and the map counts as
                // user-moved.
                if (state == ConnectionState.ConnectingState) {
                    val loc = fragmentViewModel.locationState.location.value
                    if (!loc?.address.isNullOrEmpty()) {
                        loc?.let { applyUserLocation(it) }
                        checkLocationPermission()
                    }
                } else if (state == ConnectionState.ReconnectingState) {
                    if (fragmentViewModel.locationState.isFromLocationServices) {
                        fragmentViewModel.setMapMovedByUser(true)
                        fragmentViewModel.locationState.clearLocation()
                        fragmentViewModel
                            .locationState
                            .reset()
                    }
                }
            }
            getLocationState().collectLatestFlow {
                // After the failure dialog the permission state is reset without starting the
                // permission flow.
                if (it is LocationState.LocationRequestFailure) {
                    showErrorDialog(
                        title = R.string.location_request_failed_title,
                        message = it.error
                    )
                    setStartPermissionsFlow(false)
                }
            }
        }

        bottomSheetViewModel.setupPermissionViewModelFlows()
        return bottomSheetViewModel
    }

    private fun setupBottomSheet() {
        binding?.bottomSheetInclude?.advancedSearchBottomSheet?.apply {
            trackOnLayout(AnalyticsViewTypes.ADVANCEDSEARCHFILTERSTACKVIEW)

            val vm = fragmentViewModel

            // The behavior is published through bottomSheetFlow before the callback is bound and
            // the sheet collapses, so view-model code can drive the sheet from then on.
            vm.bottomSheetFlow.value = BottomSheetBehavior.from(this)
                .apply {
                    bindBottomSheetCallback(vm)
                    vm.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                }
        }
    }

    /**
     * Runs on each resume; assigning filters replaces any existing input filters on the keyword
     * text field with the sanitizing one.
     */
    private fun setupKeywordSearch() {
        binding?.searchViewInclude?.keywordSearchView?.apply {
            setOnQueryTextListener(keywordQueryListener)
            findViewById<EditText>(epic.mychart.android.library.R.id.search_src_text)
                .filters = arrayOf<InputFilter>(getSanitizingFilter())
        }
    }

    /**
     * restoreAreaSearch runs before the listener is attached. Suggestions drop down anchored to
     * the whole location view, not just its text field.
     */
    private fun setupLocationSearch() {
        binding?.searchViewInclude?.locationSearchView?.apply {
            visibility = View.VISIBLE
            fragmentViewModel.restoreAreaSearch()
            setupSuggestions()
            this
                .findViewById<AutoCompleteTextView?>(epic.mychart.android.library.R.id.search_src_text)
                ?.apply {
                    binding?.searchViewInclude?.locationSearchView?.let { setDropDownAnchor(it.id) }
                }
            setOnQueryTextListener(locationQueryListener)
            // Tapping the magnifier marks the map as not user-moved and starts the permission
            // flow, which then updates the sheet state.
            findViewById<ImageView?>(epic.mychart.android.library.R.id.search_mag_icon)
                ?.setOnClickListener {
                    fragmentViewModel.setMapMovedByUser(false)
                    setStartPermissionsFlow(true)
                }
            findViewById<ImageView?>(epic.mychart.android.library.R.id.search_close_btn)
                ?.setOnClickListener {
                    // Clearing resets the location as a user action, empties the text, syncs the
                    // sheet with the current permission state, then submits, so the search reruns
                    // with an empty address.
                    fragmentViewModel.locationState.reset(userReset = true)
                    fragmentViewModel.locationState.clearLocation()
                    setQuery(null, false)
                    fragmentViewModel.sheetStateFlow.value = bottomSheetViewModel.getLocationPermissionState().value
                    submitSearch()
                    clearSearchFocus()
                    AnalyticsTracker.trackSelectItem(
                        AnalyticsViewTypes.SEARCHENTRYBAR,
                        mutableMapOf<Any, Any>(AnalyticsParamTypes.ItemId to "clearSearch")
                    )
                }
        }
    }

    /**
     * Both listeners are kept as fields so onResume can reattach them and onDestroyView can detach
     * them; submitting either box runs the same submitSearch.
     */
    private var keywordQueryListener: SearchView.OnQueryTextListener? =
        object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                clearSearchFocus()
                return submitSearch()
            }
            override fun onQueryTextChange(newText: String?) = true
        }
    private var locationQueryListener: SearchView.OnQueryTextListener? =
        object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                clearSearchFocus()
                return submitSearch()
            }
            // Each change asks PlacesSearch for predictions, passing "" for null text. On success
            // the predictions become cursor rows of (index, full text): two predictions give rows
            // 0 and 1. That cursor replaces the suggestions adapter's current one.
            override fun onQueryTextChange(newText: String?): Boolean {
                // hook up predictions
                PlacesSearch
                    .findPredictions(query = newText ?: "")
                    .addOnSuccessListener { response ->
                        val cursor = MatrixCursor(arrayOf(BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1))
                        // getFullText(null) returns the prediction text without any highlight
                        // styling.
                        response.autocompletePredictions
                            .map { it.getFullText(null) }
                            .forEachIndexed { n, spn -> cursor.addRow(arrayOf<Any>(n, spn)) }

                        binding?.searchViewInclude?.locationSearchView?.suggestionsAdapter
                            ?.changeCursor(cursor)
                    }
                return true
            }
        }

    /**
     * Shows "Current Location" when the location came from location services and is not an
     * area-search location; otherwise it shows the address, or "" when null. The submit flag is
     * true, so the attached location listener can run a search. The cursor moves to the start so a
     * long address shows its beginning.
     */
    private fun applyUserLocation(location: UserLocation?) {
        binding?.searchViewInclude?.locationSearchView?.apply {
            if (
                fragmentViewModel.locationState.isFromLocationServices &&
                !fragmentViewModel.locationState.isAreaSearchLocation(location)
            ) {
                setQuery("Current Location", true)
            } else {
                setQuery(location?.address ?: "", true)
                findViewById<EditText>(
                    epic.mychart.android.library.R.id.search_src_text
                ).setSelection(0)
            }
        }
        clearSearchFocus()
    }

    /**
     * The permission state is reset first, and the state it then holds is copied into
     * sheetStateFlow.
     */
    private fun setStartPermissionsFlow(startPermissionsFlow: Boolean) {
        bottomSheetViewModel.resetLocationPermission(startPermissionsFlow)
        fragmentViewModel.sheetStateFlow.value = bottomSheetViewModel.getLocationPermissionState().value
    }

    private fun clearSearchFocus(): IncludeSearchViewBinding? =
        binding?.searchViewInclude?.apply {
            keywordSearchView.clearFocus()
            locationSearchView.clearFocus()
        }

    /**
     * Updates the existing filter buttons with the view model's filtered list on each resume.
     */
    private fun syncFilterButtons() {
        filterButtonAdapter.updateItems(fragmentViewModel.getFilteredFilterItems())
    }

    /**
     * The location text is stored as the new address even when the keyword is rejected. A null
     * query counts as invalid because isValidSearchTerm must be true. Always returns true, so
     * SearchView treats the submit as handled.
     */
    private fun submitSearch(): Boolean {
        val query = binding?.searchViewInclude?.keywordSearchView?.query
        fragmentViewModel
            .locationState
            .setNewAddress(binding?.searchViewInclude?.locationSearchView?.query.toString())
        if (query.isValidSearchTerm == true) {
            fragmentViewModel.launchMain { fragmentViewModel.executeSearchQuery(query.toString()) }
        } else {
            showErrorDialog(
                title = R.string.invalid_search_term_title,
                message = R.string.invalid_search_term_message,
                showContactInfo = false
            )
        }
        return true
    }

    /**
     * The layout BaseFragment inflates for this screen.
     */
    override val layoutId: Int
        get() = R.layout.fragment_advanced_map_search
}
