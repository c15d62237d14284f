/*
 * Row item carrying a string resource id; its default view type 2 makes the adapter render it with
 * CenteredHeaderViewHolder.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import androidx.annotation.StringRes

data class CenteredStyledItem(
    @StringRes private val titleResId: Int,
    override val itemType: Int = 2,

) : AdapterItem {

    override fun <T> getData() = titleResId as T

    override fun toString() = "CenteredStyledWrapper(titleResId=$titleResId, itemType=$itemType)"
}
