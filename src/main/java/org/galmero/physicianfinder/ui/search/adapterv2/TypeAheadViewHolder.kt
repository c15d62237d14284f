/*
 * Renders one type-ahead suggestion row. Unless a binding is passed in, it inflates its own into
 * the parent without attaching it. It shows a trimmed prefix of the item's name and reports that
 * same text to the listener when the row is tapped.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import android.view.LayoutInflater
import android.view.ViewGroup
import org.galmero.physicianfinder.data.model.apidata.Item
import org.galmero.physicianfinder.databinding.RowTypeaheadItemBinding
import org.galmero.physicianfinder.ui.search.mapsearch.SearchType

class TypeAheadViewHolder constructor(
    parent: ViewGroup,
    private val typeAheadListener: SearchResultAdapter.SearchTermListener?,
    private val binding: RowTypeaheadItemBinding = RowTypeaheadItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : BaseSearchViewHolder(binding.root) {

    /**
     * The model must wrap an Item, or the cast inside getData fails.
     */
    override fun bind(model: AdapterItem, searchType: SearchType, query:String?) {

        // Only the part of the name before the first dash is shown
        val value = model.getData<Item>().name?.substringBefore("-")?.trim()

        binding.apply {
            typeaheadItem.text = value
            root.setOnClickListener {
                // For "Cardiology - East" the row shows and reports "Cardiology"; a name without a
                // dash is kept whole. A null name sends an empty string, and a null listener makes
                // the tap do nothing.
                typeAheadListener?.onTermSelected(value ?: "")
            }
        }
    }
}
