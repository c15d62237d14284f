/*
 * Emits false for SearchStateIdle and true for every other state, using a type check instead of
 * equality.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import kotlinx.coroutines.flow.FlowCollector

class SearchNotIdleCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<SearchState> {
    override suspend fun emit(value: SearchState) {
        downstream.emit(value !is SearchState.SearchStateIdle)
    }
}
