package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.FlowCollector

internal class StateMatchMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<UiEvent?> {
    override suspend fun emit(value: UiEvent?) {
        // Null counts as unmatched. This set has UiEventC where StateFilterPredicate has UiEventF.
        val matched = value == UiEventB ||
            value == UiEventE ||
            value == UiEventC ||
            value == UiEventA
        collector.emit(matched)
    }
}
