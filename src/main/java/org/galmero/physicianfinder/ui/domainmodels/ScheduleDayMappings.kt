/*
 * Turns a scheduling day into its UI form: it parses the day's date string and resolves each time
 * slot against that same date.
 */
package org.galmero.physicianfinder.ui.domainmodels

import java.time.LocalDateTime

import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.ScheduleDay
import org.galmero.physicianfinder.ui.util.parseTimeOnDate

/**
 * date must be an ISO local date-time string with a time part, or LocalDateTime.parse throws a
 * DateTimeParseException; only the date part is kept.
 */
fun ScheduleDay.toScheduleDayUI() : ScheduleDayUI {
    // Every slot inherits the day's department id and slotBlockType, and gets its time from
    // parseTimeOnDate with the raw date string.
    return ScheduleDayUI(
        date = LocalDateTime.parse(this.date).toLocalDate(),
        arrivalTime = this.arrivalTime,
        departmentId = this.department.id,
        timeSlots = this.timeSlots.map { timeSlot ->
            TimeSlotUI(
                dateTime = timeSlot.parseTimeOnDate(this.date),
                departmentId = this.department.id,
                slotBlockType = this.slotBlockType
            )
        }
    )

}
