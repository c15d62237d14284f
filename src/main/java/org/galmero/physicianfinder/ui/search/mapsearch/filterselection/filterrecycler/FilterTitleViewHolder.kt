/*
 * Shows a section title row in the filter list. FilterAdapter creates it for view type 0 and also
 * for any view type it does not recognize. Each bind sets the header text and registers layout
 * tracking.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.filterselection.filterrecycler

import android.view.LayoutInflater
import android.view.ViewGroup
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.databinding.RowFilterItemTitleBinding
import org.galmero.physicianfinder.ui.search.mapsearch.FilterItemWrapper
import org.galmero.physicianfinder.ui.util.trackOnLayout

class FilterTitleViewHolder(private val parent: ViewGroup,
                            private val binding: RowFilterItemTitleBinding = RowFilterItemTitleBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false)
) : FilterViewHolder(binding.root) {
    override fun bind(model: FilterItemWrapper) {
        // The title is read as a nullable CharSequence, so a null value clears the header.
        binding.filterHeader.text = model.getData<CharSequence?>()
        binding.root.trackOnLayout(
            AnalyticsViewTypes.FILTERSECTIONVIEW
        )
    }

}
