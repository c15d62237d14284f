package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.FlowCollector

internal class StateEqualsMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<UiEvent?> {
    override suspend fun emit(value: UiEvent?) {
        // Null and every event other than UiEvent.Fourth emit false.
        collector.emit(value == UiEvent.Fourth)
    }
}
