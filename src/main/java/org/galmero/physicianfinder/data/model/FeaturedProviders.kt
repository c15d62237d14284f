/*
 * Converts a provider-facet search response into the home screen's featured providers. The private
 * constructor means instances come only from from(), which maps each matching item once. forHome
 * then hands that list back unchanged.
 */
package org.galmero.physicianfinder.data.model

import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.ProvidersFacetSearchMatchingItem
import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.QueryProvidersResponse

/**
 * The providers of a provider-facet search as the home screen features them, in the server's order.
 */
class FeaturedProviders private constructor(private val providers: List<FeaturedProvider>) {

    /**
     * Returns the list built in from(), with no filtering or reordering.
     */
    fun forHome(): List<FeaturedProvider> = providers

    companion object {
        /**
         * A null matchingItems gives an empty list rather than failing.
         */
        fun from(response: QueryProvidersResponse) =
            FeaturedProviders(response.matchingItems.orEmpty().map { it.toFeaturedProvider() })

        /** The display name is the preferred (else first) name and the last name; an unparsable rating is 0. */
        private fun ProvidersFacetSearchMatchingItem.toFeaturedProvider() = FeaturedProvider(
            npid = nPID,
            imagePath = photoImage?.imagePath ?: "",
            name = listOfNotNull(preferredName ?: firstName, lastName).joinToString(" "),
            specialty = primarySpecialty ?: "",
            specialtyTitle = specialtyTitle ?: "",
            rating = ratings?.toFloatOrNull() ?: 0f,
            facet = facet,
            physicianLocations = physicianLocations,
            urlField = urlField ?: "",
            reviewsCount = reviewCount ?: 0,
            enableMyChartScheduling = enableMyChartScheduling == true,
            myChartSchedulingURL = myChartSchedulingURL,
            enableOnlineScheduling = enableOnlineScheduling == true,
            isPartOfGalmeRoGroup = isPartOfGalmeRoGroup == true,
            allowVirtualVisits = allowVirtualVisits == true,
            hasMyChart = hasMyChart == true,
            distinction = distinction,
            visitTypes = visitTypes
        )
    }
}
