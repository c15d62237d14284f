package org.galmero.physicianfinder.data.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow implementation that maps site catalog emissions to Map<Int, String>.
 * Delegates to [SiteNameMapEmitter] per collection.
 */
class SiteNameMapFlow(private val source: Flow<com.evvera.model.domain.SiteCatalog?>) : Flow<Map<Int, String>> {
    override suspend fun collect(collector: FlowCollector<Map<Int, String>>) {
        // Each collection re-collects the source with its own emitter, so nothing is shared
        // between collectors.
        source.collect(SiteNameMapEmitter(collector))
    }
}
