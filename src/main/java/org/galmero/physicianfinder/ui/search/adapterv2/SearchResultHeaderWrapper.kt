/*
 * Adapts a header search result to AdapterItem, with a mutable selection flag and a default item
 * type of 4.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import org.galmero.physicianfinder.data.model.SearchHeaderResult

internal data class SearchResultHeaderWrapper(
    val result: SearchHeaderResult,
    var isSelected: Boolean = false,
    override val itemType: Int = 4
) : AdapterItem {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getData(): T = result as T
}
