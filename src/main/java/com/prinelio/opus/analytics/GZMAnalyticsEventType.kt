/*
 * Mirrors selected IpsAnalyticsEventType entries, using their ordinals as values, so that from()
 * can translate an incoming event by its ordinal. Any ordinal without a match gives null.
 */
package com.prinelio.opus.analytics

import com.prinelio.ips.analytics.IpsAnalyticsEventType

enum class GZMAnalyticsEventType(
    val value: Int
) {
    IPSLocationStats(IpsAnalyticsEventType.LocationStats.ordinal),
    IPSBeaconStats(IpsAnalyticsEventType.BeaconStats.ordinal),
    IPSIpsModeChange(IpsAnalyticsEventType.IpsModeChange.ordinal);

    companion object {
        private val byValue = values().associateBy { it.value }

        internal fun from(eventType: IpsAnalyticsEventType) = byValue[eventType.ordinal]
    }
}
