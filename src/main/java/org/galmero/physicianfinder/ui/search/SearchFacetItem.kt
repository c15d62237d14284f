/*
 * Wraps one search facet as a bindable list row. The row derives a page anchor and a display label
 * from the facet, forwards clicks to the search view model, and supplies a factory that builds its
 * Groupie item from the facet-button layout. Equality covers both the facet and the view model, so
 * two rows count as the same only when both match.
 */
package org.galmero.physicianfinder.ui.search

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.viewbinding.BindableItem
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.search.FacetUI
import org.galmero.physicianfinder.ui.BindingGroup
import org.galmero.physicianfinder.ui.ViewModelItem
import org.galmero.physicianfinder.util.ResourceResolver

class SearchFacetItem(val facet: FacetUI, private val viewModel: SearchViewModel) : BindingGroup() {
    override fun adapterFactory(): (item: BindingGroup) -> BindableItem<ViewDataBinding> = SearchFacetItemFactory
    /**
     * Only the four known titles map to an anchor, and any other title gets an empty string.
     */
    val anchor = when (facet.title) {
        "Top"->"#searchResult_top"
        "Locations"->"#searchResult_locations"
        "Services"->"#searchResult_services"
        "Providers"->"#searchResult_providers"
        else -> ""
    }
    /**
     * A selected facet shows its formatted title followed by the library's selected string, while
     * an unselected one shows the formatted title alone.
     */
    val label: String = if (facet.isSelected) {
        ResourceResolver.StringResolver(R.string.single_wildcard_string, facet.title).getString() +
        ResourceResolver.StringResolver(epic.mychart.android.library.R.string.selected).getString()
    } else {
        ResourceResolver.StringResolver(R.string.single_wildcard_string, facet.title).getString()
    }

    /**
     * Passes this row's facet to the view model's trackFacetClick.
     */
    fun selectFacet() {
        viewModel.trackFacetClick(facet)
    }

    /**
     * Passes this row's facet to the view model's selectFacet.
     */
    fun deselectFacet() {
        viewModel.selectFacet(facet)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFacetItem) return false

        if (facet != other.facet) return false
        if (viewModel != other.viewModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = facet.hashCode()
        result = 31 * result + viewModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchFacetItem(facet=$facet, viewModel=$viewModel)"
    }

    /**
     * Casts its argument to SearchFacetItem, so it must only be given rows of this class, and any
     * other BindingGroup throws ClassCastException.
     */
    object SearchFacetItemFactory : Function1<BindingGroup, BindableItem<ViewDataBinding>> {
        override fun invoke(vm: BindingGroup): BindableItem<ViewDataBinding> {
             return ViewModelItem(
                 viewModel = vm as SearchFacetItem,
                 _layout = R.layout.row_facet_search_btn
             )
        }
    }
}
