/*
 * A lazy mapped flow: nothing runs until collect is called. Collecting then reads the source and
 * converts each provider to a physician through PhysicianMappingCollector.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI

/**
 * Maps ProviderUI flow to PhysicianUI.
 */
class PhysicianFlowMapper(
    private val source: Flow<ProviderUI?>
) : Flow<PhysicianUI?> {
    override suspend fun collect(collector: FlowCollector<PhysicianUI?>) {
        source.collect(PhysicianMappingCollector(collector))
    }
}
