package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.runtime.MutableState
import com.kizitonwose.calendar.core.CalendarDay
import java.time.LocalDate

/**
 * Selects the date of [day] and reports it, unless it is already selected
 */
class SelectDateOnDayClick(
    private val day: CalendarDay,
    private val onDateSelected: (LocalDate) -> Unit,
    private val selectedDate: MutableState<LocalDate>,
) : (CalendarDay) -> Unit {

    override fun invoke(clicked: CalendarDay) {
        onDayClick(clicked)
    }

    /**
     * @param it the clicked day
     */
    private fun onDayClick(it: CalendarDay) {
        if (selectedDate.value != day.date) { // Prevent selecting the same date twice.
            selectedDate.value = day.date

            // selectedDate is written first, so code reading it from onDateSelected already sees
            // the new date; a repeat click reports nothing.
            onDateSelected(day.date)
        }
    }
}
