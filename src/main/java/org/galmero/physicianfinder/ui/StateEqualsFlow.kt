package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether each state equals a single event.
 */
internal class StateEqualsFlow(
    private val source: Flow<UiEvent?>,
) : Flow<Boolean> {
    /**
     * Each source value yields exactly one Boolean; null yields false downstream.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(StateEqualsMapCollector(collector))
    }
}
