/*
 * Each emitted schedule-day list, empty or not, resets the view model's selected time slot to
 * null; the list's contents are never read.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI

class ClearSelectionCollector(private val vm: SelectTimeViewModel) : FlowCollector<List<ScheduleDayUI>> {

    override suspend fun emit(value: List<ScheduleDayUI>) {
        clearSelection(value)
    }

    suspend fun clearSelection(list: List<ScheduleDayUI>) {
        vm.selectedTimeSlot.value = null
    }
}
