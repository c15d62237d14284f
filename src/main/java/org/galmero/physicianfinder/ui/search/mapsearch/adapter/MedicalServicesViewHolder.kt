/*
 * Fills one search result row for a medical services match. bind reads a
 * MedicalServicesFacetMatchingItem from the list item, puts its name in the primary text and puts
 * its content in the secondary text, hiding that second line when there is nothing to show.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.galmero.physicianfinder.data.model.standardsearchmode1.medicalservicesfacet.MedicalServicesFacetMatchingItem
import org.galmero.physicianfinder.databinding.RowSearchResultItemBinding
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.SearchResultsAdapter.Listener

internal class MedicalServicesViewHolder(
    private val parent: ViewGroup,
    private val delegateItem: Listener?,
    private val binding: RowSearchResultItemBinding = RowSearchResultItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ),
) : SearchViewHolder(binding.root) {

    override fun bind(
        model: SearchListItem,
        position: Int,
    ) {
        val item = model.getData<MedicalServicesFacetMatchingItem>()
        // When name is null this falls back to the global search card's item name; if both are
        // null, the text is set to null and the view shows nothing.
        binding.searchResultPrimaryTextView.text = item.name ?: item.globalSearchCard?.itemName
        val infoText = item.content
        // Visibility is set in both branches because the same binding is bound again for other
        // items, so a line hidden for one item must be shown again for the next.
        if (infoText.isNullOrBlank()) {
            binding.searchResultSecondaryTextView.visibility = View.GONE
        } else {
            binding.searchResultSecondaryTextView.visibility = View.VISIBLE
            binding.searchResultSecondaryTextView.text = infoText
        }
    }
}
