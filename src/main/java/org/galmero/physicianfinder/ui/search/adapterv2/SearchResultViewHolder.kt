/*
 * Fills a search result card from its SearchHeaderResult payload: image, facet, name, details,
 * distance and a trailing arrow. Taps go to the card-click listener. The facet string decides the
 * view tag, the details text style and whether the arrow shows. On layout, the row hands
 * trackOnLayout a map of analytics parameters.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.data.model.ProviderSearchResult
import org.galmero.physicianfinder.data.model.SearchHeaderResult
import org.galmero.physicianfinder.data.model.ServiceSearchResult
import org.galmero.physicianfinder.databinding.RowSearchResultItemBinding
import org.galmero.physicianfinder.ui.search.mapsearch.SearchType
import org.galmero.physicianfinder.ui.util.hide
import org.galmero.physicianfinder.ui.util.show
import org.galmero.physicianfinder.ui.util.trackOnLayout
import org.galmero.physicianfinder.ui.util.uriPath
import org.galmero.physicianfinder.util.ResourceResolver

internal class SearchResultViewHolder(
    parent: ViewGroup,
    private val listener: SearchResultAdapter.ItemActionListener?,
    private val binding: RowSearchResultItemBinding =
        RowSearchResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : BaseSearchViewHolder(binding.root) {

    override fun bind(model: AdapterItem, searchType: SearchType, query: String?) {
        // The generic cast is unchecked, so an item whose data isn't a SearchHeaderResult throws
        // ClassCastException on this line.
        val data = model.getData<SearchHeaderResult>()
        binding.imageUrl = data.imageUrl
        binding.facet = data.facet
        // Only Locations and Services get a tag; every other facet, Providers included, gets an
        // empty string.
        binding.facetTag = when (data.facet) {
            "Locations" -> "#searchResult_LocationCard"
            "Services" -> "#searchResult_ServicesCard"
            else -> ""
        }
        binding.searchResultPrimaryTextView.text = data.name
        binding.searchResultSecondaryTextView.apply {
            // Providers use the Body1 appearance and every other facet uses Body2. It is set on
            // every bind because rows are recycled.
            setTextAppearance(if (binding.facet == "Providers") R.style.TextAppearance_AppBody1 else R.style.TextAppearance_AppBody2)
            text = data.details
            visibility = if (data.details.isBlank()) View.GONE else View.VISIBLE
        }

        // A null distance gives an empty string; otherwise the value is converted to Double and
        // formatted through the distance message resource.
        binding.searchResultDistanceTextView.text = data.geoDistance?.let {
            ResourceResolver.StringResolver(R.string.provider_result_distance_msg, it.toDouble()).getString()
        } ?: ""
        // Providers and Locations hide the arrow, while Services and any other facet show it. Both
        // branches act, so a recycled row never keeps the wrong state.
        if (binding.facet == "Providers" || binding.facet == "Locations") {
            binding.appointmentArrowImageView.hide()
        } else {
            binding.appointmentArrowImageView.show()
        }

        binding.root.setOnClickListener {
            listener?.onCardClick(model)
        }

        // Safe casts choose the extra fields by subtype: details for service results and primary
        // specialty for provider results, with an empty string otherwise. The string template
        // turns locationType into text, so a null value becomes the word null.
        binding.root.trackOnLayout(
            AnalyticsViewTypes.SEARCHRESULTITEMVIEW, mutableMapOf<Any, Any>(
                AnalyticsParamTypes.ItemName to data.name,
                AnalyticsParamTypes.ItemId to data.id,
                AnalyticsParamTypes.Source to data.urlField.uriPath(),
                AnalyticsParamTypes.ItemBrand to data.imageUrl.uriPath(),
                AnalyticsParamTypes.Content to ((data as? ServiceSearchResult)?.details ?: ""),
                AnalyticsParamTypes.Score to data.ratingString,
                AnalyticsParamTypes.ContentType to data.facet,
                AnalyticsParamTypes.Content to ((data as? ServiceSearchResult)?.details ?: ""),
                AnalyticsParamTypes.ItemCategory to "${data.locationType}",
                AnalyticsParamTypes.ItemCategory2 to ((data as? ProviderSearchResult)?.getPrimarySpecialty() ?: "")
            )
        )
    }
}
