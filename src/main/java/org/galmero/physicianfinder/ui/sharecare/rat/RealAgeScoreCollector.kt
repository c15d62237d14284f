/*
 * Adapts a collector of Float scores so it accepts Real Age results, turning each result into its
 * total delta percentage.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeResultUI
import org.galmero.physicianfinder.ui.util.totalDeltaPercentage

class RealAgeScoreCollector(private val collector: FlowCollector<Float>) : FlowCollector<RealAgeResultUI?> {
    override suspend fun emit(value: RealAgeResultUI?) {
        // A null result is emitted as a score of 0f instead of being skipped.
        val score = value?.let {
            it.totalDeltaPercentage()
        } ?: 0f
        collector.emit(score)
    }
}
