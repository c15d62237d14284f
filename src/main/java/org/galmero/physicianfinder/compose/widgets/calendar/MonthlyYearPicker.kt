/*
 * Shows a month wheel and a year wheel side by side, and each scroll writes the choice into the
 * caller's filterMonth or filterYear state. The months offered form one unbroken span from the
 * earliest to the latest entry of dates, built once by buildMonthRange, and the year list is taken
 * from that span. When filterYear changes, an effect narrows the month list to that year, and the
 * keyed month wheel is rebuilt with a new start index. monthYearSelected is only read to set the
 * starting positions and is never written here.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.ralderex.wheel_picker_compose.core.SelectorProperties
import com.ralderex.wheel_picker_compose.core.WheelPickerDefaults
import com.ralderex.wheel_picker_compose.core.WheelTextPicker
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import kotlinx.coroutines.flow.collectLatest
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.monthName

/**
 * The default dates cover 100 months before and after today, so the range has 201 months.
 */
@Composable
fun MonthlyYearPicker(
    modifier: Modifier = Modifier,
    filterMonth: MutableState<Month>,
    filterYear: MutableState<Int>,
    monthYearSelected: MutableState<YearMonth>,
    dates: List<LocalDate> = listOf(
        LocalDate.now().minusMonths(100),
        LocalDate.now().plusMonths(100)
    ),
    pickerStyle: SelectorProperties = WheelPickerDefaults.selectorProperties(
        enabled = true,
        shape = RoundedCornerShape(getDimens().cornerRadius),
        color = GalmeroColorPalette.cloud.copy(alpha = 0.75f),
        border = BorderStroke(getDimens().borderWidth, Color.Magenta)
    )
) {
    // Remembered without keys, so the span is computed on first composition only and later changes
    // to dates are not picked up; distinct drops duplicate year-month pairs, and the input may be
    // in any order.
    val monthYears = remember {
        mutableStateOf(
            buildMonthRange(
                dates.map { date -> Pair(date.year, date.month) }.distinct()
            )
        )
    }
    // The first month list follows monthYearSelected's year, and the effect below replaces it with
    // filterYear's year; a year outside the span gives an empty list.
    val monthsOfYear = remember { mutableStateOf(monthYears.value.filter { it.first == monthYearSelected.value.year }) }
    val years = remember { mutableStateOf(monthYears.value.map { it.first }.distinct().map { Pair(it.toString(), it) }) }
    // Keyed on the state object, so the effect restarts only if a different MutableState is
    // passed; snapshotFlow emits the current year first and then each change.
    LaunchedEffect(filterYear){
        snapshotFlow { filterYear.value }.collectLatest { year ->
            monthsOfYear.value = monthYears.value.filter { it.first == year }
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = getDimens().topPadding)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(getDimens().spacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        Row(
            horizontalArrangement = Arrangement.spacedBy(getDimens().spacing)
        ){
            // Keying on the year's month list recreates the month wheel whenever that list
            // changes, so its start index is applied to the new year's months.
            key(monthsOfYear.value){
                // Start index falls back in order: filterMonth's position, then the month of the
                // first dates entry, then 0. Example: for a first year running MARCH to DECEMBER
                // with filterMonth JANUARY and dates starting in MARCH, the index is 0.
                val monthStartIndex = monthsOfYear.value.indexOfFirst { it.second == filterMonth.value }.takeIf { it != -1 } ?:
                monthsOfYear.value.indexOfFirst { it.second == dates.first().month }.takeIf { it != -1 } ?: 0

                val monthDataList = monthsOfYear.value.map { it.second.monthName(false) }
                // Each selection writes the month into filterMonth; getOrNull skips an index past
                // the end of the current list.
                WheelTextPicker(
                    texts = monthDataList,
                    indexMapping = { index ->
                        monthsOfYear.value.getOrNull(index)?.let { filterMonth.value = it.second }
                        index
                    },
                    rowCount = 3,
                    textStyle = GalmeroTypography.bodyLarge.copy(
                        color = GalmeroColorPalette.lightGrey,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = GalmeroTypography.workSansFamily
                    ),
                    textColor = GalmeroColorPalette.lightGrey,
                    selectorProperties = pickerStyle,
                    startIndex = monthStartIndex,
                )
            }

            // Prefers monthYearSelected's year, then the year of the first dates entry.
            val yearStartIndex = years.value.indexOfFirst { it.second == monthYearSelected.value.year }.takeIf { it != -1 } ?:
                years.value.indexOfFirst { it.second == dates.first().year }

            val yearDataList = years.value.map { it.first }
            // Writing filterYear here triggers the effect above, which swaps monthsOfYear and so
            // re-keys and rebuilds the month wheel.
            WheelTextPicker(
                texts = yearDataList,
                indexMapping = { index ->
                    years.value.getOrNull(index)?.let { filterYear.value = it.second }
                    index
                },
                rowCount = 3,
                textStyle = GalmeroTypography.bodyLarge.copy(
                    color = GalmeroColorPalette.lightGrey,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = GalmeroTypography.workSansFamily
                ),
                textColor = GalmeroColorPalette.lightGrey,
                selectorProperties = pickerStyle,
                startIndex = yearStartIndex,
            )
        }
    }
}

/**
 * Fills every gap between the earliest and latest pair; for example (2023, NOVEMBER) and (2024,
 * FEBRUARY) give NOVEMBER, DECEMBER, JANUARY, FEBRUARY with their years. An empty input is
 * returned as is.
 */
private fun buildMonthRange(monthList: List<Pair<Int, Month>>): List<Pair<Int, Month>> {
    if (monthList.isEmpty()) return monthList

    val result = mutableListOf<Pair<Int, Month>>()
    // Sorts by year, then by the Month enum's calendar order.
    val distinctMonths = monthList.sortedWith(compareBy({ it.first }, { it.second }))

    // Find first and last months
    val (firstYear, firstMonth) = distinctMonths.first()
    var year = firstYear
    var month = firstMonth

    val (lastYear, lastMonth) = distinctMonths.last()
    // The bound includes the last month itself.
    while (year < lastYear || (year == lastYear && month <= lastMonth)) {
        result.add(Pair(year, month))

        // Increment month
        month = month.plus(1)
        // Month.plus wraps DECEMBER to JANUARY, so reaching JANUARY marks a new year.
        if (month == Month.JANUARY) {
            year += 1
        }
    }

    return result
}
