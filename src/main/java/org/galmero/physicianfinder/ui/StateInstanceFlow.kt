package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether each value of the provided [SectionHeader] flow is a [SectionHeader.Title].
 */
class StateInstanceFlow(
    private val source: Flow<SectionHeader>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Type check, not equality, so any Title instance maps to true, whatever its contents.
        source.collect { state ->
            collector.emit(state is SectionHeader.Title)
        }
    }
}
