/*
 * Shows a section header row whose text comes from a string resource id carried by the adapter
 * item, with no click handling.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import android.view.LayoutInflater
import android.view.ViewGroup
import org.galmero.physicianfinder.databinding.RowHeaderItemBinding
import org.galmero.physicianfinder.ui.search.mapsearch.SearchType

class HeaderViewHolder(
    parent: ViewGroup,
    private val binding: RowHeaderItemBinding = RowHeaderItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent, false
    )
) :
    BaseSearchViewHolder(binding.root) {

    override fun bind(model: AdapterItem, searchType: SearchType, query: String?) {
        // The item's data must be an Int resource id; data of any other type throws
        // ClassCastException here.
        binding.suggestedSearchesHeader.text = binding.root.context.getString(model.getData<Int>())
    }
}
