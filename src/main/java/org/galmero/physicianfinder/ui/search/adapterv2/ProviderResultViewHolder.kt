/*
 * Binds a provider search result row. It reads the item's SearchHeaderResult, derives the
 * scheduling flags and booking text, and builds a PhysicianUI for the layout. It then wires three
 * click callbacks that hand the whole item back to the listener, and registers layout-time
 * analytics for the row. When the listener is null, clicks do nothing.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import android.view.LayoutInflater
import android.view.ViewGroup
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.data.model.ProviderSearchResult
import org.galmero.physicianfinder.data.model.SearchHeaderResult
import org.galmero.physicianfinder.data.model.ServiceSearchResult
import org.galmero.physicianfinder.databinding.RowProviderSearchResultItemBinding
import org.galmero.physicianfinder.ui.domainmodels.toDistinctionUI
import org.galmero.physicianfinder.ui.domainmodels.toVisitTypeUI
import org.galmero.physicianfinder.ui.search.mapsearch.SearchType
import org.galmero.physicianfinder.ui.util.trackOnLayout
import org.galmero.physicianfinder.util.ResourceResolver

class ProviderResultViewHolder(
    parent: ViewGroup,
    private val delegateItem: SearchResultAdapter.ItemActionListener?,
    private val binding: RowProviderSearchResultItemBinding = RowProviderSearchResultItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ),

    ) : BaseSearchViewHolder(binding.root) {

    /**
     * The item must carry a SearchHeaderResult; getData casts without checking, so a different
     * payload type fails at runtime.
     */
    override fun bind(model: AdapterItem, searchType: SearchType, query: String?) {

        val data = model.getData<SearchHeaderResult>()

        binding.enableMyChartScheduling = data.enableMyChartScheduling
        // Online booking shows only when MyChart is not enabled, online scheduling is true and the
        // NativeBooking flag is on. For example, MyChart null with online true and the flag on
        // gives true, while MyChart true gives false.
        binding.enableOnlineScheduling = (data.enableMyChartScheduling != true
                && data.enableOnlineScheduling == true
                && FeatureFlags.NativeBooking.isActive)

        binding.apply {

            // When MyChart is enabled, a fixed string is used; otherwise, whether the flag is
            // false or null, the other string is formatted with the provider's name.
            bookingDescription = when {
                data.enableMyChartScheduling ?: false -> ResourceResolver.StringResolver(2132017282).getString()
                else -> ResourceResolver.StringResolver(2132017281, data.name).getString()
            }
            // Null source fields become display defaults: a missing rating or distance gives an
            // empty string, a missing virtual-visit flag gives false, and missing visit types give
            // an empty list.
            provider = PhysicianUI(
                displayName = data.name,
                photo = data.imageUrl,
                distinction = data.distinction?.toDistinctionUI(),
                ratings = data.rating?.toString() ?: "",
                specialtyTitle = data.details,
                distance = data.geoDistance?.let { ResourceResolver.StringResolver(R.string.distance_miles, it).getString() } ?: "",
                allowVirtualVisits = data.allowVirtualVisits ?: false,
                enableMyChartScheduling = data.enableMyChartScheduling,
                myChartSchedulingURL = data.myChartSchedulingURL,
                visitTypes = data.visitTypes?.map { it.toVisitTypeUI() } ?: emptyList()
            )

            // Each callback passes the whole AdapterItem rather than the unwrapped result, so the
            // listener does its own unwrapping.
            cardClicked = { delegateItem?.onCardClick(model) }
            appointmentClicked = { delegateItem?.onAppointmentClick(model) }
            myChartAppointmentClicked = { delegateItem?.onMyChartClick(model) }
        }

        // The URL and image fields are trimmed and lowercased. Subtype-only fields use safe casts,
        // so a result of another subtype sends an empty string for them.
        binding.root.trackOnLayout (
            viewType = AnalyticsViewTypes.SEARCHRESULTITEMVIEW,
            customParams = mutableMapOf<Any, Any>(
                AnalyticsParamTypes.ItemName to data.name,
                AnalyticsParamTypes.ItemId to data.id,
                AnalyticsParamTypes.Source to data.urlField.trim().lowercase(),
                AnalyticsParamTypes.ItemBrand to data.imageUrl.trim().lowercase(),
                AnalyticsParamTypes.Content to (data as? ServiceSearchResult)?.details.orEmpty(),
                AnalyticsParamTypes.Score to data.ratingString,
                AnalyticsParamTypes.ContentType to data.facet,
                AnalyticsParamTypes.Content to (data as? ServiceSearchResult)?.details.orEmpty(),
                AnalyticsParamTypes.ItemCategory to data.locationType.toString(),
                AnalyticsParamTypes.ItemCategory2 to (data as? ProviderSearchResult)?.getPrimarySpecialty().orEmpty()
            )
        )

    }
}
