/*
 * A cold Flow<Boolean> that collects the source again for each collector and maps every state
 * through SearchNotIdleCollector.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchNotIdleFlow(private val source: Flow<SearchState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SearchNotIdleCollector(collector))
    }
}
