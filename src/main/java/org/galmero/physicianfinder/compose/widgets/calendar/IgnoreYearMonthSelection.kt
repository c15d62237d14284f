package org.galmero.physicianfinder.compose.widgets.calendar

import java.time.YearMonth

/**
 * Callback ignoring the given month
 */
object IgnoreYearMonthSelection : (YearMonth) -> Unit {
    /**
     * Discards the month; fits any month selection parameter that needs no reaction.
     */
    override fun invoke(month: YearMonth) {
        // no op
    }
}
