/*
 * Wraps a search result as an adapter item, with a default item type of 3.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import org.galmero.physicianfinder.data.model.SearchHeaderResult

internal data class SearchResultWrapper(
    val result: SearchHeaderResult,
    override val itemType: Int = 3
) : AdapterItem {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getData(): T = result as T
}
