/*
 * Wraps an API Item as adapter row type 6 by default; getData returns it through an unchecked
 * cast.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import org.galmero.physicianfinder.data.model.apidata.Item

data class TypeAheadItemWrapper constructor(
    val item: Item,
    override val itemType: Int = 6
) : AdapterItem {
    override fun <T> getData(): T {
        return item as T
    }
}
