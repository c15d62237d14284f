package com.brivitra.patientengagement.core.utilities

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as the server sends them and as the screens show them, in the device's locale.
 */
object DateUtil {

    /** How a date (and time) is shown. */
    enum class DateFormatStyle(val dateStyle: Int, val timeStyle: Int?) {
        LONG_MONTH_DATE_YEAR(DateFormat.LONG, null),
        MEDIUM_MONTH_DATE_YEAR(DateFormat.MEDIUM, null),
        MEDIUM_MONTH_DATE_YEAR_HOURS_MINUTES_SECONDS(DateFormat.MEDIUM, DateFormat.MEDIUM),
    }

    /** Date patterns named by the fields they show, localized. */
    enum class DateFormatStringType(val skeleton: String) {
        MONTH_DATE_SHORT("MMMd"),
    }

    /** The server's ISO 8601 forms, with and without time and zone. */
    private val SERVER_FORMATS = listOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

    @JvmStatic
    fun getDateFormat(type: DateFormatStringType): DateFormat =
        SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), type.skeleton), Locale.getDefault())

    /** The date in the style; an empty string for no date. */
    @JvmStatic
    @JvmOverloads
    fun getDateString(date: Date?, style: DateFormatStyle, timeZone: TimeZone = TimeZone.getDefault()): String {
        if (date == null) {
            return ""
        }
        val format = style.timeStyle?.let { DateFormat.getDateTimeInstance(style.dateStyle, it) }
            ?: DateFormat.getDateInstance(style.dateStyle)
        format.timeZone = timeZone
        return format.format(date)
    }

    /** The date of a server date string; null when it is in none of the server's forms. */
    @JvmStatic
    fun getDateFromServerDateFormat(text: String): Date? {
        for (pattern in SERVER_FORMATS) {
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(text)
            } catch (e: ParseException) {
                // Tried in the next form.
            }
        }
        return null
    }
}
