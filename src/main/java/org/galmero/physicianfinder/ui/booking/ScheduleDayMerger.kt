/*
 * Collapses schedule days to one entry per date and, when virtual visits are allowed, adds a copy
 * of each date tagged with the virtual-care department id.
 */
package org.galmero.physicianfinder.ui.booking

import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import java.time.LocalDate

// Merges days sharing a date into the first of them, carrying all their time slots sorted by time.
fun List<ScheduleDayUI>?.mergeByDate(): List<ScheduleDayUI> {
    // Null input yields an empty list.
    if (this == null) return emptyList()
    // mutableMapOf keeps insertion order, so dates come out in first-seen order.
    val daysMap = mutableMapOf<LocalDate, MutableList<ScheduleDayUI>>()
    this.map {
        val date = it.date
        daysMap.getOrPut(date) { mutableListOf() }.add(it)
    }
    val days = daysMap.entries.map {
        val timeSlots = mutableListOf<TimeSlotUI>()
        it.value.map { timeSlots.addAll(it.timeSlots) }
        val sortedTimeSlots = timeSlots.sortedBy { it.dateTime }
        // Fields other than the slots come from the first day seen for that date.
        it.value.first().copy(timeSlots = sortedTimeSlots)
    }
    return days
}

fun List<ScheduleDayUI>?.withVirtualCare(
    allowVirtualVisits: Boolean
): List<ScheduleDayUI> {
    return mutableListOf<ScheduleDayUI>().apply {
        addAll(this@withVirtualCare.mergeByDate())
        addAll(this@withVirtualCare.virtualCareDays(allowVirtualVisits))
        // The sort is stable, so for input dates D2, D1 the result is D1, D1 virtual, D2, D2
        // virtual.
        sortBy { it.date }
    }
}

fun List<ScheduleDayUI>?.virtualCareDays(allowVirtualVisits: Boolean): List<ScheduleDayUI> {
    return when {
        allowVirtualVisits && this != null -> mergeByDate().map {
            it.copy(
                departmentId = "VIRTUAL_CARE_ID"
            )
        }

        else -> emptyList()
    }
}
