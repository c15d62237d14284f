@file:JvmName("HoursMappersKt")

package org.galmero.physicianfinder.ui.domainmodels

import java.time.LocalTime

import kotlin.Pair

import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.HoursInfoUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.HoursUI
import org.galmero.physicianfinder.data.model.OpeningHours
import org.galmero.physicianfinder.ui.util.getOpenStatus
import org.galmero.physicianfinder.ui.util.getWeeklyHours
import org.galmero.physicianfinder.ui.util.getWeeklyHoursForDate
import org.galmero.physicianfinder.ui.util.hasNoOpeningHours

/**
 * Returns the open status text for the hours info, or null when there are no hours.
 */
fun HoursInfoUI?.formatHoursSummary(showDetailedOpenStatus: Boolean, excludeZeroMinutes: Boolean, temporaryClosingUntil: String?): String? {
    // Returns null when the receiver or its hours are null. Otherwise it returns the computed open
    // status.
    this?.hours?.let { hours ->
        return hours.getOpenStatus(showDetailedOpenStatus, excludeZeroMinutes, temporaryClosingUntil = temporaryClosingUntil)
    }
    return null
}

/**
 * Returns true when the receiver or its hours are null, so missing hours count as open all day.
 * Otherwise the result is hasNoHours() on the hours map.
 */
fun HoursInfoUI?.hasOtherHours(): Boolean {
    return if(this?.hours != null) {
        this.hours.hasNoOpeningHours()
    } else {
        true
    }
}

// -------------- OPENING HOURS MAPPERS
// Extension functions (reusable mappers)
/**
 * Maps the opening hours to the hours info displayed within the detail views
 * @return HoursInfoUI
 */
fun OpeningHours.toHoursInfoUI(
    workingHours: Map<String, Pair<LocalTime, LocalTime>?> = getWeeklyHours(),
    showDetailedOpenStatus: Boolean = false,
    excludeZeroMinutes: Boolean = true,
    temporaryClosingUntil: String? = null
) = HoursInfoUI(
    hours = workingHours.nonNullValues(),
    statusText = workingHours.getOpenStatus(
        showDetailedOpenStatus = showDetailedOpenStatus,
        excludeZeroMinutes = excludeZeroMinutes,
        temporaryClosingUntil = temporaryClosingUntil
    ),
    hasNoHours = workingHours.hasNoOpeningHours()
)

// Maps the opening hours, together with the given holiday hours and temporary closing, to the hours info.
fun OpeningHours.toHolidayHoursInfoUI(
    holidayHours: Map<String, String>? = null,
    temporaryClosingUntil: String? = null,
    showDetailedOpenStatus: Boolean = false,
    excludeZeroMinutes: Boolean = true
) : HoursInfoUI {
    // This local hides the holidayHours parameter from here on. The parameter is still the one
    // passed in, because it is read before the local exists.
    val holidayHours = getWeeklyHoursForDate(
        holidayHours = holidayHours,
        temporaryClosingUntil = temporaryClosingUntil
    )
    // temporaryClosingUntil is used twice: to build the weekly map, and again in the status text,
    // so both reflect the closing.
    return HoursInfoUI(
        hours = holidayHours.nonNullValues(),
        statusText = holidayHours.getOpenStatus(
            showDetailedOpenStatus = showDetailedOpenStatus,
            excludeZeroMinutes = excludeZeroMinutes,
            temporaryClosingUntil = temporaryClosingUntil
        ),
        hasNoHours = holidayHours.hasNoOpeningHours()
    )
}

fun OpeningHours.toHoursUI() = HoursUI(
    sunday = sunday,
    monday = monday,
    tuesday = tuesday,
    wednesday = wednesday,
    thursday = thursday,
    friday = friday,
    saturday = saturday
)

// The day map keeps its closed (null) days: the hours info reads them as closed.
@Suppress("UNCHECKED_CAST")
private fun Map<String, Pair<LocalTime, LocalTime>?>.nonNullValues() = this as Map<String, Pair<LocalTime, LocalTime>>
