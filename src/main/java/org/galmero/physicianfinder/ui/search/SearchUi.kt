/*
 * Holds the data-binding adapters for the search facet bar. One styles a facet button by its
 * checked state. The other rebuilds the facet RecyclerView from a facet list: it adjusts selection
 * by search type, wraps each facet in a SearchFacetItem, then either refills the existing Groupie
 * adapter and scrolls to the selected facet, or installs a new adapter and starts layout tracking.
 */
package org.galmero.physicianfinder.ui.search

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.compose.uimodels.search.FacetUI
import org.galmero.physicianfinder.ui.search.mapsearch.SearchType
import org.galmero.physicianfinder.ui.util.trackOnLayout

@BindingAdapter("styleFacetButton")
fun MaterialButton.styleFacetButton(isFacetChecked: Boolean) {
    // Background and text colours are the same pair swapped, so a checked button inverts the
    // unchecked look.
    backgroundTintList = AppCompatResources.getColorStateList(context, if (isFacetChecked) R.color.selected_background else R.color.pf_white)
    //Any edit to these state lists would need a corresponding edit to the other state list
    setTextColor(AppCompatResources.getColorStateList(context, if (isFacetChecked) R.color.pf_white else R.color.selected_background))
    // A checked facet becomes non-checkable, and an unchecked one stays checkable.
    isCheckable = !isFacetChecked
}

@BindingAdapter(
    value = ["paramAcute", "paramSearchType", "paramSearchViewModel"],
    requireAll = false)
/**
 * With requireAll false, absent facets or view model arrive as null, and the function then returns
 * without touching the list.
 */
fun RecyclerView.bindFacets(
    facets: List<FacetUI>?,
    searchType: SearchType,
    viewModel: SearchViewModel?
) {
    facets ?: return
    viewModel ?: return

    val adjustedFacets = facets.map {
        val topSelection = it.title == "Top" && searchType == SearchType.GLOBAL_SEARCH
        val servicesSearch = searchType == SearchType.SERVICES_SEARCH
        // This parses as ((isSelected || servicesSearch) && title == "Services") || topSelection.
        // In GLOBAL_SEARCH, "Top" is selected and "Services" keeps its own flag. In
        // SERVICES_SEARCH, "Services" is always selected. Any other title, such as "Locations",
        // ends up unselected even if it came in selected.
        it.copy(isSelected = (it.isSelected || servicesSearch) && it.title == "Services" || topSelection)
    }
    val sectionedFacets = Section()

    (adapter as? GroupAdapter<*>)?.also { groupAdapter ->
        groupAdapter.clear()
        sectionedFacets.update(adjustedFacets.map { SearchFacetItem(it, viewModel) })
        groupAdapter.add(sectionedFacets)
        // The single section holds one row per facet in order, so the first selected facet's list
        // index is also its adapter position.
        adjustedFacets.find { it.isSelected }?.let {
            smoothScrollToPosition(adjustedFacets.indexOf(it))
        }
    } ?: GroupAdapter<GroupieViewHolder>().apply {
        sectionedFacets.update(adjustedFacets.map { SearchFacetItem(it, viewModel) })
        this.add(sectionedFacets)
        adapter = this
        this@bindFacets.trackOnLayout(AnalyticsViewTypes.SEARCHFACETSVIEW)
    }
    postInvalidate()
}
