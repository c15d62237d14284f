package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether each state is outside the excluded events.
 */
internal class NotInStatesFlow(
    private val source: Flow<UiEvent?>,
) : Flow<Boolean> {
    /**
     * Collects the source again per collect call and emits one Boolean per value.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NotInStatesMapCollector(collector))
    }
}
