package com.prinelio.ips.config

/**
 * Configuration describing the regions of each site
 */
data class GZMSiteRegion(
    val mapSiteId: Int,
    val hasIps: Boolean,
    val centerLat: Double,
    val centerLon: Double,
    val radius: Float,
    val outdoorNavigationEnabled: Boolean,
    val mapRotation: Float,
    val fiducial: GZMSiteFiducial
)
