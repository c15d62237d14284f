/*
 * Shows a single prompt line whose text is looked up as a string resource through the parent's
 * context.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import org.galmero.physicianfinder.databinding.RowNarrowSearchPromptBinding

class NarrowSearchPromptViewHolder(
    private val parent: ViewGroup,
    private val binding: RowNarrowSearchPromptBinding = RowNarrowSearchPromptBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false)
) : SearchViewHolder(binding.root) {
    override fun bind(model: SearchListItem, position: Int) {
        // The payload must be a string resource id, such as NarrowSearchPrompt.title. getString
        // throws if no resource has that id.
        val data = model.getData<Int>()
        binding.narrowSearchPrompt.text = parent.context.getString(data)
    }
}
