/*
 * Fills a provider search result row through data binding. bind reads the
 * ProvidersFacetSearchMatchingItem and builds a display name. It turns the item into a PhysicianUI
 * for the layout, then sets the scheduling flags and booking description. It routes the row's
 * three click actions to the optional listener, passing the same list item. When the listener is
 * null, the clicks do nothing.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.ProvidersFacetSearchMatchingItem
import org.galmero.physicianfinder.databinding.RowProviderSearchResultItemBinding
import org.galmero.physicianfinder.ui.domainmodels.toDistinctionUI
import org.galmero.physicianfinder.ui.domainmodels.toVisitTypeUI
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.SearchResultsAdapter.Listener
import org.galmero.physicianfinder.util.ResourceResolver

internal class ProviderViewHolder(
    private val parent: ViewGroup,
    private val delegateItem: Listener?,
    private val binding: RowProviderSearchResultItemBinding = RowProviderSearchResultItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : SearchViewHolder(binding.root) {

    override fun bind(model: SearchListItem, position: Int) {
        val item = model.getData<ProvidersFacetSearchMatchingItem>()
        // Professions are joined with ", ", e.g. ["MD", "PhD"] gives a name "First Last, MD, PhD";
        // with none the name ends at the last name.
        val professions = item.profession?.joinToString(prefix = ", ", separator = ", ").orEmpty()
        val providerName = "${item.firstName} ${item.lastName}$professions"
        binding.enableMyChartScheduling = item.enableMyChartScheduling
        // Online scheduling shows only when MyChart scheduling is not true, online scheduling is
        // true and the native booking flag is active, so the two never both show. For example,
        // MyChart null, online true and the flag on gives true, while MyChart true always gives
        // false.
        binding.enableOnlineScheduling = item.enableMyChartScheduling != true &&
                item.enableOnlineScheduling == true && FeatureFlags.NativeBooking.isActive
        // Null ratings, distance and visit types become empty values, and a null
        // allowVirtualVisits counts as false.
        binding.provider = PhysicianUI(
            displayName = providerName,
            photo = item.photoImage?.imagePath,
            distinction = item.distinction?.toDistinctionUI(),
            specialtyTitle = item.primarySpecialty,
            ratings = item.ratings ?: "",
            distance = item.geoDistance?.let {
                // geoDistance is converted to Double and formatted with the distance_miles string
                // resource; a null distance leaves the empty string.
                ResourceResolver.StringResolver(R.string.distance_miles, it.toDouble()).getString()
            } ?: "",
            allowVirtualVisits = item.allowVirtualVisits == true,
            enableMyChartScheduling = item.enableMyChartScheduling,
            myChartSchedulingURL = item.myChartSchedulingURL,
            visitTypes = item.visitTypes?.map { it.toVisitTypeUI() } ?: emptyList()
        )
        // MyChart rows get the telehealth notice. All other rows get a booking description that
        // embeds the same providerName shown on the card.
        binding.bookingDescription = if (item.enableMyChartScheduling == true) {
            ResourceResolver.StringResolver(R.string.telehealth_access_before_starting_visit).getString()
        } else {
            ResourceResolver.StringResolver(R.string.booking_description, providerName).getString()
        }
        // Each callback passes the whole list item, not the unwrapped provider, and the MyChart
        // button is routed to onItemDirections.
        binding.cardClicked = { delegateItem?.onItemSelected(model) }
        binding.appointmentClicked = { delegateItem?.onItemClick(model) }
        binding.myChartAppointmentClicked = { delegateItem?.onItemDirections(model) }
    }
}
