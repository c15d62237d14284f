/*
 * Contract for a row holder to display one filter item.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.filterselection.filterrecycler

import org.galmero.physicianfinder.ui.search.mapsearch.FilterItemWrapper

interface FilterItemBinder {
    fun bind(model: FilterItemWrapper)
}
