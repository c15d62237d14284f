/*
 * dispatch fetches a MyChart scheduling URL from SchedulingRepository for the payload, then
 * publishes a MyChartBookingEvent and sets the navigated flag, both as StateFlows for observers;
 * reset clears both.
 */
package org.galmero.physicianfinder.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.data.repository.SchedulingRepository
import org.galmero.physicianfinder.ui.domainmodels.MyChartBookingEvent
import org.galmero.physicianfinder.ui.domainmodels.MyChartEventPayload
import org.galmero.physicianfinder.ui.util.CCTNavigationType

internal class MyChartBookingNavigator : NavigationEvents,
    KoinComponent {

    private val repository: SchedulingRepository by inject()
    private val pendingNavigation = MutableStateFlow<MyChartBookingEvent?>(null)
    private fun markNavigated() {
        this.navigated.value = true
    }
    private val navigated = MutableStateFlow(false)
    override suspend fun dispatch(payload: MyChartEventPayload?) {
        if (payload == null) return
        // If this call throws, neither flow changes and the exception reaches the caller.
        val schedulingForm = repository.getMyChartSchedulingUrl(
            payload.providerId,
            payload.visitTypeIds ?: emptyList()
        )
        pendingNavigation.value =
            MyChartBookingEvent(payload, schedulingForm, CCTNavigationType.MyChartBooking)
        // Set after the event, so a collector seeing true can read it; an already-true flag is not
        // re-emitted, so repeat dispatches without reset show only in observeEvents.
        markNavigated()
    }

    override fun reset() {
        pendingNavigation.value = null
        navigated.value = false
    }

    override fun observeVisibility(): StateFlow<Boolean> = navigated
    override fun observeEvents(): StateFlow<MyChartBookingEvent?> =
        pendingNavigation
}
