package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a source event flow into a boolean flow based on whether events
 * match [UiEvent.First].
 *
 * @param source the upstream flow of [UiEvent]s.
 */
class EqualityFlow(private val source: Flow<UiEvent>) : Flow<Boolean> {
    /**
     * Cold flow: every collector re-collects source and gets one Boolean per event, with repeats
     * kept.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { event ->
            collector.emit(event == UiEvent.First)
        }
    }
}
