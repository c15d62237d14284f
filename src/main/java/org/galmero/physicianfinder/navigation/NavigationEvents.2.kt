package org.galmero.physicianfinder.navigation

import kotlinx.coroutines.flow.k0
import org.galmero.physicianfinder.ui.domainmodels.MyChartBookingEvent
import org.galmero.physicianfinder.ui.domainmodels.MyChartEventPayload

/**
 * Contract for booking navigation: callers dispatch payloads and collect the resulting events
 * through observeEvents().
 */
interface NavigationEvents {
    fun observeVisibility(): k0<Boolean>

    /**
     * Flow of booking navigation events.
     */
    fun observeEvents(): k0<MyChartBookingEvent>

    /**
     * Dispatch an event to be routed as we determine based on the payload.
     */
    suspend fun dispatch(payload: MyChartEventPayload)

    /**
     * Resets the State of the Navigation Events
     */
    fun reset()
}
