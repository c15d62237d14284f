/*
 * valid holds only when both the manifest path and the region list are non-empty, so the default
 * instance is not valid.
 */
package com.prinelio.ips.config

/**
 * Configuration data related to wayfinding
 */
data class GZMWayFindingConfig(
    val manifestPath: String = "",
    val siteRegions: List<GZMSiteRegion> = emptyList()
) {
    val valid: Boolean
        get() = manifestPath.isNotEmpty() && siteRegions.isNotEmpty()
}
