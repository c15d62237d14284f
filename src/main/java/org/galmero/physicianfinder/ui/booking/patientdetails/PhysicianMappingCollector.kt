/*
 * An adapter collector: each provider value that reaches it is converted with toPhysicianUI and
 * passed to the wrapped collector. A null value stays null and is forwarded as is.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.ui.domainmodels.toPhysicianUI

/**
 * Emits mapped provider to downstream.
 */
class PhysicianMappingCollector(
    private val downstream: FlowCollector<PhysicianUI?>
) : FlowCollector<ProviderUI?> {
    override suspend fun emit(value: ProviderUI?) {
        downstream.emit(value?.toPhysicianUI())
    }
}
