/*
 * Shows a suggested search button titled from the item's string resource id and reports taps to
 * the suggestion listener.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import android.view.LayoutInflater
import android.view.ViewGroup
import org.galmero.physicianfinder.databinding.RowSuggestedSearchButtonBinding
import org.galmero.physicianfinder.ui.search.mapsearch.SearchType

class SuggestedSearchViewHolder(
    private val parent: ViewGroup,
    private val listener: SearchResultAdapter.SuggestionClickListener?,
    private val binding: RowSuggestedSearchButtonBinding = RowSuggestedSearchButtonBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : BaseSearchViewHolder(binding.root) {

    override fun bind(model: AdapterItem, searchType: SearchType, query: String?) {
        // The item's data must be an Int resource id, or this line throws ClassCastException. The
        // text resolves through the parent's context.
        binding.suggestedSearchTitle.text = parent.context.getString(model.getData<Int>())
        binding.root.setOnClickListener {
            listener?.onSuggestionClick(model)
        }
    }
}
