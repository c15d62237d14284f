/*
 * Wraps a location match as a SearchListItem with itemType defaulting to 2; getData returns the
 * match cast to the requested type.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.adapter

import org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet.LocationsFacetSearchMatchingItem

internal data class UrgentCareItemWrapper(
    val matchingItem: LocationsFacetSearchMatchingItem,
    override val itemType: Int = 2
) : SearchListItem {

    override fun <T> getData(): T {
        return matchingItem as T
    }
}
