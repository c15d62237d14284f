/*
 * Wraps a NoResultItem as the placeholder row with view type 5, which the adapter inserts when it
 * is given an empty list.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.adapter

import org.galmero.physicianfinder.data.model.NoResultItem

data class NoResultsItemWrapper(
    val noResultsItem: NoResultItem,
    override val itemType: Int = 5 ): SearchListItem {
    override fun <T> getData(): T = noResultsItem as T
}
