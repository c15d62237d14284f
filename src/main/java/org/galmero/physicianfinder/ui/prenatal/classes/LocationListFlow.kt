/*
 * Adapts a flow of location-to-classes maps into a flow typed as location lists. It does this by
 * collecting the source through a LocationKeysCollector that wraps the downstream collector, and
 * nothing runs until the flow is collected.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI

internal class LocationListFlow(private val source: Flow<Map<PrenatalLocationUI, List<PrenatalClassUI>>>) : Flow<List<PrenatalLocationUI>> {
    override suspend fun collect(collector: FlowCollector<List<PrenatalLocationUI>>) {
        source.collect(LocationKeysCollector(collector))
    }
}
