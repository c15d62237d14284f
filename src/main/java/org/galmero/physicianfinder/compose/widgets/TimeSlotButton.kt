/*
 * Renders a bordered, rounded time-slot button that shows a slot's formatted time, or a fallback
 * label, optionally under a short date line. The button first derives a pair from the slot: the
 * visible time text and a longer spoken description. Both the date line and the time text come
 * from the same nullable TimeSlotUI, so a null slot yields no date, shows the label and sets no
 * content description. Clicks reach onClick only when a slot is present.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.fullstory.compose.fsTag
import java.util.Locale
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.booking.widgets.formatScheduleDate
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.util.capitalizeWords
import org.galmero.physicianfinder.compose.util.conditional
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Time Slot Button
 * @param modifier The modifier to be applied to the layout.
 * @param slot the model that represent a time slot
 * @param label text to place a label
 * @param color color of the drawn element
 * @param showDate showing the date of the slot, or not
 * @param onClick a function called when the button is clicked
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TimeSlotButton(
    modifier: Modifier = Modifier,
    slot: TimeSlotUI? = null,
    showDate: Boolean = false,
    label: String = "",
    color: Color = colorResource(id = R.color.specialty_dark_gray).copy(alpha = 0.8f),
    onClick: (TimeSlotUI) -> Unit = {}
) {
    // The first value is the visible time and the second is the accessibility description; both
    // are null when slot is null.
    val (timeLabelText, timeLabelDescription) = convertTimeSlotTime(slot)

    // Padding comes before clickable, so the touch area excludes the horizontal padding.
    // testTagsAsResourceId exposes the test tag as a resource id for UI Automator tests, and the
    // slot?.also guard means a button without a slot ignores taps.
    Surface(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("time_slot_button")
            .fsTag("#appointmentTimes")
            .defaultMinSize(minHeight = getDimens().buttonMinHeight)
            .padding(horizontal = getDimens().horizontalPadding)
            .fillMaxWidth()
            .clickable { slot?.also(onClick) },
        shape = RoundedCornerShape(getDimens().cornerRadius),
        border = BorderStroke(width = 1.dp, color = color)
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.time_slot_button)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showDate) {
                // A null slot gives an empty string, and ifEmpty turns it into null so that no
                // empty Text row is laid out above the time.
                formatTimeSlotDate(slot).ifEmpty { null }?.also {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.CenterHorizontally),
                        text = it,
                        style = GalmeroTypography.body.copy(
                            color = color,
                            fontFamily = workSansFamily,
                            letterSpacing = 0.02.em,
                        )
                    )
                }
            }

            // When the slot is null, timeLabelText is null, so the caller's label is shown
            // instead. With the default empty label, that leaves a blank line of text.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .conditional(timeLabelDescription != null) {
                        semantics {
                            // The lambda reads a nullable captured value, so the elvis fallback
                            // keeps the assignment typed as String. The guard passed to
                            // conditional is the non-null check.
                            contentDescription = timeLabelDescription ?: ""
                        }
                    },
                text = timeLabelText ?: label,
                textAlign = TextAlign.Center,
                style = GalmeroTypography.body.copy(
                    color = color,
                    fontWeight = FontWeight.Medium,
                    fontFamily = workSansFamily,
                    letterSpacing = 0.02.em,
                )
            )
        }
    }
}

@Composable
private fun convertTimeSlotDate(ui: TimeSlotUI?) = ui?.run {
    // Weekday and month names use Locale.US, so they stay English whatever the device locale. For
    // a slot on Monday, March 3 the format arguments are the short weekday ("Mon"), "Mar" and 3.
    stringResource(
        id = R.string.header_display_week_date,
        dateTime.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, Locale.US)
            .capitalizeWords(),
        dateTime.month.getDisplayName(java.time.format.TextStyle.SHORT, Locale.US),
        dateTime.dayOfMonth
    )
} ?: ""

/**
 * Public entry to the private date formatter, so other widgets can show the same date header as
 * this button.
 */
@Composable
fun formatTimeSlotDate(ui: TimeSlotUI?) =
    convertTimeSlotDate(ui)

@Composable
private fun convertTimeSlotTime(ui: TimeSlotUI?): Pair<String?, String?> = ui?.run {
    // The description prefixes the time with the schedule-formatted date. For example, if
    // getFormattedTime returns "9:30 AM", the text is "9:30 AM" and the description is that date
    // string, a space, then "9:30 AM".
    getFormattedTime() to (formatScheduleDate(dateTime.toLocalDate()) + " ${getFormattedTime()}")
} ?: Pair(null, null)
