/*
 * Converts between strings, epoch milliseconds and java.time dates for display and for requests.
 * Shared formatter constants are defined once, and most nullable helpers pass through formatWith,
 * which returns null rather than throwing on a null receiver. Epoch conversions use UTC in both
 * directions, while the now-based checks use the system zone, except formatAfterMillis, which uses
 * UTC.
 */
package org.galmero.physicianfinder.ui.util

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAccessor
import java.util.Date
import java.util.Locale
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.util.ResourceResolver

/**
 * The receiver is an HH:mm time and date is an ISO local date-time; only the date part is kept, so
 * "14:30" with a midnight date string gives 14:30 on that day.
 */
fun String.parseTimeOnDate(date: String): LocalDateTime {
    return LocalDateTime.parse(date).toLocalDate()
        .atTime(LocalTime.parse(this, shortTime24Formatter))
}

fun String.parseIsoDate(): LocalDate {
    return LocalDateTime.parse(this, DateTimeFormatter.ISO_LOCAL_DATE_TIME).toLocalDate()
}

/**
 * Only removes ":00" when a space follows it, so a US-style "9:00 AM" becomes "9AM" while a
 * 24-hour "14:00" is unchanged.
 */
fun LocalTime.formatTime(excludeZeroMinutes: Boolean): String {
    var timeString = format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))

    if (excludeZeroMinutes) {
        timeString = timeString.replace(":00 ", "")
    }

    return timeString
}

/**
 * Uses midnight in UTC, not the device zone, so epochToLocalDate turns the result back into the
 * same date.
 */
fun LocalDate.toEpochMillis(): Long {
    return atStartOfDay().atZone(ZoneId.of("UTC")).toInstant().toEpochMilli()
}

fun String.to12HourTime(): String? {
    // Check if the string is exactly 4 characters long (HHMM)
    if (length != 4) return null

    // Extract hours and minutes
    val hours = substring(0, 2).toIntOrNull() ?: return null
    val minutes = substring(2, 4).toIntOrNull() ?: return null

    // Validate hours and minutes
    if (hours !in 0..23 || minutes !in 0..59) return null

    // Determine AM/PM and convert hours to 12-hour format
    val period = if (hours < 12) "am" else "pm"
    // Maps 0 to 12 and lowers 13 to 23 by 12, while 12 stays 12, so "0000" gives "12:00am", "1200"
    // gives "12:00pm" and "1745" gives "5:45pm".
    val hour12 = when {
        hours == 0 -> 12
        hours > 12 -> hours - 12
        else -> hours
    }

    // Format the time and period into the desired format
    return String.format("%d:%02d%s", hour12, minutes, period)
}

/**
 * The receiver is the due date and the pregnancy length is 280 days, so a due date 70 days away
 * gives 210 elapsed days and 30 weeks; a due date more than 280 days away gives 0, and a past due
 * date gives 40.
 */
fun LocalDate.getGestationWeeks(): Int {
    val daysBetweenNowAndDueDate =
        ChronoUnit.DAYS.between(LocalDate.now(), this)
    val totalDaysInPregnancy =
        ChronoUnit.DAYS.between(this.minusWeeks(40), this)
    val daysSinceLMP = totalDaysInPregnancy - daysBetweenNowAndDueDate

    return when {
        daysSinceLMP < 0L -> 0
        daysBetweenNowAndDueDate < 0L -> 40
        else -> (daysSinceLMP / 7).toInt()
    }
}

private val isoDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

/**
 * T00:00:00 is literal text, so any time of day prints as midnight.
 */
private val midnightFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'00:00:00")

/**
 * The Z is literal text and no zone conversion happens, so the time passed in must already be UTC,
 * as formatAfterMillis provides.
 */
private val isoUtcFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

private val monthDayYearFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")

val slashDateFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")

private val time24Formatter = DateTimeFormatter.ofPattern("HH:mm:ss")

private val time12Formatter = DateTimeFormatter.ofPattern("h:mm a")

private val shortTime24Formatter = DateTimeFormatter.ofPattern("HH:mm")

fun TemporalAccessor?.formatWith(formatter: DateTimeFormatter): String? =
    this?.let(formatter::format)

fun LocalDateTime?.formatIsoDate(): String? = formatWith(isoDateFormatter)

@Suppress("unused")
fun LocalDateTime?.formatMidnightIso(): String? = this.formatWith(midnightFormatter)

