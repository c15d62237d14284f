/*
 * Adapts a stream of nullable real-age results into an Int stream by wrapping each downstream
 * collector, so every upstream value is mapped to its realAgeYear.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeResultUI

class AgeValueFlow(
    private val source: Flow<RealAgeResultUI?>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(
            AgeValueCollector(collector)
        )
    }

    class AgeValueCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A null result is emitted as 0.
            collector.emit((value as RealAgeResultUI?)?.realAgeYear ?: 0)
        }
    }
}
