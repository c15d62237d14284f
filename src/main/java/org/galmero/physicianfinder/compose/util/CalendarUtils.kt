package org.galmero.physicianfinder.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import com.kizitonwose.calendar.compose.CalendarLayoutInfo
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.CalendarMonth
import kotlinx.coroutines.flow.filterNotNull
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * Locale.ENGLISH fixes the names regardless of device language.
 */
fun Month.monthName(short: Boolean): String =
    getDisplayName(
        if (short) TextStyle.SHORT
        else TextStyle.FULL,
        Locale.ENGLISH
    )

/**
 * Returns the first visible month taking up at least [viewportPercent] percent of the viewport,
 * or null if there is none.
 */
private fun CalendarLayoutInfo.findMostVisibleMonth(
    viewportPercent: Float
): CalendarMonth? {
    // No items means no month, not a default.
    return if (this.visibleMonthsInfo.isEmpty()) {
        null
    } else {
        // With viewportPercent 50 and a viewport of 1000, an item must cover 500.
        val viewportSize =
            (this.viewportEndOffset + this.viewportStartOffset) * viewportPercent / 100f
        this.visibleMonthsInfo.firstOrNull { item ->
            val offset = item.offset
            if (offset < 0) {
                // For example, offset -300 and size 900 compare 600 against the threshold.
                offset + item.size >= viewportSize
            } else {
                item.size - offset >= viewportSize
            }
        }?.month
    }
}

fun YearMonth.yearMonthName(short: Boolean = false) = "${this.month.monthName(short)} $year"

@Composable
fun rememberFirstMostVisibleMonth(
    state: CalendarState,
    viewportPercent: Float = 50f
): CalendarMonth {
    // Starts from state.firstVisibleMonth until the flow first emits. Keyed on state, so a new state resets it.
    val visibleMonth = remember(state) { mutableStateOf(state.firstVisibleMonth) }
    // Only state restarts the effect, so a changed viewportPercent takes effect only when state
    // changes.
    LaunchedEffect(state) {
        snapshotFlow {
            state.layoutInfo.findMostVisibleMonth(viewportPercent)
        }.filterNotNull()
            .collect { visibleMonth.value = it }
    }
    return visibleMonth.value
}
