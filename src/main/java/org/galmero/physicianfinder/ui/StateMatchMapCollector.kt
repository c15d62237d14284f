package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.FlowCollector

internal class StateMatchMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<UiEvent?> {
    override suspend fun emit(value: UiEvent?) {
        // Null counts as unmatched. This set has UiEvent.Third where StateFilterPredicate has UiEvent.Sixth.
        val matched = value == UiEvent.Second ||
            value == UiEvent.Fifth ||
            value == UiEvent.Third ||
            value == UiEvent.First
        collector.emit(matched)
    }
}
