package org.galmero.physicianfinder.compose.widgets.calendar

import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.c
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
        val month = c.g(state.v().b())
        // The same month value goes to state.q and then to callback; if state.q throws, callback
        // is skipped.
        state.q(month)
        callback(month)
    }
}
