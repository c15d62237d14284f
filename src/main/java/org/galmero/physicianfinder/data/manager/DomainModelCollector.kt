package org.galmero.physicianfinder.data.manager

/**
 * Suspend action that publishes each collected site catalog to the manager's map data source.
 */
internal class DomainModelCollector(private val manager: WayfindingDataManagerImpl) :
    suspend (com.evvera.model.domain.SiteCatalog?) -> Unit {
    /**
     * Null is published as-is, so a missing catalog clears the data source.
     */
    override suspend fun invoke(value: com.evvera.model.domain.SiteCatalog?) {
        manager.siteMapData.value = value
    }
}
