/*
 * Binds one adapter item into a row, given the search type and the optional query text.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import org.galmero.physicianfinder.ui.search.mapsearch.SearchType

interface SearchItemBinder {
    fun bind(model: AdapterItem, searchType: SearchType, query: String?)
}
