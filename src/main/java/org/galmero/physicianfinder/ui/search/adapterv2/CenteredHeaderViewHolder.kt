/*
 * Shows a centered header row whose text comes from the context's buildLinkedText, not from the
 * bound item.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import android.view.LayoutInflater
import android.view.ViewGroup
import org.galmero.physicianfinder.databinding.RowCenteredHeaderItemBinding
import org.galmero.physicianfinder.ui.search.mapsearch.SearchType
import org.galmero.physicianfinder.ui.util.buildLinkedText

class CenteredHeaderViewHolder(
    parent: ViewGroup,
    private val binding: RowCenteredHeaderItemBinding = RowCenteredHeaderItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : BaseSearchViewHolder(binding.root) {

    /**
     * The text is rebuilt from the context on each bind, so every row of this type shows the same
     * linked text.
     */
    override fun bind(model: AdapterItem, searchType: SearchType, query: String?) {
        val context = binding.root.context
        binding.titleTextView.text = context.buildLinkedText()
    }
}
