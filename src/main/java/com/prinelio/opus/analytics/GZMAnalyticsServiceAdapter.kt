/*
 * Receives events that GZMAnalytics tracks, by event id, with optional parameters.
 */
package com.prinelio.opus.analytics

interface GZMAnalyticsServiceAdapter {
    fun track(event: String, params: Map<String,Any>?)
}
