/*
 * Carries a string resource id as the item's data, with a default item type of 1.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import androidx.annotation.StringRes

data class SuggestedSearchWrapper(
    @StringRes val title: Int, override val itemType: Int = 1
) : AdapterItem {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getData(): T = title as T
}
