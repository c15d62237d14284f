package org.galmero.physicianfinder.navigation

import kotlinx.coroutines.flow.StateFlow
import org.galmero.physicianfinder.ui.domainmodels.MyChartBookingEvent
import org.galmero.physicianfinder.ui.domainmodels.MyChartEventPayload

/**
 * Contract for booking navigation: callers dispatch payloads and collect the resulting events
 * through observeEvents().
 */
interface NavigationEvents {
    /**
     * Dispatch an event to be routed as we determine based on the payload.
     */
    suspend fun dispatch(payload: MyChartEventPayload?)

    /**
     * Resets the State of the Navigation Events
     */
    fun reset()
    fun observeVisibility(): StateFlow<Boolean>
    /**
     * Flow of booking navigation events.
     * Latest pending booking event, or null before any dispatch and after reset.
     */
    fun observeEvents(): StateFlow<MyChartBookingEvent?>
}
