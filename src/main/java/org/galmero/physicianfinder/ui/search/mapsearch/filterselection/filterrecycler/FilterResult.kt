/*
 * Outcome of loading filters: either a list of wrapped filter items, or the single empty marker.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.filterselection.filterrecycler

import org.galmero.physicianfinder.ui.search.mapsearch.FilterItemWrapper

sealed class FilterResult {
    data class Success(val wrappedFilters: List<FilterItemWrapper>): FilterResult()
    object FilterResultEmpty : FilterResult()
}
