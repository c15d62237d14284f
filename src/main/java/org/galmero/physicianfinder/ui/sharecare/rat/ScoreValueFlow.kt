/*
 * Maps each nullable real-age result from the source flow to its calendarYear as an Int, using a
 * wrapping collector. Upstream collection starts only when this flow is collected.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeResultUI

class ScoreValueFlow(
    private val source: Flow<RealAgeResultUI?>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(
            ScoreValueCollector(collector)
        )
    }

    class ScoreValueCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Null results become 0.
            collector.emit((value as RealAgeResultUI?)?.calendarYear ?: 0)
        }
    }
}
