/*
 * Shows the options of one filter, passed in as a navigation argument, lets the user tick them,
 * and on close writes the ticked option names back to the SearchViewModel as a QueryFilter. The
 * view model, shared across the filter navigation graph, supplies the option list through
 * filterStateFlow, and each success both fills the adapter and seeds selectedOptions. Clicks and
 * resets then change selectedOptions, and typing in the search view rebuilds the list from the
 * view model's query results, re-marking ticked options. selectedOptions lives across view
 * recreation, while binding, adapter and the query listener are dropped in onDestroyView.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.filterselection

import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsTracker
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.data.model.apidata.QueryFilter
import org.galmero.physicianfinder.databinding.FragmentFilterSelectionBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.search.mapsearch.FilterItemOptionWrapper
import org.galmero.physicianfinder.ui.search.mapsearch.FilterItemWrapper
import org.galmero.physicianfinder.ui.search.mapsearch.SearchViewModel
import org.galmero.physicianfinder.ui.search.mapsearch.filterselection.filterrecycler.FilterAdapter
import org.galmero.physicianfinder.ui.search.mapsearch.filterselection.filterrecycler.FilterResult

class FilterSelectionFragment : BaseFragment<SearchViewModel, FragmentFilterSelectionBinding>(),
    FilterAdapter.FilterChangeListener {


    override val fragmentViewModel: SearchViewModel by koinNavGraphViewModel(
        R.id.filter_nav_graph,
    )

    private val activityViewModel: MainActivityViewModel by activityViewModel()


    private val navArgs: FilterSelectionFragmentArgs by navArgs()

    /**
     * Maps option name to checked flag; false entries stay, but getCheckedOptions skips them, so
     * {A=true, B=false} yields [A].
     */
    private val selectedOptions: MutableMap<String, Boolean> = mutableMapOf()
    private var binding: FragmentFilterSelectionBinding? = null
    private var filterAdapter: FilterAdapter? = null
    /**
     * Created with the fragment, nulled in onDestroyView and recreated by setupSearchView when the
     * view comes back.
     */
    private var queryTextListener: SearchView.OnQueryTextListener? = newQueryTextListener()

    private fun newQueryTextListener(): SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            return true
        }

        override fun onQueryTextChange(query: String?): Boolean {
            // A null query is treated as empty text.
            filterAdapter?.submitFilters(buildFilteredList(query.orEmpty()))
            return true
        }
    }

    override val layoutId: Int get() {
        return R.layout.fragment_filter_selection
    }

    private fun getCheckedOptions(): MutableList<String> {
        val selectedItems = mutableListOf<String>()
        selectedOptions.entries.forEach {
            if (it.value) {
                selectedItems.add(it.key)
            }
        }
        return selectedItems
    }

    // Marks the options that are already selected as checked
    private fun buildFilteredList(query: String): List<FilterItemWrapper> {
        val filterWrappers = fetchOptions(query)
        val selectedItems = getCheckedOptions()
        return filterWrappers.map {
            // Options whose data is a checked name are replaced by a checked
            // FilterItemOptionWrapper of item type 1, the type that storeSelections reads back as
            // an option; all others pass through unchanged.
            if (selectedItems.contains(it.getData<Any?>())) {
                val data = it.getData<String>()
                FilterItemOptionWrapper(
                    1,
                    data,
                    true,
                )
            } else {
                it
            }
        }
    }

    private fun fetchOptions(query: String) = fragmentViewModel.filterWrappersByQuery(query, navArgs.filter.items)

    override fun onBindingCreated(binding: FragmentFilterSelectionBinding) {
        super.onBindingCreated(binding)
        this.binding = binding
        binding.filterTitleTextView.text = navArgs.filter.key

        // The adapter must exist before state is observed, because submissions go through
        // filterAdapter?. and are skipped while it is null.
        setupRecycler()
        setupCloseButton()
        observeState()
        loadFilter()

        setupResetButton()
        setupSearchView()
    }

    private fun setupSearchView(): SearchView? {
        return binding?.filterSearchView?.also {
            // Hidden when the filter key equals the localized location string.
            it.isVisible = navArgs.filter.key != getString(R.string.location)
            if (queryTextListener == null) queryTextListener = newQueryTextListener()
            it.setOnQueryTextListener(queryTextListener)
        }
    }

    private fun setupResetButton() {
        binding?.resetFiltersTextView?.setOnClickListener {
            filterAdapter?.submitFilters(navArgs.filter.items)
            // Restores the argument's original items and forgets every choice, so a close right
            // after reports an empty list.
            selectedOptions.clear()
        }
    }

    private fun observeState() {
        fragmentViewModel.filterStateFlow.collectLatestFlow { state ->
            // On success, show the filters and remember their checked state
            if (state is FilterResult.Success) {
                filterAdapter?.submitFilters(state.wrappedFilters)
                storeSelections(state.wrappedFilters)
            }
        }
    }

    private fun loadFilter() {
        fragmentViewModel.showFilterOptions(navArgs.filter)
    }

    private fun setupCloseButton() {
        binding?.closeFilterFragmentBtn?.setOnClickListener {
            // Read at click time, so it reflects every click and reset made since the last state
            // update.
            val checkedOptions = getCheckedOptions()
            // Set the filter update
            fragmentViewModel.updateExtraFilter(
                QueryFilter(
                    name = navArgs.filter.key,
                    value = checkedOptions,
                ),
            )

            fragmentViewModel.trackFilterSelection(navArgs.filter, checkedOptions)

            activityViewModel.emitBack()
        }
    }

    private fun setupRecycler() {
        filterAdapter = FilterAdapter(this@FilterSelectionFragment)
        binding?.filterRecycler?.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = filterAdapter
            AnalyticsTracker.trackScreenView(AnalyticsViewTypes.FILTERSELECTIONLISTVIEW)
        }
    }

    private fun storeSelections(wrappedFilters: List<FilterItemWrapper>) {
        wrappedFilters.forEach {
            // Only item type 1 entries are cast to FilterItemOptionWrapper and recorded; other
            // types are skipped.
            if (it.itemType == 1) {
                val itemOption = it as FilterItemOptionWrapper
                selectedOptions[itemOption.optionName] = itemOption.isAlreadyChecked
            }
        }
    }

    override fun onDestroyView() {
        // References are cleared so nothing keeps the destroyed view alive; the adapter is
        // detached and the listener removed before binding becomes null, since those steps go
        // through binding.
        filterAdapter = null
        binding?.filterRecycler?.adapter = null
        binding?.filterRecycler?.invalidate()
        binding?.filterSearchView?.setOnQueryTextListener(null)
        queryTextListener = null
        binding = null

        super.onDestroyView()
    }

    override fun onFilterChanged(isChecked: Boolean, filter: String) {
        AnalyticsTracker.trackSelectItem(
            AnalyticsViewTypes.FILTERSELECTIONLISTVIEW,
            mutableMapOf<Any, Any>(AnalyticsParamTypes.Content to filter),
        )
        // Only the map is updated here; the list itself is not resubmitted.
        selectedOptions[filter] = isChecked
    }

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.FILTERSHEETVIEW)
}
