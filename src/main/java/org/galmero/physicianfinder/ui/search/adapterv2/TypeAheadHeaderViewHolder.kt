/*
 * Sets the type-ahead matching item as the generated binding's item variable, so the layout
 * renders the header from it. No click handling is set.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import android.view.LayoutInflater
import android.view.ViewGroup
import org.galmero.physicianfinder.data.model.typeaheadsearchmode2.TypeAheadMatchingItem
import org.galmero.physicianfinder.databinding.RowTypeaheadHeaderItemBinding
import org.galmero.physicianfinder.ui.search.mapsearch.SearchType

internal class TypeAheadHeaderViewHolder(
    parent: ViewGroup,
    private val binding: RowTypeaheadHeaderItemBinding = RowTypeaheadHeaderItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent, false
    )
) :
    BaseSearchViewHolder(binding.root) {

    override fun bind(model: AdapterItem, searchType: SearchType, query: String?) {
        // This is a hard cast, so a null payload or one that isn't a TypeAheadMatchingItem throws
        // here instead of leaving the row unbound.
        binding.item = model.getData<Any?>() as TypeAheadMatchingItem
    }
}
