/*
 * Cold flow that turns each upstream provider into a physician model through
 * PhysicianMappingCollector. A null provider stays null, and each collection collects the upstream
 * anew.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI

class PhysicianFlow(private val upstream: Flow<ProviderUI?>) : Flow<PhysicianUI?> {
  override suspend fun collect(collector: FlowCollector<PhysicianUI?>) {
    upstream.collect(PhysicianMappingCollector(collector))
  }
}
