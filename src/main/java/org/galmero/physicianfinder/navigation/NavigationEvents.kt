package org.galmero.physicianfinder.navigation

import kotlinx.coroutines.flow.StateFlow
import org.galmero.physicianfinder.ui.domainmodels.MyChartBookingEvent
import org.galmero.physicianfinder.ui.domainmodels.MyChartEventPayload

interface NavigationEvents {
    suspend fun dispatch(payload: MyChartEventPayload?)
    fun reset()
    fun observeVisibility(): StateFlow<Boolean>
    /**
     * Latest pending booking event, or null before any dispatch and after reset.
     */
    fun observeEvents(): StateFlow<MyChartBookingEvent?>
}
