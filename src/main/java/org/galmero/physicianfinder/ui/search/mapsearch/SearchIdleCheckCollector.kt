/*
 * Emits one Boolean per upstream state: false for SearchStateIdle and true for every other state,
 * compared by equality.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import kotlinx.coroutines.flow.FlowCollector

class SearchIdleCheckCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<SearchState> {
    override suspend fun emit(value: SearchState) {
        downstream.emit(value != SearchState.SearchStateIdle)
    }
}
