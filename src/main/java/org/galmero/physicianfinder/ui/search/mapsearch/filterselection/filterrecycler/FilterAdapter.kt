package org.galmero.physicianfinder.ui.search.mapsearch.filterselection.filterrecycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.galmero.physicianfinder.ui.search.mapsearch.FilterItemOptionWrapper
import org.galmero.physicianfinder.ui.search.mapsearch.FilterItemWrapper

class FilterAdapter(private val filterItemListener: FilterChangeListener) :
    RecyclerView.Adapter<FilterViewHolder>(), FilterOptionViewHolder.OptionCheckListener {

    private val filterItems = ArrayList<FilterItemWrapper>()

    /**
     * The new checked state is written back to filterItems so that a recycled row rebinds with it
     * rather than the old value. No notify call is made, because the checkbox already shows the
     * change.
     */
    override fun onOptionChecked(isChecked: Boolean, filter: String, position: Int) {
        filterItemListener.onFilterChanged(isChecked = isChecked, filter = filter)
        // Right after submitFilters the row has no position until the next layout, so the option
        // is found by its name in the new list (which may not hold it).
        val index = position.takeIf { it != RecyclerView.NO_POSITION }
            ?: filterItems.indexOfFirst { it.itemType == 1 && it.getData<Any?>() == filter }
        if (index == RecyclerView.NO_POSITION) return
        // 1 is the option row item type
        filterItems[index] = FilterItemOptionWrapper(
            1,
            optionName = filter,
            isAlreadyChecked = isChecked
        )
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(filterItems[position])
    }

    override fun getItemCount(): Int {
        return filterItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return filterItems[position].itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return when (viewType) {
            // section title row
            0 -> {
                FilterTitleViewHolder(
                    parent = parent
                )
            }
            // checkable option row
            1 -> {
                FilterOptionViewHolder(
                    parent = parent,
                    onCheckListenerOption = this@FilterAdapter)
            }
            else -> {
                // Any view type other than 0 or 1 falls back to a title row.
                FilterTitleViewHolder(
                    parent = parent
                )
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row. An empty list clears the recycler.
     */
    fun submitFilters(newFilters: List<FilterItemWrapper>) {
        filterItems.clear()
        filterItems.addAll(newFilters)
        notifyDataSetChanged()
    }

    /**
     * onOptionChecked always passes the option's name.
     */
    interface FilterChangeListener {
        fun onFilterChanged(isChecked: Boolean, filter: String)
    }
}