@Suppress("unused")
fun LocalDateTime?.formatTime24(): String? = this.formatWith(time24Formatter)

@Suppress("unused")
fun LocalDateTime?.formatSlashDate(): String? = this.formatWith(slashDateFormatter)

@Suppress("unused")
fun LocalDateTime?.formatMonthDayYear(): String? = this.formatWith(monthDayYearFormatter)

@Suppress("unused")
fun LocalDateTime?.formatTime12(): String? = this.formatWith(time12Formatter)

@Suppress("unused")
fun TimeSlotUI.formatSlotStart(): String = dateTime.format(time12Formatter)

/**
 * Subtracts the offset before formatting, so 10:00 with 15 minutes gives "9:45 AM".
 */
@Suppress("unused")
fun LocalDateTime.formatArrival(arrivalOffsetInMinutes: Long) =
    minusMinutes(arrivalOffsetInMinutes).formatWith(time12Formatter)

@Suppress("unused")
fun LocalDateTime.formatLongDate(
    displayWeekday: Boolean = false
) = format(DateTimeFormatter.ofPattern(if (displayWeekday) "EEEE, MMMM dd, yyyy" else "MMMM dd, yyyy"))

/**
 * The start omits the AM/PM marker and only the end shows it, so 9:30 with 45 minutes gives "9:30
 * - 10:15 AM".
 */
@Suppress("unused")
fun LocalDateTime.formatTimeRange(rangeInMinutes: Long): String {
    val startFormatter = DateTimeFormatter.ofPattern("h:mm")
    val start = this.formatWith(startFormatter)
    val endTime = plusMinutes(rangeInMinutes).formatWith(time12Formatter)
    return "$start - $endTime"
}

fun formatNowMidnight(): String? = LocalDateTime.now().formatMidnightIso()

fun formatAfterMillis(addedMillis: Long) =
    LocalDateTime.now(ZoneId.of("UTC")).plus(addedMillis, ChronoUnit.MILLIS).formatWith(isoUtcFormatter)

@Suppress("MemberVisibilityCanBePrivate")
fun LocalDate.formatMonthDayShort(): String {
    return ResourceResolver.StringResolver(R.string.dateFormatMonthDayShort,
        month.getDisplayName(TextStyle.SHORT, Locale.US), dayOfMonth).getString()
}

fun Long.formatEpochDate(): String {
    return epochToLocalDate().atStartOfDay().formatIsoDate().orEmpty()
}

fun Long.formatEpochSlash(): String {
    return epochToLocalDate().atStartOfDay().formatSlashDate().orEmpty()
}

fun Long.epochToLocalDate(): LocalDate {
    return Instant.ofEpochMilli(this)
        .atZone(ZoneId.of("UTC"))
        .toLocalDate()
}

fun LocalDate?.formatIsoDateOrEmpty() = this?.atStartOfDay().formatMidnightIso() ?: ""

fun LocalDate?.formatSlashDateOrEmpty() = this?.atStartOfDay().formatSlashDate() ?: ""

/**
 * Null input and text that does not match MM/dd/yyyy both give null.
 */
fun String?.parseSlashDate(): LocalDate? = try {
    this?.let { LocalDate.parse(it, slashDateFormatter) }
} catch (_: DateTimeParseException) {
    null
}

private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/**
 * Expects "yyyy-MM-dd HH:mm:ss" read in the device zone; any parse failure prints the stack trace
 * and reports false.
 */
fun isBeforeNow(dateString: String): Boolean {
    return try {
        // Get the current date and time
        val now = LocalDateTime.now(ZoneId.systemDefault())
        val desiredDateTime = LocalDateTime.parse(dateString, dateTimeFormatter)
        desiredDateTime.isBefore(now)
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * Null gives false; otherwise compares the epoch milliseconds with the current time.
 */
fun Long?.isPastDate(): Boolean =
    this?.let { date -> Date(date).before(Date()) } ?: false

private val weekdayDateFormatter = DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy")

/**
 * Drops everything from the first dot onward, such as fractional seconds, then reads "yyyy-MM-dd
 * HH:mm:ss" and prints weekday, month, day and year; text in any other shape throws
 * DateTimeParseException.
 */
fun String.formatTimestampWeekday(): String {
    return LocalDateTime.parse(this.split(".")[0], dateTimeFormatter).toLocalDate()
        .format(weekdayDateFormatter)
}
