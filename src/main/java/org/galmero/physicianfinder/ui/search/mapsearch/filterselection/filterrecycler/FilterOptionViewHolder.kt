/*
 * Shows one checkable filter option and passes every tap to the listener given at construction,
 * which FilterAdapter supplies as itself. A holder is inflated once and rebound as rows are
 * recycled. Each bind sets the checkbox state and label from the item and installs a new click
 * listener tied to that item's name, so a reused holder never reports a stale name.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.filterselection.filterrecycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.databinding.RowFilterItemNameBinding
import org.galmero.physicianfinder.ui.search.mapsearch.FilterItemOptionWrapper
import org.galmero.physicianfinder.ui.search.mapsearch.FilterItemWrapper
import org.galmero.physicianfinder.ui.util.trackOnLayout

class FilterOptionViewHolder(private val parent: ViewGroup,
                             private val onCheckListenerOption: OptionCheckListener,
                             private val binding: RowFilterItemNameBinding = RowFilterItemNameBinding.inflate(
                                 LayoutInflater.from(parent.context), parent, false)
) : FilterViewHolder(binding.root) {
    override fun bind(model: FilterItemWrapper) {
        // Throws ClassCastException unless the item is a FilterItemOptionWrapper, so only option
        // rows (view type 1) may be bound here.
        val item = model as FilterItemOptionWrapper
        val name = model.getData<String>()
        binding.filterOptionCheckbox.isChecked = item.isAlreadyChecked
        binding.filterOptionCheckbox.text = name

        binding.filterOptionCheckbox.setOnClickListener { onCheckClicked(binding, name, it) }
        binding.root.trackOnLayout(
            AnalyticsViewTypes.FILTERSECTIONVIEW
        )
    }

    private fun onCheckClicked(
        binding: RowFilterItemNameBinding,
        filterName: String,
        view: View
    ) {
        // The checkbox has already toggled when the click listener runs, so isChecked is the new
        // state. bindingAdapterPosition can be NO_POSITION, and FilterAdapter then finds the row
        // by name.
        onCheckListenerOption.onOptionChecked(
            binding.filterOptionCheckbox.isChecked,
            filterName,
            bindingAdapterPosition)
    }

    interface OptionCheckListener {
        fun onOptionChecked(isChecked: Boolean, filter: String, position: Int)
    }
}
