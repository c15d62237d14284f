package org.galmero.physicianfinder.compose.widgets.calendar

import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.nextMonth
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine action: scrolls to the month derived from the visible one, then reports it
 */
class ScrollToCurrentMonthCoroutine(
    private val state: CalendarState,
    private val callback: (YearMonth) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val month = state.firstVisibleMonth.yearMonth.nextMonth
        // The same month value goes to state.animateScrollToMonth and then to callback; if state.animateScrollToMonth throws, callback
        // is skipped.
        state.animateScrollToMonth(month)
        callback(month)
    }
}
