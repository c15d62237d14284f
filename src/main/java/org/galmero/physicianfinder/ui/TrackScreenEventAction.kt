package org.galmero.physicianfinder.ui

class TrackScreenEventAction(
    private val viewType: org.galmero.physicianfinder.analytics.AnalyticsViewTypes,
    private val params: Map<Any, Any>
) {
    /**
     * Each call sends the stored view type and params to trackScreenView.
     */
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        org.galmero.physicianfinder.analytics.AnalyticsTracker.trackScreenView(viewType, params.toMutableMap())
    }
}
