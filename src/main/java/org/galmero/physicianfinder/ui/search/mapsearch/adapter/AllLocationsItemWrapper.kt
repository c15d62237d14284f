/*
 * Wraps a locations-facet match as a list row with view type 3 by default, which the adapter binds
 * with LocationsViewHolder.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.adapter

import org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet.LocationsFacetSearchMatchingItem

data class AllLocationsItemWrapper(
    val matchingItem: LocationsFacetSearchMatchingItem,
    override val itemType: Int = 3) : SearchListItem {

    override fun <T> getData(): T = matchingItem as T
}
