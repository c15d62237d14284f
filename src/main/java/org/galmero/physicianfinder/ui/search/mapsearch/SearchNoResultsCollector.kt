/*
 * Emits true only for SearchStateNoResults, while idle, loading, success and failure all yield
 * false, one value per upstream state.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import kotlinx.coroutines.flow.FlowCollector

class SearchNoResultsCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<SearchState> {
    override suspend fun emit(value: SearchState) {
        downstream.emit(value == SearchState.SearchStateNoResults)
    }
}
