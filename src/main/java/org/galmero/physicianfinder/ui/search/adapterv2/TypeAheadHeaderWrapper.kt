/*
 * Wraps a type-ahead matching item as an adapter item, with a default item type of 5.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import org.galmero.physicianfinder.data.model.typeaheadsearchmode2.TypeAheadMatchingItem

internal data class TypeAheadHeaderWrapper(
    val matchingItem: TypeAheadMatchingItem, override val itemType: Int = 5
) : AdapterItem {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getData(): T = matchingItem as T
}
