/*
 * Draws a month calendar: GalmeroCalendar holds the selected date and a scroll state from the
 * calendar library, and feeds a CalendarHeader above a HorizontalCalendar whose cells are Day
 * composables. The header shows the month that rememberFirstMostVisibleMonth reports. Its chevrons
 * scroll the state one month away from the first visible month inside a coroutine, then report
 * that month to the caller. Each Day picks its look from the selection, its position in the month
 * and an enabled flag that GalmeroCalendar computes from the range, past/future and available-date
 * options, and it reports taps back so the calendar can update the selection. The text-style
 * builders and getFilterIconModifier supply the default styling for these composables.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.getTypography
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.util.conditionalIfElse
import org.galmero.physicianfinder.compose.util.rememberFirstMostVisibleMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle as JavaTextStyle
import java.util.Locale

/**
 * Renders calendar days of week
 * @param modifier - modifiers to apply
 * @param daysOfWeek - days of week to render
 *
 */
@Composable
fun DaysOfWeekTitle(
    modifier: Modifier = Modifier,
    uppercase: Boolean = false,
    textStyle: TextStyle,
    daysOfWeek: List<DayOfWeek>,
) {
    // Each name gets weight 1f, so the row is split into equal columns, one per entry in
    // daysOfWeek; the list order is the on-screen order, and an empty list draws an empty row.
    Row(modifier = modifier.padding(top = getDimens().paddingExtraSmall).fillMaxWidth()) {
        for (dayOfWeek in daysOfWeek) {
            // Short names come from the device's default locale, while uppercasing uses
            // Locale.ROOT so the case mapping does not follow locale-specific rules.
            val textDayOfWeek = dayOfWeek
                .getDisplayName(JavaTextStyle.SHORT, Locale.getDefault()).let {
                    if (uppercase) it.uppercase(Locale.ROOT) else it
                }

            Text(
                modifier = Modifier.weight(1f),
                text = textDayOfWeek,
                style = textStyle,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Lays out the month title with a trailing chevron on the left, a previous/next chevron pair on
 * the right and the weekday row underneath. It holds no state: the caller passes the shown month
 * and the bounds, and the click lambdas decide what scrolling happens.
 */
@Composable
fun CalendarHeader(
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    daysOfWeek: List<DayOfWeek>,
    currentMonth: YearMonth,
    firstMonth: YearMonth? = null,
    lastMonth: YearMonth? = null,
    headerTextStyle: TextStyle,
    weekdayTextStyle: TextStyle,
    horizontalPadding: Dp = getDimens().paddingMedium,
    daysOfWeekPadding: Dp = getDimens().paddingMedium,
    uppercaseDaysOfWeek: Boolean = false,
    iconColor: Color = GalmeroColorPalette.lilac,
    onTitleClick: () -> Unit = {},
    onPreviousClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
) {
    // True only when a first month is given and it equals the shown month; a null bound means the
    // previous chevron is never dimmed or blocked.
    val isFirstMonth = firstMonth?.let {
        firstMonth == currentMonth
    } ?: false

    val isLastMonth =
        lastMonth?.let {
            lastMonth == currentMonth
        } ?: false

    // One tint shared by the title chevron and both navigation chevrons.
    val iconColorFilter = ColorFilter.tint(iconColor)

    Column(modifier = modifier.wrapContentHeight()) {
        ConstraintLayout(
            modifier =
                Modifier
                    .wrapContentHeight()
                    .padding(horizontal = horizontalPadding)
                    .fillMaxWidth(),
        ) {
            val (title, chevrons) = createRefs()

            // The title box spans from the parent start to the chevron row's start with
            // fillToConstraints, so the month name gets the width the chevrons leave and does not
            // run under them; the whole box carries the button role and the title click.
            ConstraintLayout(
                modifier =
                    Modifier
                        .padding(start = getDimens().paddingLarge)
                        .semantics { role = Role.Button }
                        .clickable { onTitleClick() }
                        .constrainAs(title) {
                            start.linkTo(parent.start)
                            end.linkTo(chevrons.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        },
            ) {
                val (monthText, titleIcon) = createRefs()

                // Shows the full standalone month name in the default locale followed by the year;
                // the standalone form is the one meant for a month name shown on its own rather
                // than inside a full date.
                Text(
                    text = "${currentMonth.month.getDisplayName(JavaTextStyle.FULL_STANDALONE, Locale.getDefault())} ${currentMonth.year}",
                    style = headerTextStyle,
                    modifier =
                        Modifier.constrainAs(monthText) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                )
                // No content description, because the title box around it already acts as the
                // button; its size comes from titleModifier.
                Image(
                    painter = painterResource(R.drawable.chevron_forward),
                    contentDescription = null,
                    colorFilter = iconColorFilter,
                    modifier =
                        titleModifier.constrainAs(titleIcon) {
                            start.linkTo(monthText.end)
                            top.linkTo(monthText.top)
                            bottom.linkTo(monthText.bottom)
                        },
                )
            }

            // The row is fixed at 17.dp high and centred vertically on the title; each chevron
            // sits in a box one calendarDaySize wide, which gives it a tap target as wide as a day
            // cell.
            Row(
                modifier =
                    Modifier
                        .height(17.dp)
                        .constrainAs(chevrons) {
                            end.linkTo(parent.end)
                            top.linkTo(title.top)
                            bottom.linkTo(title.bottom)
                        },
            ) {
                Box(modifier = Modifier.width(getDimens().calendarDaySize)) {
                    // At the first month this chevron is drawn at half opacity and the tap is
                    // swallowed: it stays clickable, but onPreviousClick is not called.
                    Image(
                        painter = painterResource(R.drawable.chevron_backward),
                        contentDescription = stringResource(R.string.cd_previous_month),
                        modifier =
                            Modifier
                                .conditionalIfElse(isFirstMonth, { alpha(0.5f) }, { this })
                                .align(Alignment.Center)
                                .semantics { role = Role.Button }
                                .clickable {
                                    if (!isFirstMonth) {
                                        onPreviousClick()
                                    }
                                },
                        contentScale = ContentScale.Fit,
                        colorFilter = iconColorFilter,
                    )
                }
                // Same rule at the last month for the next chevron and onNextClick.
                Box(modifier = Modifier.width(getDimens().calendarDaySize)) {
                    Image(
                        painter = painterResource(R.drawable.chevron_forward),
                        contentDescription = stringResource(R.string.cd_next_month),
                        modifier =
                            Modifier
                                .conditionalIfElse(isLastMonth, { alpha(0.5f) }, { this })
                                .align(Alignment.Center)
                                .semantics { role = Role.Button }
                                .clickable {
                                    if (!isLastMonth) {
                                        onNextClick()
                                    }
                                },
                        contentScale = ContentScale.Fit,
                        colorFilter = iconColorFilter,
                    )
                }
            }
        }
        // The weekday row has its own horizontal padding, separate from the header's, so callers
        // can line its columns up with the day grid below.
        DaysOfWeekTitle(
            modifier = Modifier.padding(horizontal = daysOfWeekPadding).padding(top = getDimens().paddingSmall),
            uppercase = uppercaseDaysOfWeek,
            textStyle = weekdayTextStyle,
            daysOfWeek = daysOfWeek,
        )
    }
}

/**
 * Draws one grid cell: a square box of cellSize holding the day number, filled with a
 * selectedColor circle when the day is selected and belongs to the shown month, plus an optional
 * bar under enabled, unselected days.
 */
@Composable
fun Day(
    modifier: Modifier = Modifier,
    highlightToday: Boolean = false,
    showIndicator: Boolean = false,
    isEnabled: Boolean = false,
    hasRestrictions: Boolean = false,
    isSelected: Boolean,
    day: CalendarDay,
    dayTextStyle: TextStyle,
    cellSize: Dp = getDimens().calendarDaySize,
    selectedColor: Color = GalmeroColorPalette.lilac,
    selectedTextColor: Color = Color.White,
    todayColor: Color = GalmeroColorPalette.tealAccent,
    textColor: Color = GalmeroColorPalette.ink,
    onClick: (CalendarDay) -> Unit = {},
) {
    // Selection styling is limited to month dates, so a selected date that also appears as a
    // leading or trailing day of a neighbouring month gets no circle there.
    val isSelectedInMonth = isSelected && day.position == DayPosition.MonthDate
    val dayText =
        day
            .date
            .dayOfMonth
            .toString()
    val isInThisMonth = day.position == DayPosition.MonthDate
    // Checks isEnabled again even though clickable is already off for such days; it ends with Unit
    // so the lambda fits clickable's () -> Unit onClick.
    val handleClick =
        {
            if (isEnabled) {
                onClick(day)
            }

            Unit
        }

    // The outer column takes its size from calendarDaySize in dimens, not from cellSize, and
    // centres the inner box within it.
    Column(
        modifier = Modifier.size(getDimens().calendarDaySize),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clip comes before background, so the selected fill is drawn as a circle rather than a
        // square. Clicks are allowed only on month dates that are enabled.
        Box(
            modifier =
                modifier
                    .padding(getDimens().paddingTiny)
                    .conditional(isSelectedInMonth) { clip(CircleShape) }
                    .size(cellSize)
                    .background(if (isSelectedInMonth) selectedColor else Color.Transparent)
                    .clickable(
                        enabled = day.position == DayPosition.MonthDate && isEnabled,
                        onClick = handleClick,
                    )
                    .aspectRatio(1f),
            contentAlignment = Alignment.Center,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Half opacity applies only when the day is disabled and a restriction flag is on;
                // a disabled day with no restriction, for example with enableDatesInRange false,
                // keeps full opacity.
                Text(
                    text = dayText,
                    modifier = Modifier.conditionalIfElse(isEnabled || !hasRestrictions, { this }, { alpha(0.5f) }),
                    color =
                        if (isInThisMonth) {
                            // Selection wins over the today colour. Today is coloured only when
                            // highlightToday is set and the date equals LocalDate.now() at
                            // composition time.
                            if (isSelected) {
                                selectedTextColor
                            } else if (highlightToday && day.date == LocalDate.now()) {
                                todayColor
                            } else {
                                textColor
                            }
                        } else {
                            // Days from neighbouring months are transparent, so they keep their
                            // space but show nothing, and with clicks off they do nothing.
                            Color.Transparent
                        },
                    fontWeight = if (isSelected) FontWeight.Bold else dayTextStyle.fontWeight,
                    style = dayTextStyle,
                )
                // Marks selectable days when a list of available dates is given
                if (showIndicator && isEnabled && !isSelectedInMonth && isInThisMonth) {
                    // The bar's thickness reuses paddingTiny and its colour is fixed to lilac
                    // rather than selectedColor.
                    HorizontalDivider(
                        modifier =
                            Modifier
                                .padding(vertical = getDimens().paddingTiny)
                                .padding(horizontal = getDimens().paddingExtraSmall),
                        thickness = getDimens().paddingTiny,
                        color = GalmeroColorPalette.lilac,
                    )
                }
            }
        }
    }
}

/**
 * The month and date parameters seed the state only once. The selection and the starting month
 * live in remember, so later changes to either parameter from the caller neither move the view nor
 * change the selection. The selection reaches the caller only through onDateSelected.
 */
@Composable
fun GalmeroCalendar(
    modifier: Modifier = Modifier,
    titleModifier: Modifier = getFilterIconModifier(),
    month: YearMonth = YearMonth.now(),
    date: LocalDate? = LocalDate.now(),
    availableDates: List<LocalDate> = emptyList(),
    userScrollEnabled: Boolean = false,
    calendarScrollPaged: Boolean = true,
    startDate: LocalDate? = null,
    endDate: LocalDate? = null,
    headerTextStyle: TextStyle = createHeaderTextStyle(),
    weekdayTextStyle: TextStyle = createWeekdayTextStyle(),
    dayTextStyle: TextStyle = createDayTextStyle(),
    uppercaseDaysOfWeek: Boolean = false,
    enableDatesInRange: Boolean = true,
    disablePastDates: Boolean = false,
    disableFutureDates: Boolean = false,
    restrictToDateRange: Boolean = false,
    headerPadding: Dp = getDimens().paddingMedium,
    daysOfWeekPadding: Dp = getDimens().paddingMedium,
    calendarPadding: Dp = getDimens().paddingLarge,
    cellSize: Dp = getDimens().calendarDaySize,
    selectedColor: Color = GalmeroColorPalette.lilac,
    iconColor: Color = GalmeroColorPalette.lilac,
    selectedTextColor: Color = Color.White,
    todayColor: Color = GalmeroColorPalette.tealAccent,
    textColor: Color = GalmeroColorPalette.ink,
    onDateSelected: (LocalDate) -> Unit = {},
    onTitleClick: (YearMonth) -> Unit = {},
    onPreviousMonth: (YearMonth) -> Unit = {},
    onNextMonth: (YearMonth) -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    val currentMonth = remember { mutableStateOf(month) }
    // Without startDate or endDate, the scroll range is 100 months on either side of the starting
    // month, 201 months in all.
    val startMonth = startDate?.let { YearMonth.from(it) } ?: currentMonth.value.minusMonths(100)
    val endMonth = endDate?.let { YearMonth.from(it) } ?: currentMonth.value.plusMonths(100)
    // These are remembered without keys, so later changes to startDate or endDate do not move the
    // calendar's bounds. The header receives these same remembered bounds, so its chevron limits
    // match the scroll range.
    val initialStartMonth = remember { startMonth }
    val initialEndMonth = remember { endMonth }
    // weekDays orders the titles, and its first entry is also passed as firstDayOfWeek, so the
    // header columns and the grid columns start on the same day.
    val weekDays = remember { daysOfWeek() }
    // A null date means nothing is selected, since no day's date equals null.
    var selected by remember { mutableStateOf(date) }
    val calendarState =
        rememberCalendarState(
            startMonth = initialStartMonth,
            endMonth = initialEndMonth,
            firstVisibleMonth = currentMonth.value,
            firstDayOfWeek = weekDays.first(),
        )
    // The header title follows the month returned by rememberFirstMostVisibleMonth with a 90f
    // threshold, while the chevron handlers step from calendarState.firstVisibleMonth.
    val visibleMonth = rememberFirstMostVisibleMonth(calendarState, 90f)
    Column(
        modifier = modifier,
    ) {
        CalendarHeader(
            titleModifier = titleModifier,
            daysOfWeek = weekDays,
            currentMonth = visibleMonth.yearMonth,
            firstMonth = initialStartMonth,
            lastMonth = initialEndMonth,
            headerTextStyle = headerTextStyle,
            weekdayTextStyle = weekdayTextStyle,
            horizontalPadding = headerPadding,
            daysOfWeekPadding = daysOfWeekPadding,
            uppercaseDaysOfWeek = uppercaseDaysOfWeek,
            iconColor = iconColor,
            onTitleClick = {
                onTitleClick(calendarState.firstVisibleMonth.yearMonth)
            },
            onPreviousClick = {
                coroutineScope.launch {
                    // animateScrollToMonth suspends until the scroll ends, so onPreviousMonth runs
                    // only after the animation.
                    val previousMonth = calendarState.firstVisibleMonth.yearMonth.minusMonths(1)
                    calendarState.animateScrollToMonth(previousMonth)
                    onPreviousMonth(previousMonth)
                }
            },
            onNextClick = {
                coroutineScope.launch {
                    // One month forward from the first visible month; onNextMonth likewise runs
                    // after the scroll finishes.
                    val nextMonth = calendarState.firstVisibleMonth.yearMonth.plusMonths(1)
                    calendarState.animateScrollToMonth(nextMonth)
                    onNextMonth(nextMonth)
                }
            },
        )
        // dayContent recomputes each cell's state whenever the cell composes. In the range branch
        // both startDate and endDate count as inside the range, and that branch takes priority
        // over the past and future flags whenever it applies.
        HorizontalCalendar(
            modifier = Modifier.padding(horizontal = calendarPadding),
            state = calendarState,
            // The calendar library (2.5.0, the release served) builds its paged fling on Compose 1.6's
            // snapping API, which the app's Compose 1.7 no longer has; the fling only runs when the
            // user may scroll, so paging is asked for only then.
            calendarScrollPaged = calendarScrollPaged && userScrollEnabled,
            userScrollEnabled = userScrollEnabled,
            dayContent = { day ->
                // Days before the start / after the end of the range, or in the past / future when restricted
                val isOutOfRange =
                    if (restrictToDateRange && startDate != null && endDate != null) {
                        (!day.date.isAfter(startDate) && !day.date.isEqual(startDate)) ||
                            (!day.date.isBefore(endDate) && !day.date.isEqual(endDate))
                    } else if (disablePastDates) {
                        // Reached only when the range check does not apply: days before today are
                        // out and today stays in. Because the branches exclude each other, setting
                        // both disablePastDates and disableFutureDates blocks only the past.
                        !day.date.isAfter(LocalDate.now()) && !day.date.isEqual(LocalDate.now())
                    } else {
                        // Mirror of the past check: days after today are out. With no flag set
                        // this is false and no day is out of range. Below, && binds tighter than
                        // ||, so a date in availableDates is enabled even when out of range or
                        // when enableDatesInRange is false.
                        disableFutureDates && !day.date.isBefore(LocalDate.now()) &&
                            !day.date.isEqual(LocalDate.now())
                    }

                Day(
                    showIndicator = availableDates.isNotEmpty(),
                    isEnabled = enableDatesInRange && !isOutOfRange || availableDates.contains(day.date),
                    hasRestrictions = disablePastDates || restrictToDateRange || disableFutureDates,
                    isSelected = selected == day.date,
                    day = day,
                    dayTextStyle = dayTextStyle,
                    cellSize = cellSize,
                    selectedColor = selectedColor,
                    selectedTextColor = selectedTextColor,
                    todayColor = todayColor,
                    textColor = textColor,
                    onClick = {
                        selected = day.date
                        onDateSelected(day.date)
                    },
                )
            },
        )
    }
}

// region Text styles

fun createDayTextStyle(): TextStyle {
    // Built fresh on each call by copying the theme's h6 and overriding colour, size, weight,
    // family and line height; the line height of 26.4.sp is 1.2 times the 22.sp size.
    return getTypography().h6.copy(
        color = GalmeroColorPalette.ink,
        fontSize = 22.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = workSansFamily,
        lineHeight = 26.4f.sp,
    )
}

fun createHeaderTextStyle(): TextStyle {
    // Header style taken from body2: bold at 20.sp with a 24.sp line height, again 1.2 times the
    // size.
    return getTypography().body2.copy(
        color = GalmeroColorPalette.ink,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = workSansFamily,
        lineHeight = 24f.sp,
    )
}

fun createWeekdayTextStyle(): TextStyle {
    // No colour is set here, so weekday names keep body2's colour, unlike the day and header
    // styles, which force ink.
    return getTypography().body2.copy(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = workSansFamily,
        lineHeight = 18f.sp,
    )
}

// endregion

@Composable
fun getFilterIconModifier(): Modifier {
    // Default titleModifier for GalmeroCalendar, which gives the title chevron the icon width and
    // height from dimens.
    return Modifier
        .width(
            getDimens().iconWidth,
        ).height(getDimens().iconHeight)
}
