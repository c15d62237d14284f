/*
 * Exposes a flow of Real Age results as a flow of Float scores. Each collection collects the
 * source once, through a RealAgeScoreCollector that wraps the caller's collector.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeResultUI

class RealAgeScoreFlow(private val source: Flow<RealAgeResultUI?>) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect(RealAgeScoreCollector(collector))
    }
}
