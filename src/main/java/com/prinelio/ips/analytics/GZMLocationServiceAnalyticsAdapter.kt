package com.prinelio.ips.analytics

/**
 * Each call reports one event; params holds the details for that eventType.
 */
interface GZMLocationServiceAnalyticsAdapter {

    /**
     * Forwards analytics about the IPS location service.
     *
     * @param eventType the type of event being reported
     * @param params the details of the event
     */
    public fun onAnalyticsEvent(eventType: IpsAnalyticsEventType, params: Map<String, Any>)
}
