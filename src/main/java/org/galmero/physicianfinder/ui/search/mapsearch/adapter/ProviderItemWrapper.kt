/*
 * Wraps a provider match as a SearchListItem with itemType defaulting to 0; getData returns the
 * match cast to the requested type.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.adapter

import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.ProvidersFacetSearchMatchingItem

internal data class ProviderItemWrapper(
    val matchingItem: ProvidersFacetSearchMatchingItem,
    override val itemType: Int = 0
) : SearchListItem {

    override fun <T> getData(): T {
        return matchingItem as T
    }
}
