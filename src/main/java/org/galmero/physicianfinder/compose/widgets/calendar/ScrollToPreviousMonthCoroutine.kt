package org.galmero.physicianfinder.compose.widgets.calendar

import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.previousMonth
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine action: scrolls to the month derived from the visible one, then reports it
 */
class ScrollToPreviousMonthCoroutine(
    private val state: CalendarState,
    private val callback: (YearMonth) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) : Unit {
        val month = state.firstVisibleMonth.yearMonth.previousMonth
        // Month is computed once, so state.animateScrollToMonth and callback get the same value; a throw skips
        // callback.
        state.animateScrollToMonth(month)
        callback(month)
    }
}
