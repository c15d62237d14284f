/*
 * Maps each UiEvent to true unless it is Sixth, Eighth or Fifth. Null also maps to true.
 */
package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.FlowCollector

internal class NotInStatesMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<UiEvent?> {
    override suspend fun emit(value: UiEvent?) {
        val allowed = value != UiEvent.Sixth && value != UiEvent.Eighth && value != UiEvent.Fifth
        collector.emit(allowed)
    }
}
