/*
 * Builds the display label for a selected appointment slot. Each optional slot from the source is
 * split into a formatted date part and a 12-hour time part. Both parts go into a string resource
 * template, and the result is emitted downstream.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.ui.util.formatMonthDayYear
import org.galmero.physicianfinder.ui.util.formatTime12
import org.galmero.physicianfinder.util.ResourceResolver

internal class TimeSlotLabelFlow(
    private val source: Flow<TimeSlotUI?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            TimeSlotLabelCollector(collector),
        )
    }

    internal class TimeSlotLabelCollector(private val collector: FlowCollector<String>) :
        FlowCollector<TimeSlotUI?> {
        override suspend fun emit(value: TimeSlotUI?) {
            // A null slot or null date-time yields empty parts, so the template is still filled
            // and a label is emitted for every upstream value.
            val selectedDate = value?.dateTime?.formatMonthDayYear() ?: ""
            val selectedTime = value?.dateTime?.formatTime12() ?: ""
            // The date goes in as the first template argument and the time as the second, and the
            // resource is resolved again for each emitted value.
            collector.emit(
                ResourceResolver.StringResolver(
                    R.string.booking_confirmation_date_time,
                    selectedDate,
                    selectedTime,
                ).getString(),
            )
        }
    }
}
