package org.galmero.physicianfinder.ui.search.mapsearch.adapter

/**
 * A search row: a view type that selects its holder, plus an untyped payload that the holder
 * casts.
 */
interface SearchListItem {
    fun <T> getData(): T
    val itemType: Int
}
