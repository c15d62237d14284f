package org.galmero.physicianfinder.data.manager

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that converts each emitted site catalog into a map keyed by each site's map location
 * number and delegates it to the target collector.
 */
class SiteNameMapEmitter(
    private val collector: FlowCollector<Map<Int, String>>
) : FlowCollector<com.evvera.model.domain.a?> {
    override suspend fun emit(value: com.evvera.model.domain.a?) {
        // Sites without a location number are dropped, and a null name maps to "". With duplicate
        // numbers the last site wins. A null catalog emits an empty map.
        val map = value?.a()?.mapNotNull { site ->
            site.i()?.d()?.let { siteId -> siteId.toInt() to (site.k() ?: "") }
        }?.toMap() ?: emptyMap()
        collector.emit(map)
    }
}
