/*
 * Wraps a locations-facet match as a list row whose view type the caller must supply, because
 * there is no default.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.adapter

import org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet.LocationsFacetSearchMatchingItem

data class EmergencyCareItemWrapper(
    val matchingItem: LocationsFacetSearchMatchingItem,
    override val itemType: Int): SearchListItem {

    override fun <T> getData(): T = matchingItem as T
}
