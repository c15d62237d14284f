/*
 * Drives the search results list. setItems replaces every row along with the query and search
 * type, and appendItems adds a further page. Each row's itemType selects its view holder. During a
 * services search, binding near the end of the list asks the listener for more while the last page
 * looked full. One MasterListener, passed to most holders, combines every callback interface.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.galmero.physicianfinder.ui.search.mapsearch.SearchType

class SearchResultAdapter(private val masterListener: MasterListener) :
    RecyclerView.Adapter<BaseSearchViewHolder>() {

    interface EndOfListListener {
        fun onNearEnd()
    }

    private var query: String? = null
    private var searchType: SearchType = SearchType.GLOBAL_SEARCH
    private val items = mutableListOf<AdapterItem>()
    /**
     * hasMoreItems becomes true after an append only when the page, after filtering, holds exactly
     * this many rows.
     */
    private val pageSize = 30 //page size
    private var hasMoreItems = false

    init {
        hasMoreItems = true
    }

    interface ItemActionListener {
        fun onCardClick(item: AdapterItem)
        fun onAppointmentClick(item: AdapterItem)
        fun onMyChartClick(item: AdapterItem)
    }

    interface SuggestionClickListener {
        fun onSuggestionClick(suggestion: AdapterItem)
    }

    interface FacetClickListener {
        fun onFacetClick(facet: AdapterItem)
    }

    interface SearchTermListener {
        fun onTermSelected(item: String)
    }

    interface MasterListener :
        FacetClickListener,
        SuggestionClickListener,
        ItemActionListener,
        EndOfListListener,
        SearchTermListener

    /**
     * View types 0 to 7 map one-to-one to holders; any other itemType throws IllegalStateException
     * through error.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSearchViewHolder =
        when (viewType) {
            0 -> HeaderViewHolder(parent)
            1 -> SuggestedSearchViewHolder(parent, masterListener)
            2 -> CenteredHeaderViewHolder(parent)
            3 -> SearchResultViewHolder(parent, masterListener)
            4 -> HomeHeaderViewHolder(parent, masterListener)
            5 -> TypeAheadHeaderViewHolder(parent)
            6 -> TypeAheadViewHolder(parent, masterListener)
            7 -> ProviderResultViewHolder(parent, masterListener)
            else -> error("Unknown View Type -> $viewType")
        }

    override fun onBindViewHolder(holder: BaseSearchViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, searchType, query)
        // The near-end trigger fires when binding the row at 94% of the list, for example position
        // 28 of 30 rows or 56 of 60. It fires only for services search while more pages are
        // expected, and again whenever that row is rebound.
        if (searchType == SearchType.SERVICES_SEARCH && position == (items.size * .94).toInt() && hasMoreItems) {
            masterListener.onNearEnd()
        }
    }

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int) = items[position].itemType

    /**
     * Keeps only rows of item type 3, which the adapter renders with SearchResultViewHolder, in
     * their original order; empty input gives an empty list.
     */
    private fun filterByType(newItems: List<AdapterItem>): List<AdapterItem> {
        val list = mutableListOf<AdapterItem>()
        for (item: AdapterItem in newItems) {
            if (item.itemType == 3)
                list.add(item)
        }
        return list
    }

    fun appendItems(newItems: List<AdapterItem>) {
        val previousSize = items.size
        val filtered = filterByType(newItems)
        // Page fullness is judged after filtering: 30 kept rows means more may follow, while 12
        // stops further near-end calls.
        hasMoreItems = filtered.size == pageSize
        items.addAll(filtered)
        notifyItemRangeInserted(previousSize, filtered.size)
    }

    fun setItems(
        items: List<AdapterItem>,
        type: SearchType,
        query: String?
    ) {
        this.query = query
        this.searchType = type
        this.items.clear()
        this.items.addAll(items)
        this.notifyDataSetChanged()
        // A new result set always assumes more pages; unlike appendItems, these rows are not
        // filtered by type.
        hasMoreItems = true
    }
}
