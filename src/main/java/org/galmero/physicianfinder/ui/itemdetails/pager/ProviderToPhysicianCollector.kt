/*
 * Converts each incoming ProviderUI to a PhysicianUI with toPhysicianUI and forwards it
 * downstream. A null provider is forwarded as null, without calling the conversion.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.ui.domainmodels.toPhysicianUI

class ProviderToPhysicianCollector(private val collector: FlowCollector<PhysicianUI?>) :
    FlowCollector<ProviderUI?> {
    override suspend fun emit(value: ProviderUI?) {
        collector.emit(value?.toPhysicianUI())
    }

}
