/*
 * Wraps one SearchHeaderResult as a view type 7 row, which the adapter renders with
 * ProviderResultViewHolder reading it back through getData.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import org.galmero.physicianfinder.data.model.SearchHeaderResult

data class ProviderResultItem(
    private val result: SearchHeaderResult,
    override val itemType: Int = 7

) : AdapterItem {

    override fun <T> getData() = result as T

    override fun toString() = "ProviderSearchResultWrapper(result=$result, itemType=$itemType)"
}
