package org.galmero.physicianfinder.compose.widgets.calendar

import com.kizitonwose.calendar.core.a

/**
 * Ignores the given calendar day
 */
object IgnoreCalendarDayCallback : (a) -> Unit {
    /**
     * Discards the given day so a day callback can be passed without any reaction.
     */
    override fun invoke(day: a) {
        //no op
    }
}
