/*
 * Kinds of events passed to GZMLocationServiceAnalyticsAdapter.onAnalyticsEvent.
 */
package com.prinelio.ips.analytics

public enum class IpsAnalyticsEventType {
    LocationStats,
    BeaconStats,
    IpsModeChange
}
