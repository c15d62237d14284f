package com.prinelio.ips.config

/**
 * Configuration data related to calibration of the site for wayfinding
 */
data class GZMSiteFiducial(
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    val x: Float = 0.0F,
    val y: Float = 0.0F
)
