/*
 * Wraps a nullable ProfileInfo flow as a Boolean flow, and each collection runs the upstream
 * through a new ProviderProfileCollector.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.data.model.ProfileInfo

class ProviderProfileFlow(private val upstream: Flow<ProfileInfo?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ProviderProfileCollector(collector))
    }

}
