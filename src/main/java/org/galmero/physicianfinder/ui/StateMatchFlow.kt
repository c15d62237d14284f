package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether each state is one of the matched events.
 */
internal class StateMatchFlow(
    private val source: Flow<UiEvent?>,
) : Flow<Boolean> {
    /**
     * Emits one Boolean per source value, so repeated values are not collapsed.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(StateMatchMapCollector(collector))
    }
}
