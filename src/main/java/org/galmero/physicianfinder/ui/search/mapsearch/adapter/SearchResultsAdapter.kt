/*
 * Shows a mixed list of search rows in a RecyclerView and picks a view holder for each row from
 * its itemType. setItems replaces the whole list and redraws it. An empty list becomes one
 * no-results row built from the term and location last passed to setSearchContext, so that call
 * should come first. Holders that report taps send them to the shared delegate.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.model.NoResultItem
import org.galmero.physicianfinder.data.model.UserLocation

class SearchResultsAdapter(
    private val delegate: Listener
) : RecyclerView.Adapter<SearchViewHolder>() {

    private val items = mutableListOf<SearchListItem>()
    private var searchTerm: String = ""
    private var userLocation: UserLocation? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val viewHolder: SearchViewHolder = when (viewType) {
            0 -> ProviderViewHolder(parent, delegate)
            // Several wrapper types share the location layout. For example, a HospitalItemWrapper
            // (1) and an AllLocationsItemWrapper (3) are bound the same way.
            1, 2, 3, 7 -> LocationsViewHolder(parent, delegate)
            4 -> MedicalServicesViewHolder(parent, delegate)
            5 -> NoResultViewHolder(parent)
            8 -> NarrowSearchPromptViewHolder(parent)
            else -> throw IllegalStateException("No ViewHolder Assigned To That Item Type")
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        // The value returned here is the viewType passed to onCreateViewHolder. A type missing
        // from that when, such as 6, throws there.
        return items[position].itemType
    }

    fun setItems(itemList: List<SearchListItem>) {
        // An empty list still produces one row, so after any setItems call getItemCount is at
        // least 1.
        if (itemList.isEmpty()) {
            val noResultItem =
                NoResultItem(
                    R.string.search_result_no_results,
                    searchTerm,
                    userLocation?.latitude,
                    userLocation?.longitude
                )
            items.clear()
            items.add(NoResultsItemWrapper(noResultItem))
        } else {
            items.clear()
            items.addAll(itemList)
        }
        // The whole list is redrawn because its contents were swapped wholesale, not edited in
        // place.
        notifyDataSetChanged()
    }

    /**
     * This only stores the values. Rows already shown keep their old no-results text until
     * setItems runs again.
     */
    fun setSearchContext(searchTerm: String, userLocation: UserLocation?) {
        this.searchTerm = searchTerm
        this.userLocation = userLocation
    }

    interface Listener {
        fun onItemClick(item: SearchListItem)
        fun onItemDirections(item: SearchListItem)
        fun onItemSelected(item: SearchListItem)
    }
}
