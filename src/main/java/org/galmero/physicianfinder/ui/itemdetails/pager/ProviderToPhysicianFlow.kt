/*
 * Maps a nullable ProviderUI flow to a nullable PhysicianUI flow: collecting it collects the
 * upstream through a new ProviderToPhysicianCollector, so emissions stay one-to-one and in order.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI

class ProviderToPhysicianFlow(private val upstream: Flow<ProviderUI?>) : Flow<PhysicianUI?> {
    override suspend fun collect(collector: FlowCollector<PhysicianUI?>) {
        upstream.collect(ProviderToPhysicianCollector(collector))
    }

}
