/*
 * Renders one schedule day as a centered header, with a relative day label above a short
 * month-and-day date, followed by a vertical stack of time slot buttons. TimeSelectionsLayout is
 * the entry point: it passes the day's date to HeaderLayout and its slots and listener to
 * TimeSlotsLayout. Each button click goes straight to that listener, and all spacing comes from
 * getDimens().
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fullstory.compose.fsTag
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.util.capitalizeWords
import org.galmero.physicianfinder.compose.widgets.TimeSlotButton

@Composable

private fun HeaderLayout(date: LocalDate) {
    Column(
        modifier = Modifier.padding(bottom = getDimens().headerBottomSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = convertScheduleDay(date),
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
        )

        Text(
            text = getScheduleDateAsString(date),
            modifier =
                Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally).fsTag("#dateHeader"),
        )
    }
}

@Composable
fun TimeSelectionsLayout(
    scheduleDay: ScheduleDayUI,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        HeaderLayout(scheduleDay.date)
        TimeSlotsLayout(scheduleDay.timeSlots, scheduleDay.listener)
    }
}

@Composable

private fun TimeSlotsLayout(
    timeSlots: List<TimeSlotUI>,
    onSelected: (TimeSlotUI) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(getDimens().timeSlotSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Buttons appear in list order, one per slot; an empty list leaves only the header.
        timeSlots.forEach { timeSlot ->
            TimeSlotButton(
                slot = timeSlot,
                onClick = onSelected,
            )
        }
    }
}

// "Today" / "Tomorrow" for the nearest dates, otherwise the short weekday name.
@Composable
private fun convertScheduleDay(date: LocalDate): String {
    return when (date) {
        // LocalDate.now() is read again on every recomposition with the system clock and zone, and
        // the when branch matches by equals, so only the exact current or next date gets a
        // relative label.
        LocalDate.now() -> stringResource(R.string.today)
        LocalDate.now().plusDays(1) -> stringResource(R.string.tomorrow)
        else -> {
            // Locale.US fixes the English short weekday, so a Friday gives "Fri" before
            // capitalizeWords, whatever the device language.
            val day = date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US)
            day.capitalizeWords()
        }
    }
}

@Composable
fun getScheduleDateAsString(date: LocalDate): String {
    val month = date.month.getDisplayName(TextStyle.SHORT, Locale.US)
    val day = date.dayOfMonth
    // For 5 March, "Mar" and 5 are passed as format arguments, and the resource string sets their
    // order and punctuation.
    return stringResource(R.string.header_display_date, month, day)
}
