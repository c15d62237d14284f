package org.galmero.physicianfinder.ui.search.mapsearch.adapter

/**
 * List row whose payload is a string resource id, with view type 8 by default.
 */
data class NarrowSearchPrompt(
    val title: Int,
    override val itemType: Int = 8) : SearchListItem {
    override fun <T> getData(): T = title as T
}
