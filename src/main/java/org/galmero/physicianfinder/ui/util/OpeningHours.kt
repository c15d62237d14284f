/*
 * Turns an OpeningHours record into a map from English day names to open and close times, then
 * derives display text from that map: a row per day and a current open or closed status. Holiday
 * hours set for today replace every day, and a temporary closing date not yet passed blanks every
 * day or yields a closed-until message. Unparsable hour strings become null, which is shown as
 * closed.
 */
package org.galmero.physicianfinder.ui.util

import java.time.LocalDate
import java.time.LocalTime
import java.util.Calendar
import java.util.Locale
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.model.OpeningHours
import org.galmero.physicianfinder.util.ResourceResolver
import timber.log.Timber

fun OpeningHours.getWeeklyHoursForDate(
    holidayHours: Map<String, String>? = null,
    temporaryClosingUntil: String? = null,
    cal: Calendar = Calendar.getInstance()
): Map<String, Pair<LocalTime, LocalTime>?> {
    // Holiday keys must use the slashDateFormatter format, and today comes from LocalDate.now
    // rather than from cal.
    val today: String = LocalDate.now().format(slashDateFormatter)

    // A blank entry falls through to the regular schedule; a non-blank one applies to all seven
    // days even if it parses to null, which makes every day closed.
    holidayHours?.get(today)?.takeUnless { it.isBlank() }?.let { todayHours ->
        todayHours.parseHours(cal).let { hours ->
            return mapOf(
                "Monday" to hours,
                "Tuesday" to hours,
                "Wednesday" to hours,
                "Thursday" to hours,
                "Friday" to hours,
                "Saturday" to hours,
                "Sunday" to hours
            )
        }
    }

    if (temporaryClosingUntil.isInTemporaryClosingPeriod()) {
        return mapOf(
            "Monday" to null,
            "Tuesday" to null,
            "Wednesday" to null,
            "Thursday" to null,
            "Friday" to null,
            "Saturday" to null,
            "Sunday" to null
        )
    }

    return getWeeklyHours(cal)
}

fun OpeningHours.getWeeklyHours(cal: Calendar = Calendar.getInstance()) =
    mapOf(
        "Monday" to monday.parseHours(cal),
        "Tuesday" to tuesday.parseHours(cal),
        "Wednesday" to wednesday.parseHours(cal),
        "Thursday" to thursday.parseHours(cal),
        "Friday" to friday.parseHours(cal),
        "Saturday" to saturday.parseHours(cal),
        "Sunday" to sunday.parseHours(cal)
    )

/**
 * Each row holds the day name, its hours or the closed text, and whether it is today, found by
 * matching the key against the DayOfWeek name ignoring case. A null map gives an empty list.
 */
fun Map<String, Pair<LocalTime, LocalTime>?>?.getDayStatuses(
    currentDate: LocalDate = LocalDate.now(),
    temporaryClosingUntil: String? = null
) =
    this?.takeIf {
        // When temporarily closed or when no day has hours, the fallback lists every day as
        // closed.
        !temporaryClosingUntil.isInTemporaryClosingPeriod() && !it.values.all { p -> p == null }
    }?.map { (day, hours) ->
        Triple(
            day.capitalizeWords(),
            hours?.let { times ->
                ResourceResolver.StringResolver(
                    R.string.hours_range,
                    times.getOpenTime().formatTime(false),
                    times.getCloseTime().formatTime(false)
                ).getString()
            } ?: ResourceResolver.StringResolver(R.string.closed).getString(),
            currentDate.dayOfWeek.name.equals(day.capitalizeWords(), ignoreCase = true)
        )
    } ?: this?.map { Triple(it.key.capitalizeWords(), ResourceResolver.StringResolver(R.string.closed).getString(), currentDate.dayOfWeek.name.equals(it.key.capitalizeWords(), ignoreCase = true)) }
    ?: emptyList()

fun Map<String, Pair<LocalTime, LocalTime>?>?.getOpenStatus(
    showDetailedOpenStatus: Boolean = false,
    excludeZeroMinutes: Boolean = true,
    currentTime: LocalTime = LocalTime.now(),
    currentCalendar: Calendar = Calendar.getInstance(),
    temporaryClosingUntil: String? = null,
): String {
    if (temporaryClosingUntil.isInTemporaryClosingPeriod() && !temporaryClosingUntil.isNullOrBlank()) {
        // If the date cannot be re-formatted, the raw string is shown instead.
        val formattedDate: String? = try {
            temporaryClosingUntil.parseSlashDate()?.format(slashDateFormatter)
        } catch (e: Exception) {
            null
        }
        return ResourceResolver.StringResolver(
            R.string.closed_temporarily_until,
            formattedDate ?: temporaryClosingUntil
        ).getString()
    }
    if (hasNoOpeningHours()) {
        return ResourceResolver.StringResolver(R.string.open_status_unknown).getString()
    }
    // The weekly hours map is keyed by English day names.
    val currentDay: String? =
        currentCalendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH)
    // A day missing from the map, or mapped to null, counts as closed now.
    val hours: Pair<LocalTime, LocalTime>? = currentDay?.let { this?.get(it) }
    val isCurrent: Boolean = hours?.isOpenAt(currentTime) == true
    val resId = if (isCurrent) {
        if (showDetailedOpenStatus) R.string.currently_open_until else R.string.currently_open
    } else R.string.closed_now
    return if (showDetailedOpenStatus && isCurrent) {
        ResourceResolver.StringResolver(
            resId,
            hours?.getCloseTime()?.formatTime(excludeZeroMinutes) ?: ""
        ).getString()
    } else {
        ResourceResolver.StringResolver(resId).getString()
    }
}

/**
 * Both ends are inclusive: with 09:00 to 17:00, 17:00 is open and 17:01 is not; a range crossing
 * midnight such as 22:00 to 02:00 never matches.
 */
fun Pair<LocalTime, LocalTime>.isOpenAt(currentTime: LocalTime): Boolean =
    !currentTime.isAfter(this.second) && !currentTime.isBefore(this.first)

fun Pair<LocalTime, LocalTime>.getCloseTime(): LocalTime =
    this.second

fun Pair<LocalTime, LocalTime>.getOpenTime(): LocalTime =
    this.first

fun Map<String, Pair<LocalTime, LocalTime>?>?.hasNoOpeningHours(): Boolean =
    this.isNullOrEmpty() || this.values.all { it == null }

/**
 * Text before the first hyphen is the open time and text after it the close time; with no hyphen
 * both ends get the whole string. Exceptions are logged and give null.
 */
fun String?.parseHours(cal: Calendar): Pair<LocalTime, LocalTime>? =
    if (this == null) null else try {
        val openTime: LocalTime? = this.substringBefore("-").trim().parseTime(cal)
        val closeTime = this.substringAfter("-").trim().parseTime(cal)
        if (openTime != null && closeTime != null) openTime to closeTime else null
    } catch (e: Exception) {
        Timber.e("[formatHours] String Exception: ${e.localizedMessage}")
        null
    }

/**
 * True while today is on or before the date, so the closing day itself still counts; null, blank
 * or unparsable input gives false.
 */
fun String?.isInTemporaryClosingPeriod(): Boolean {
    try {
        return (!this.isNullOrBlank()) && (this.parseSlashDate()?.let { !LocalDate.now().isAfter(it) } ?: false)
    } catch (e: Exception) {
        Timber.e("[isInTemporaryClosingPeriod] Error parsing temporary closing date: ${e.localizedMessage}")
    }
    return false
}
