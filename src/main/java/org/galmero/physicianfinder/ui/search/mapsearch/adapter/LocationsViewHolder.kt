/*
 * Fills a search result row from a locations-facet match with its name, formatted address,
 * optional distance and image. The appointment arrow is hidden on every bind. The adapter creates
 * this holder for view types 1, 2, 3 and 7 and calls bind for each visible position. A tap on the
 * row goes to the listener's onItemSelected.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.model.formatAddress
import org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet.LocationsFacetSearchMatchingItem
import org.galmero.physicianfinder.databinding.RowSearchResultItemBinding
import org.galmero.physicianfinder.util.ResourceResolver
import org.galmero.physicianfinder.ui.util.hide

class LocationsViewHolder(
    private val parent: ViewGroup,
    private val delegateItem: SearchResultsAdapter.Listener?,
    private val binding: RowSearchResultItemBinding =
        RowSearchResultItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
) : SearchViewHolder(binding.root) {

    /**
     * Bind data to views
     */
    override fun bind(model: SearchListItem, position: Int) {
        // The cast is unchecked, so the item must wrap a LocationsFacetSearchMatchingItem. Any
        // other payload fails here, not when the row is created.
        val data = model.getData<LocationsFacetSearchMatchingItem>()
        binding.facet = "Locations"
        binding.imageUrl = data.featuredImage?.imagePath

        //Display Name
        binding.searchResultPrimaryTextView.text = data.name

        //Display Address
        val address: String? = data.address?.formatAddress(data.address2)
        binding.searchResultSecondaryTextView.text = address

        //Display Distance
        val distanceText: String? = data.geoDistance?.let { distance ->
            ResourceResolver.StringResolver(R.string.search_result_distance_format, distance).getString()
        }

        // orEmpty blanks out distance text left over from a recycled row when this result has no
        // geoDistance.
        binding.searchResultDistanceTextView.text = distanceText.orEmpty()

        //Hide appointment arrow
        val appointmentIcon = binding.appointmentArrowImageView
        // Location rows never show the arrow, so it is hidden again on each bind of a reused view.
        appointmentIcon.hide()

        //ItemListener
        binding.root.setOnClickListener {
            delegateItem?.onItemSelected(model)
        }

    }

}
