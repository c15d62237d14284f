/*
 * Holds the provider, visit types, scheduling URL and analytics data for a MyChart booking; each
 * field has a default.
 */
package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.analytics.AnalyticsViewTypes

data class MyChartEventPayload(
    val providerId: String? = null,
    val visitTypeIds: List<Int>? = null,
    val providedSchedulingUrl: String? = null,
    val analyticViewType: AnalyticsViewTypes = AnalyticsViewTypes.NONE,
    val analyticParams: Map<Any, Any> = mutableMapOf(),
)
