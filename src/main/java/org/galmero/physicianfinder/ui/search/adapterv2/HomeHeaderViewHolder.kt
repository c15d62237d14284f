/*
 * Renders a clickable group header from either a SearchHeaderResult or a
 * SearchHeaderResultWithTitle payload and forwards taps to the facet listener. The secondary line
 * appears only for global searches. For a Locations group during an urgent-care query, that line
 * is hidden and taps are ignored. A payload of neither type sets nothing, so a recycled row keeps
 * its earlier text and listener.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.model.SearchHeaderResult
import org.galmero.physicianfinder.data.model.SearchHeaderResultWithTitle
import org.galmero.physicianfinder.databinding.RowHomeHeaderBinding
import org.galmero.physicianfinder.ui.search.mapsearch.SearchType
import org.galmero.physicianfinder.ui.util.isUrgentCareType

internal class HomeHeaderViewHolder(
    parent: ViewGroup,
    private val listener: SearchResultAdapter.FacetClickListener?,
    private val binding: RowHomeHeaderBinding =
        RowHomeHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : BaseSearchViewHolder(binding.root) {

    override fun bind(model: AdapterItem, searchType: SearchType, query: String?) {
        (model.getData<Any?>() as? SearchHeaderResult)?.let { data ->
            binding.titleTextView.text = data.name
            binding.secondaryTextView.setText(R.string.provider_search_result_header_global_secondary)
            // GLOBAL_SEARCH gives VISIBLE; any other search type gives GONE, which also removes
            // the line's space.
            binding.secondaryTextView.visibility = if (searchType == SearchType.GLOBAL_SEARCH) View.VISIBLE else View.GONE
            binding.root.setOnClickListener {
                listener?.onFacetClick(model)
            }
        }

        (model.getData<Any?>() as? SearchHeaderResultWithTitle)?.let { data ->
            val isLocation = data.facet == "Locations"
            // If the payload matches both types, this block runs second, so its title, visibility
            // and listener replace those set by the first block.
            binding.titleTextView.text = data.title
            binding.secondaryTextView.setText(R.string.provider_search_result_header_global_secondary)
            binding.secondaryTextView.visibility = if (searchType == SearchType.GLOBAL_SEARCH) View.VISIBLE else View.GONE
            if (isLocation && query.isUrgentCareType()) {
                // INVISIBLE rather than GONE hides the text but keeps the line's space in the
                // layout.
                binding.secondaryTextView.visibility = View.INVISIBLE
            }
            binding.root.setOnClickListener {
                // The same check runs again at click time, using the query captured when the row
                // was bound.
                if (isLocation && query.isUrgentCareType()) {
                    // Don't allow clicking on "Locations" header if it is urgent care search
                } else {
                    listener?.onFacetClick(model)
                }
            }
        }
    }
}
