package org.galmero.physicianfinder.compose.widgets.calendar

import com.kizitonwose.calendar.core.CalendarDay

/**
 * Ignores the given calendar day
 */
object IgnoreCalendarDayCallback : (CalendarDay) -> Unit {
    /**
     * Discards the given day so a day callback can be passed without any reaction.
     */
    override fun invoke(day: CalendarDay) {
        //no op
    }
}
