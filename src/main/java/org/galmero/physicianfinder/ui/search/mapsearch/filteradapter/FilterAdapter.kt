/*
 * Shows filter items as a list of pill buttons and forwards each click to a FilterChangeListener
 * as a checked flag plus the item, dropping the row position. The item list is owned here:
 * setItems replaces it outright, while updateItems keeps the current rows and only refreshes their
 * checked state from a new list. Both redraw every row.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.filteradapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.galmero.physicianfinder.ui.search.mapsearch.FilterItem

class FilterAdapter(private val buttonListener: FilterChangeListener) :
    RecyclerView.Adapter<FilterViewHolder>(), FilterViewHolder.FilterButtonClickListener {
    /**
     * Backing list read by getItemCount and onBindViewHolder; only setItems and updateItems change
     * it.
     */
    private val items = mutableListOf<FilterItem>()


    override fun onFilterButtonClick(isChecked: Boolean, filter: FilterItem, position: Int) {
        buttonListener.onFilterChanged(isChecked, filter)
    }


    override fun getItemCount(): Int = items.size

    fun hasItems(): Boolean = items.isEmpty().not()

    override fun onBindViewHolder(
        holder: FilterViewHolder,
        position: Int,
    ) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FilterViewHolder = FilterViewHolder(
        parent = parent,
        clickListener = this,
    )

    fun setItems(items: List<FilterItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun updateItems(newItems: List<FilterItem>) {
        // The merge must run before the clear, because mergeSelections reads the current items.
        val mergeItems = mergeSelections(newItems)
        items.clear()
        items.addAll(mergeItems)
        notifyDataSetChanged()
    }

    // Keeps the current items, taking the checked state from matching new items
    private fun mergeSelections(newItems: List<FilterItem>): List<FilterItem> {
        val mergedList = mutableListOf<FilterItem>()
        // Order follows the current items, and new items with unknown keys are dropped; for
        // example, current [A, B] with new [B checked, C] gives [A unchecked, B checked].
        items.forEach { existingItem ->
            var found = false
            newItems.forEach { newItem ->
                if (existingItem.key == newItem.key) {
                    mergedList.add(
                        existingItem.copy(
                            isAlreadyChecked = newItem.isAlreadyChecked,
                        ),

                        )
                    found = true
                }
            }
            if (found.not()) {
                mergedList.add(
                    existingItem.copy(
                        isAlreadyChecked = false,
                    ),
                )
            }
        }
        return mergedList
    }

    interface FilterChangeListener {
        fun onFilterChanged(isChecked: Boolean, filter: FilterItem)
    }
}
