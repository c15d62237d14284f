/*
 * Time and date helpers for UI code. A string-to-time parser and a Calendar-to-LocalTime
 * conversion work together: the parser writes fields into the given Calendar and reads them back
 * as a time. A Material date picker can be shown from a Fragment, optionally limited to a list of
 * dates, and reports the chosen selection as a Long.
 */
package org.galmero.physicianfinder.ui.util

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Calendar
import timber.log.Timber

/**
 * Parses an 'HH:mm' formatted string into a [LocalTime] using [cal]. Returns null for a null,
 * blank or colon-less value, or when parsing fails.
 */
internal fun String?.parseTime(cal: Calendar): LocalTime? {
    if (!isNullOrBlank() && contains(":")) {
        try {
            cal.set(Calendar.SECOND, 0)
            // Hours come from the text before the first colon and minutes from the text after the
            // last one, so "09:30" gives 9:30 and "1:2:3" gives 1:03; a non-numeric part throws,
            // and the catch leads to the null return.
            cal.set(Calendar.MINUTE, substringAfterLast(":").toInt())
            cal.set(Calendar.HOUR_OF_DAY, substringBefore(":").toInt())
            return cal.toLocalTime()
        } catch (e: Exception) {
            Timber.e("[fetchTimeFromString] String Exception: ${e.localizedMessage}")
        }
    }
    return null
}

fun Fragment.showDatePicker(dateList: List<LocalDate>? = null, selected: (Long) -> Unit) {

    val builder = MaterialDatePicker.Builder.datePicker()

    // The first and last list entries set the picker's start and end bounds, and DateListValidator
    // receives the whole list.
    dateList?.let {
        val constraints = CalendarConstraints.Builder()
            .setStart(it.first().toEpochMillis())
            .setEnd(it.last().toEpochMillis())
            .setValidator(DateListValidator(it))
            .build()

        builder.setCalendarConstraints(constraints)
    }

    fun dismissDialog(di: DialogInterface) { di.dismiss() }

    val picker = builder.build()

    picker.addOnDismissListener { dismissDialog(it) }
    picker.addOnPositiveButtonClickListener { selected.invoke(it) }

    val tag = "SCHEDULE_PICKER"
    picker.show(requireActivity().supportFragmentManager, tag)
}

/**
 * Converts using the calendar's own time zone, so the hour and minute set on it come back
 * unchanged.
 */
fun Calendar.toLocalTime(): LocalTime =
    LocalDateTime.ofInstant(toInstant(), timeZone.toZoneId()).toLocalTime()
