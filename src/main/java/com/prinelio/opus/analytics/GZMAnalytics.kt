/*
 * Passes analytics events from the location service on to an analytics service that the app
 * supplies. When the object is first initialised, it registers an adapter with GZMLocationService.
 * Each event is translated to a GZMAnalyticsEventType, turned into an event id by the listener,
 * and tracked through analyticsService. An event is dropped silently if any of these is missing: a
 * translation, a listener, an id or a service.
 */
package com.prinelio.opus.analytics

import com.prinelio.ips.analytics.GZMLocationServiceAnalyticsAdapter
import com.prinelio.ips.analytics.IpsAnalyticsEventType
import com.prinelio.ips.service.GZMLocationService
import com.prinelio.opus.log.GZMLogger

object GZMAnalytics {
    private val locationAdapter = object : GZMLocationServiceAnalyticsAdapter {
        override fun onAnalyticsEvent(eventType: IpsAnalyticsEventType, params: Map<String, Any>) {
            val type = GZMAnalyticsEventType.from(eventType)

            if (type != null) {
                trackEvent(type, params)
            } else {
                GZMLogger.debug(
                    "No translation for IpsAnalyticsEventType=${eventType.name}")
            }
        }
    }

    /**
     * Registration runs in the object initialiser, so it happens once, on the first access to
     * GZMAnalytics.
     */
    init {
        GZMLocationService.analyticsAdapter = locationAdapter
    }

    @set:Synchronized
    @get:Synchronized
    var gzmAnalyticsListener: GZMAnalyticsListener? = null

    @set:Synchronized
    @get:Synchronized
    var analyticsService: GZMAnalyticsServiceAdapter? = null

    private fun trackEvent(analyticsEventType: GZMAnalyticsEventType, params: Map<String,Any>?) {
        // The listener and the service are read through separate synchronized getters, so each
        // read is consistent on its own but the two are not read together atomically.
        val ace = gzmAnalyticsListener ?: return
        val eventId = ace.getEventId(analyticsEventType) ?: return
        analyticsService?.track(eventId, params)
    }
}
