/*
 * Wraps a locations-facet match as a list row with view type 1 by default, which the adapter binds
 * with LocationsViewHolder.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.adapter

import org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet.LocationsFacetSearchMatchingItem

data class HospitalItemWrapper(
    val matchingItem: LocationsFacetSearchMatchingItem,
    override val itemType: Int = 1) : SearchListItem {

    override fun <T> getData(): T = matchingItem as T
}
