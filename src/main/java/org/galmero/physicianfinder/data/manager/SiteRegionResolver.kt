package org.galmero.physicianfinder.data.manager

import com.prinelio.ips.config.GZMSiteRegion
import org.galmero.physicianfinder.compose.uimodels.wayfinding.MapDataState

/**
 * Resolves [GZMSiteRegion] from current map state and site catalog.
 * Returns null when the catalog, its site list or a matching site is missing.
 */
internal class SiteRegionResolver :
    suspend (MapDataState?, com.evvera.model.domain.SiteCatalog?) -> GZMSiteRegion? {
    override suspend fun invoke(
        selectedLocation: MapDataState?,
        siteCatalog: com.evvera.model.domain.SiteCatalog?
    ): GZMSiteRegion? {
        // A null state yields a null siteId.
        val siteId = selectedLocation?.uniqueSiteId
        // If siteId is null, a site whose id is null still matches. With duplicate ids the first
        // site wins.
        return siteCatalog?.sites?.firstOrNull { it.id == siteId }?.region
    }
}
