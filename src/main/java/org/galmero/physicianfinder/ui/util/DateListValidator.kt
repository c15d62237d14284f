/*
 * Lets a Material date picker enable only days in dateList; an empty list disables every day.
 */
package org.galmero.physicianfinder.ui.util

import com.google.android.material.datepicker.CalendarConstraints
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
class DateListValidator(
    private val dateList: List<LocalDate>
): CalendarConstraints.DateValidator {
    override fun isValid(date: Long): Boolean {
        return dateList.contains(date.epochToLocalDate())
    }
}
