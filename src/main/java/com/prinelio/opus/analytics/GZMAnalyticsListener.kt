/*
 * Returns the tracking id for an event type, or null to skip tracking it.
 */
package com.prinelio.opus.analytics

interface GZMAnalyticsListener {
    fun getEventId(eventType: GZMAnalyticsEventType): String?
}
