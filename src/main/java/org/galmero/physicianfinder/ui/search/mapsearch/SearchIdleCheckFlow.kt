/*
 * A cold Flow<Boolean> that collects the source again for each collector and maps every state
 * through SearchIdleCheckCollector.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchIdleCheckFlow(private val source: Flow<SearchState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SearchIdleCheckCollector(collector))
    }
}
