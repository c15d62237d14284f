package org.galmero.physicianfinder.data.manager

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that converts each emitted site catalog into a map keyed by each site's map location
 * number and delegates it to the target collector.
 */
class SiteNameMapEmitter(
    private val collector: FlowCollector<Map<Int, String>>
) : FlowCollector<com.evvera.model.domain.SiteCatalog?> {
    override suspend fun emit(value: com.evvera.model.domain.SiteCatalog?) {
        // Sites without a location number are dropped, and a null name maps to "". With duplicate
        // numbers the last site wins. A null catalog emits an empty map.
        val map = value?.sites?.mapNotNull { site ->
            site.mapLocation?.mapSiteId?.let { siteId -> siteId.toInt() to (site.name ?: "") }
        }?.toMap() ?: emptyMap()
        collector.emit(map)
    }
}
