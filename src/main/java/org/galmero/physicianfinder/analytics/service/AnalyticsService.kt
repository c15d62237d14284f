package org.galmero.physicianfinder.analytics.service

import org.galmero.physicianfinder.analytics.utils.AnalyticsConfig

/**
 * Logging system for standard events. Requires an [AnalyticsConfig] instance.
 */
interface AnalyticsService {
    /**
     * Receives a finished AnalyticsConfig; the composite forwards the same instance to every
     * logger.
     */
    fun track(analyticsEvent: AnalyticsConfig)
}
