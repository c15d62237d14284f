/*
 * Forwards each provider downstream after converting it with toPhysicianUI. Null input skips the
 * conversion and is emitted as null, so the downstream gets exactly one value per upstream value.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.ui.domainmodels.toPhysicianUI

class PhysicianMappingCollector(private val downstream: FlowCollector<PhysicianUI?>) : FlowCollector<ProviderUI?> {
  override suspend fun emit(value: ProviderUI?) {
    downstream.emit(value?.toPhysicianUI())
  }
}
