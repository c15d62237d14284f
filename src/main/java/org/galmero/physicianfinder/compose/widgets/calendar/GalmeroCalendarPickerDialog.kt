/*
 * Shows a date picker inside a material dialog that switches between a month calendar and a
 * month/year picker, both driven by shared remembered state. The displayed month flows from the
 * calendar's title and arrow callbacks, or from the picker's Done step, into displayMonth. An
 * effect mirrors displayMonth into the picker's month and year fields. The calendar reports taps
 * into selectedDate, and the Done button either applies the picker's choice or hands selectedDate
 * to onConfirm and hides the dialog.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.MaterialDialogState
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import com.fullstory.compose.fsMask
import com.fullstory.compose.fsTag
import com.fullstory.compose.fsUnmask
import kotlinx.coroutines.flow.collectLatest
import java.time.LocalDate
import java.time.YearMonth
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.util.conditionalIfElse
import org.galmero.physicianfinder.compose.widgets.GalmeroButton

/**
 * Returns the picked date only through onConfirm, and only when Done is pressed in calendar mode;
 * Back and outside close requests both report through onDismiss.
 */
@Composable
fun GalmeroCalendarPickerDialog(
    modifier: Modifier = Modifier,
    dialogState: MaterialDialogState = rememberMaterialDialogState(),
    month: YearMonth = YearMonth.now(),
    date: LocalDate = LocalDate.now(),
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null,
    isSelectable: Boolean = false,
    highlightToday: Boolean = false,
    maskContent : Boolean = true,
    tag: String = "",
    onDismiss: () -> Unit = {},
    onConfirm: (selectedDate: LocalDate) -> Unit = {},
) {
    // These states are remembered without keys, so date and month are read only on first
    // composition and later changes to those arguments are ignored.
    val selectedDate = remember { mutableStateOf(date) }
    val displayMonth = remember { mutableStateOf(month) }
    val showYearPicker = remember { mutableStateOf(false) }
    // Seeded from the date, but the effect below overwrites it with the displayed month on its
    // first emission. For example, date 2024-03-10 with month 2024-05 ends up with selectedMonth
    // MAY and selectedYear 2024.
    val selectedMonth = remember { mutableStateOf(selectedDate.value.month) }
    val selectedYear = remember { mutableIntStateOf(selectedDate.value.year) }

    // Keep the year picker's month and year in sync with the displayed month
    LaunchedEffect(displayMonth) {
        snapshotFlow { displayMonth.value }
            .collectLatest { yearMonth ->
                selectedMonth.value = yearMonth.month
                selectedYear.intValue = yearMonth.year
            }
    }

    MaterialDialog(
        dialogState = dialogState,
        backgroundColor = GalmeroColorPalette.sky,
        shape = RoundedCornerShape(getDimens().spacing),
        onCloseRequest = {
            onDismiss()
            it.hide()
        },
    ) {
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .conditionalIfElse(
                    maskContent,
                    { fsMask() },
                    { fsUnmask() }
                ),
        ) {
            Column(
                modifier = Modifier,
            ) {
                if (showYearPicker.value) {
                    // The picker receives the state objects themselves, so it can write the month,
                    // year and displayMonth directly rather than through callbacks.
                    MonthlyYearPicker(
                        modifier = Modifier
                            .conditional(tag.isNotEmpty()) { fsTag(tag) },
                        filterMonth = selectedMonth,
                        filterYear = selectedYear,
                        monthYearSelected = displayMonth,
                        dates = listOf(
                            minDate ?: LocalDate.now().minusMonths(100),
                            maxDate ?: LocalDate.now().plusMonths(100),
                        )
                    )
                } else {
                    // Keying on the displayed month makes Compose treat the calendar as new
                    // whenever the month changes, so any state remembered inside it starts fresh
                    // from month and date.
                    key(displayMonth.value) {
                        GalmeroCalendar(
                            modifier = modifier
                                .padding(top = getDimens().spacing)
                                .conditional(tag.isNotEmpty()) { fsTag(tag) },
                            month = displayMonth.value,
                            date = selectedDate.value,
                            startDate = minDate,
                            endDate = maxDate,
                            restrictToDateRange = minDate != null || maxDate != null,
                            dayTextStyle = createDayTextStyle().copy(color = GalmeroColorPalette.calendarText),
                            headerTextStyle = createHeaderTextStyle().copy(
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 24.sp,
                            ),
                            cellSize = getDimens().calendarDaySize,
                            selectedColor = GalmeroColorPalette.calendarSelection,
                            onDateSelected = { selectedDate.value = it },
                            onTitleClick = { currentYearMonthSelected ->
                                displayMonth.value = currentYearMonthSelected
                                showYearPicker.value = true
                            },
                            onPreviousMonth = { currentYearMonthSelected ->
                                displayMonth.value = currentYearMonthSelected
                            },
                            onNextMonth = { currentYearMonthSelected ->
                                displayMonth.value = currentYearMonthSelected
                            }
                        )
                    }
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = getDimens().spacing),
                ) {
                    // Back is hidden while the picker is open, which leaves Done as the only way
                    // back to the calendar.
                    if (!showYearPicker.value) {
                        GalmeroButton(
                            modifier = Modifier
                                .align(Alignment.CenterStart),
                            enabled = true,
                            labelRes = R.string.back,
                            onClick = {
                                onDismiss()
                            },
                            textColor = GalmeroColorPalette.buttonSecondary,
                            containerColor = Color.Transparent,
                            hideBorder = true,
                            wrapWidth = true,
                            buttonHeight = getDimens().buttonHeight,
                        )
                    }

                    GalmeroButton(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        enabled = true,
                        labelRes = R.string.done,
                        onClick = {
                            if (showYearPicker.value) {
                                // Builds the new displayed month from the picker's fields. For
                                // example, year 2025 with JULY gives 2025-07, which changes the
                                // key above and rebuilds the calendar on that month.
                                displayMonth.value =
                                    YearMonth.of(selectedYear.intValue, selectedMonth.value)
                                showYearPicker.value = false
                            } else {
                                // Passes the last tapped date, or the initial date if no day was
                                // tapped, before hiding the dialog.
                                onConfirm(selectedDate.value)
                                dialogState.hide()
                            }
                        },
                        textColor = GalmeroColorPalette.buttonPrimary,
                        containerColor = Color.Transparent,
                        hideBorder = true,
                        wrapWidth = true,
                        buttonHeight = getDimens().buttonHeight,
                    )
                }
            }
        }
    }
}
