/*
 * Cold flow that collects the source through DifferenceNameMapper on every collection, emitting
 * one string for each nullable result.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeResultUI

class DifferenceNameFlow(
    private val source: Flow<RealAgeResultUI?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(DifferenceNameMapper(collector))
    }
}
