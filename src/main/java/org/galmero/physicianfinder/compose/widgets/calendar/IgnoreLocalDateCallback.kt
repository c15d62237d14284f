package org.galmero.physicianfinder.compose.widgets.calendar

import java.time.LocalDate

/**
 * Ignores the given date
 */
object IgnoreLocalDateCallback : (LocalDate?) -> Unit {
    /**
     * Accepts a null date as well; neither value is used.
     */
    override fun invoke(date: LocalDate?) {
        // no op
    }
}
