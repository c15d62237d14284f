package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [SectionHeader] state flow into a boolean indicating whether the
 * state equals [SectionHeader.Loading].
 */
class StateEqualityFlow(
    private val source: Flow<SectionHeader>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Equality check: only the Loading value maps to true; every other header, Title included,
        // emits false.
        source.collect { state ->
            collector.emit(state == SectionHeader.Loading)
        }
    }
}
