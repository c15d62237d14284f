/*
 * Cold flow that collects the result source through ResultTextMapper on each collection, emitting
 * one RealAge text string per result.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeResultUI

class ResultTextFlow(
    private val source: Flow<RealAgeResultUI?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ResultTextMapper(collector))
    }
}
