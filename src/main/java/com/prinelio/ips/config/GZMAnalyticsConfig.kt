package com.prinelio.ips.config

/**
 * Configuration for limiting the output of ips data for analytics
 * @param locationAnalyticsLimit limit for location analytics output
 * @param beaconAnalyticsLimit limit for beacon analytics output
 */
data class GZMAnalyticsConfig(
    val locationAnalyticsLimit: Int = 0,
    val beaconAnalyticsLimit: Int = 0
)
