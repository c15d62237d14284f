package org.galmero.physicianfinder.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.u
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
private fun com.kizitonwose.calendar.compose.l.findMostVisibleMonth(
    viewportPercent: Float
): com.kizitonwose.calendar.core.b? {
    // No items means no month, not a default.
    return if (this.k().isEmpty()) {
        null
    } else {
        // With viewportPercent 50 and f() + g() of 1000, an item must cover 500.
        val viewportSize =
            (this.f() + this.g()) * viewportPercent / 100f
        this.k().firstOrNull { item ->
            val offset = item.c()
            if (offset < 0) {
                // For example, c() = -300 and a() = 900 compare 600 against the threshold.
                offset + item.a() >= viewportSize
            } else {
                item.a() - offset >= viewportSize
            }
        }?.b()
    }
}

fun YearMonth.yearMonthName(short: Boolean = false) = "${this.month.monthName(short)} $year"

@Composable
fun rememberFirstMostVisibleMonth(
    state: com.kizitonwose.calendar.compose.u,
    viewportPercent: Float = 50f
): com.kizitonwose.calendar.core.b? {
    // Starts from state.v() until the flow first emits. Keyed on state, so a new state resets it.
    val visibleMonth = remember(state) { mutableStateOf(state.v()) }
    // Only state restarts the effect, so a changed viewportPercent takes effect only when state
    // changes.
    LaunchedEffect(state) {
        snapshotFlow {
            state.w().findMostVisibleMonth(viewportPercent)
        }.u()
            .collect { visibleMonth.value = it }
    }
    return visibleMonth.value
}
