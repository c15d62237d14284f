/*
 * Cold flow that collects the result source through ResultStatusMapper on each collection,
 * emitting one string per result, null results included.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeResultUI

class ResultStatusFlow(
    private val source: Flow<RealAgeResultUI?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ResultStatusMapper(collector))
    }
}
