/*
 * On each schedule-day list, the first day becomes the view model's selected day. An empty list
 * sets the selected day to null through firstOrNull.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI

class ScheduleDaysCollector(private val vm: SelectTimeViewModel) : FlowCollector<List<ScheduleDayUI>> {

    override suspend fun emit(value: List<ScheduleDayUI>) {
        setScheduleDays(value)
    }

    suspend fun setScheduleDays(list: List<ScheduleDayUI>) {
        vm.selectedDayFlow.value = list.firstOrNull()
    }


}
