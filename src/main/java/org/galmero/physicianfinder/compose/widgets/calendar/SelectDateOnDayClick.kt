package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.runtime.MutableState
import com.kizitonwose.calendar.core.a
import java.time.LocalDate

/**
 * Selects the date of [day] and reports it, unless it is already selected
 */
class SelectDateOnDayClick(
    private val day: a,
    private val onDateSelected: (LocalDate) -> Unit,
    private val selectedDate: MutableState<LocalDate>,
) : (a) -> Unit {

    override fun invoke(clicked: a) {
        onDayClick(clicked)
    }

    /**
     * @param it the clicked day
     */
    private fun onDayClick(it: a) {
        if (selectedDate.value != day.a()) { // Prevent selecting the same date twice.
            selectedDate.value = day.a()

            // selectedDate is written first, so code reading it from onDateSelected already sees
            // the new date; a repeat click reports nothing.
            onDateSelected(day.a())
        }
    }
}
