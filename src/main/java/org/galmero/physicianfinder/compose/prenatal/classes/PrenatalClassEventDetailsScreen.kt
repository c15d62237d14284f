/*
 * Shows the details screen for one selected prenatal class: a fixed header with a back action, a
 * scrolling area with the class description, a calendar of the dates on which it is offered, and
 * fee, schedule, location and cancellation details. PrenatalClassEventDetailsScreen reads
 * PrenatalClassesScreenState once into remembered local state. It keeps the calendar's selected
 * date and the classes on that date in step through CalendarDates' onDateSelected callback.
 * ClassInfo then shows either a pager, when several classes share the selected date, or
 * single-class rows. User actions go back through state.onEvent as ClassesUiEvent values.
 */
package org.galmero.physicianfinder.compose.prenatal.classes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.fullstory.compose.fsTag
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.customView
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import java.time.LocalDate
import java.time.YearMonth
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.prenatal.PrenatalClassesScreenState
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.ClassesUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.ClassCategory
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.compose.util.applySystemStatusBarPadding
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.util.conditionalIfElse
import org.galmero.physicianfinder.compose.widgets.calendar.GalmeroCalendar
import org.galmero.physicianfinder.compose.widgets.calendar.MonthlyYearPicker
import org.galmero.physicianfinder.compose.widgets.calendar.getFilterIconModifier
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalLocationClassesPager
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalReturnHeading
import org.galmero.physicianfinder.compose.prenatal.widgets.rows.DateTimeRow
import org.galmero.physicianfinder.compose.prenatal.widgets.rows.LocaleRowSection
import org.galmero.physicianfinder.compose.prenatal.widgets.rows.RegistrationRow
import dev.jeziellago.compose.markdowntext.MarkdownText
import androidx.compose.foundation.ExperimentalFoundationApi

/**
 * Nothing is drawn when state.selectedClass is null. The remembered values below have no keys, so
 * they are computed on first composition only and keep their values when state changes afterwards.
 */
@Composable
fun PrenatalClassEventDetailsScreen(
    state: PrenatalClassesScreenState,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    // Local snapshot of the (date, class) pairs. Later filtering and the calendar's available
    // dates all come from this copy, not from state.
    val listEvents = remember { mutableStateOf(state.availableClassDates.value) }
    val selectedDate = remember {
        // When eventsByDate holds no pair whose class equals currentClass, the selected date
        // starts as null and the calendar draws nothing.
        mutableStateOf(listEvents.value.firstOrNull { it.second == state.selectedClass.value }?.first)
    }
    // True only for ClassCategory.Virtual. It reaches ClassInfo as isFirst and can only force the
    // location row into virtual mode, never out of it.
    val selectedCategory = remember { mutableStateOf(state.selectedClassCategory.value == ClassCategory.Virtual) }
    // Holds the classes on the selected date, in list order. If selectedDate starts as null, the
    // filter keeps the pairs whose date is also null, so the list can still be non-empty.
    val eventList =
        remember {
            mutableStateOf(
                listEvents.value.filter { it.first == selectedDate.value }.map { eventPair -> eventPair.second },
            )
        }
    // derivedStateOf makes readers recompose only when the at-top flag flips, not on every scroll
    // offset change.
    val atTop by remember { derivedStateOf { scrollState.value == 0 } }
    state.selectedClass.value?.let { currentClass ->
        Column(
            modifier =
                modifier
                    .applySystemStatusBarPadding(),
        ) {
            // The header is outside the scrolling column, so it stays fixed while the content
            // below scrolls under it.
            PrenatalEventDetailsHeader(
                // Lift the header above the content once it is scrolled away from the top
                modifier =
                    if (atTop) {
                        Modifier
                    } else {
                        Modifier
                            .shadow(androidx.compose.material3.BottomAppBarDefaults.ContainerElevation)
                            .zIndex(1f)
                    },
                currentClass = currentClass,
            ) {
                // The header's trailing lambda is its onBack, so pressing back sends BackPressed
                // to the screen state.
                state.onEvent(ClassesUiEvent.BackPressed)
            }
            // weight(1f) gives the scrolling column whatever height is left under the header.
            // verticalScroll uses the same scrollState that atTop watches.
            Column(
                modifier =
                    Modifier
                        .background(Color.Transparent)
                        .weight(1f)
                        .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DescriptionLayout(currentClass = currentClass)
                // On a date tap, eventList is rebuilt from every pair on that date, and
                // EventClicked is sent for the first one only. For example, if two classes fall on
                // the tapped day, eventList gets both, so ClassInfo switches to the pager. A day
                // with no classes sends no event and leaves eventList empty.
                CalendarDates(
                    selectedDate = selectedDate,
                    classes = listEvents.value,
                    onDateSelected = { calendarSelectedDate ->
                        eventList.value =
                            listEvents.value.filter { it.first == calendarSelectedDate }.map {
                                    eventPair ->
                                eventPair.second
                            }
                        listEvents.value.firstOrNull { it.first == calendarSelectedDate }?.second?.let { selectedClass ->
                            state.onEvent(ClassesUiEvent.EventClicked(selectedClass))
                        }
                    },
                )
                // Receives eventList rather than the full listEvents, so the pager and
                // single-class choice depend only on the classes of the selected date.
                ClassInfo(
                    isFirst = selectedCategory.value,
                    currentClass = currentClass,
                    classes = eventList.value,
                    onUiEvent = state.onEvent,
                )
            }
        }
    }
}


@Composable
fun PrenatalEventDetailsHeader(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false,
    currentClass: PrenatalClassUI,
    onBack: () -> Unit = {},
) {
    // The key restarts this header's composition whenever isEnabled changes, which drops any state
    // remembered inside it.
    key(isEnabled) {
        Column(
            modifier =
                modifier
                    .background(Color.Transparent),
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = getDimens().dimens3),
                horizontalArrangement = Arrangement.spacedBy(getDimens().dimens1, Alignment.Start),
                verticalAlignment = Alignment.Top,
            ) {
                Column {
                    PrenatalReturnHeading(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(GalmeroColorPalette.mint),
                        text = currentClass.name,
                    ) {
                        onBack()
                    }
                }
            }
        }
    }
}

@Composable
fun DescriptionLayout(
    modifier: Modifier = Modifier,
    currentClass: PrenatalClassUI,
) {
    // The description is padded on both sides and underneath, matching the dimens3 inset used by
    // the other sections.
    Column(
        modifier =
            modifier
                .padding(start = getDimens().dimens3, end = getDimens().dimens3)
                .padding(bottom = getDimens().dimens3)
                .background(Color.Transparent),
    ) {
        // currentClass.description is rendered as markdown with the Work Sans font resource and an
        // ivory body style.
        MarkdownText(
            modifier = Modifier.fsTag("#mpjClassDescription"),
            markdown = currentClass.description,
            fontResource = R.font.work_sans,
            style =
                GalmeroTypography.bodyLarge.copy(
                    color = GalmeroColorPalette.ivory,
                    fontFamily = GalmeroTypography.fontFamily,
                    lineHeight = 25.6.sp,
                ),
        )
    }
}


/**
 * Draws the month calendar and its month/year picker dialog. Neither is composed while
 * selectedDate is null.
 */
@Composable
private fun CalendarDates(
    modifier: Modifier = Modifier,
    selectedDate: MutableState<LocalDate?>,
    classes: List<Pair<LocalDate?, PrenatalClassUI>>,
    onDateSelected: (LocalDate) -> Unit = {},
) {
    val dialogState = rememberMaterialDialogState(initialValue = false)
    // Null dates are dropped and the rest sorted ascending, so the first and last entries are the
    // earliest and latest dates. For example, dates on the 5th, 1st and 20th of one month sort to
    // 1st, 5th, 20th, which gives startDate the 1st and endDate the 20th.
    val arrDates = classes.mapNotNull { it.first }.sorted()
    selectedDate.value?.let { date ->
        val month =
            remember {
                mutableStateOf(date.month)
            }
        val year =
            remember {
                mutableIntStateOf(date.year)
            }
        val yearMonth =
            remember {
                mutableStateOf(YearMonth.of(date.year, date.month))
            }
        // Recreate the calendar whenever the displayed year-month changes
        key(yearMonth.value) {
            // With no dated classes, arrDates is empty and both bounds are null. A non-null
            // selected date makes that case unlikely, because it comes from the same list.
            val minDate = arrDates.firstOrNull()
            val maxDate = arrDates.lastOrNull()
            // A day tap writes selectedDate before calling the caller's onDateSelected, so the
            // screen's callback runs with the calendar's own state already updated. A title tap
            // stores the year-month it reports and opens the picker dialog.
            GalmeroCalendar(
                modifier =
                    modifier
                        .fsTag("#mpjClassCalendar")
                        .background(GalmeroColorPalette.lightGrey)
                        .padding(vertical = getDimens().dimens3),
                titleModifier = getFilterIconModifier().rotate(90f),
                month = yearMonth.value,
                date = date,
                availableDates = arrDates,
                startDate = minDate,
                endDate = maxDate,
                onDateSelected = { selected ->
                    selectedDate.value = selected
                    onDateSelected(selected)
                },
                onTitleClick = { currentYearMonthSelected ->
                    yearMonth.value = currentYearMonthSelected
                    dialogState.show()
                },
            )
        }
        // The dialog content is always composed, and dialogState controls whether it shows. A
        // close request only hides it, so the month and year held in the picker state are kept
        // rather than applied.
        MaterialDialog(
            dialogState = dialogState,
            backgroundColor = GalmeroColorPalette.mint,
            onCloseRequest = { it.hide() },
            buttons = {
                positiveButton(text = stringResource(id = R.string.done)) {
                    // Update the selected year-month and hide the dialog
                    yearMonth.value = YearMonth.of(year.intValue, month.value)
                    dialogState.hide() // Close the dialog
                }
            },
            content = {
                customView {
                    // The picker gets the same state holders that the Done button reads. What it
                    // writes into month and year becomes the calendar's year-month only when Done
                    // is pressed.
                    MonthlyYearPicker(
                        filterMonth = month,
                        filterYear = year,
                        monthYearSelected = yearMonth,
                        dates = arrDates,
                    )
                }
            },
        )
    }
}

/**
 * Shows a grey title bar above a markdown body. ClassInfo uses it under both of its layouts.
 */
@Composable
private fun CancellationSection(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(GalmeroColorPalette.lightGrey)
                    .padding(getDimens().dimens3),
        ) {
            Text(
                text = title,
                color = GalmeroColorPalette.navy,
                fontWeight = FontWeight.Normal,
                style =
                    GalmeroTypography.bodyLarge.copy(
                        fontSize = 18.sp,
                        fontFamily = GalmeroTypography.fontFamily,
                        lineHeight = 21.6.sp,
                    ),
            )
        }
        // The description is wrapped in a div element before rendering. Both a style colour and a
        // separate sky colour are passed to MarkdownText.
        MarkdownText(
            modifier =
                Modifier
                    .padding(top = getDimens().dimens1)
                    .padding(bottom = getDimens().dimens2)
                    .padding(horizontal = getDimens().dimens3),
            markdown = "<div>$description</div>",
            fontResource = R.font.work_sans,
            style =
                GalmeroTypography.bodyLarge.copy(
                    color = GalmeroColorPalette.ivory,
                    fontFamily = GalmeroTypography.fontFamily,
                    lineHeight = 25.6.sp,
                ),
            color = GalmeroColorPalette.sky,
        )
    }
}

/**
 * Shows the fee line and a scholarship note. A cost that does not parse as a number is shown as
 * the not-available string instead of failing.
 */
@Composable
fun ClassFeeSection(
    modifier: Modifier = Modifier,
    registrationLabel: String,
    registrationCost: String,
) {
    // Any parse exception gives null. For example, "45" becomes 45.0, while "TBD" throws
    // NumberFormatException and turns into null.
    val cost =
        try {
            registrationCost.toDouble()
        } catch (e: Exception) {
            null
        }
    val value =
        when (cost) {
            null ->
                stringResource(id = R.string.not_available)

            else -> {
                // The parsed Double is passed as the single format argument of the price_format
                // resource.
                stringResource(id = R.string.price_format, cost)
            }
        }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(getDimens().dimens0)) {
        Text(
            text = "$registrationLabel: $value",
            color = GalmeroColorPalette.primaryText,
            fontWeight = FontWeight.Normal,
            style =
                GalmeroTypography.bodyLarge.copy(
                    fontFamily = GalmeroTypography.fontFamily,
                    lineHeight = 25.6.sp,
                ),
        )
        Text(
            text = stringResource(id = R.string.pc_classes_scholarship_label),
            color = GalmeroColorPalette.secondaryText,
            style =
                GalmeroTypography.labelLarge.copy(
                    fontFamily = GalmeroTypography.fontFamily,
                    lineHeight = 22.4.sp,
                ),
        )
    }
}

/**
 * Chooses the layout from the number of classes on the selected date. With two or more it shows a
 * pager; with zero or one it shows the date, time, location and phone rows of currentClass. The
 * fee and cancellation sections appear in both cases.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClassInfo(
    modifier: Modifier = Modifier,
    isFirst: Boolean = false,
    currentClass: PrenatalClassUI,
    classes: List<PrenatalClassUI> = listOf(),
    onUiEvent: (ClassesUiEvent) -> Unit = {},
) {
    // An empty list counts as not multiple, so the details of currentClass are still shown.
    val hasMultipleClasses = classes.size > 1
    val multipleClassesSpacing = getDimens().dimens4
    val defaultSpacing = getDimens().dimens3
    // Pager layouts space items by dimens4 and single-class layouts by dimens3.
    var spacedBy = if (hasMultipleClasses) multipleClassesSpacing else defaultSpacing
    Column(
        modifier =
            modifier
                .background(Color.Transparent),
    ) {
        // With multiple classes, only vertical padding is chosen for the column, and horizontal
        // padding moves to the fee section alone. This leaves the pager without side insets.
        Column(
            modifier =
                Modifier.conditionalIfElse(
                    hasMultipleClasses,
                    { padding(vertical = defaultSpacing) },
                    { padding(defaultSpacing) },
                ),
            verticalArrangement = Arrangement.spacedBy(spacedBy),
        ) {
            // stringResource is composable and cannot be called inside the click lambda below, so
            // the number is read here during composition.
            val supportNumber = stringResource(id = R.string.prenatal_contact_support_number)
            ClassFeeSection(
                modifier = Modifier.conditional(hasMultipleClasses) { padding(horizontal = defaultSpacing) },
                registrationLabel = currentClass.registrationFeeLabel,
                registrationCost = currentClass.registrationCost,
            )
            if (hasMultipleClasses) {
                // indexOf compares by equality. If currentClass is not in the list, -1 is replaced
                // by 0. For example, classes [A, B, C] with currentClass B start the pager at page
                // 1.
                val initialIndex = classes.indexOf(currentClass).takeIf { it >= 0 } ?: 0
                // Keying on the list discards the pager's state when the date's classes change, so
                // it starts again from the initialPage computed from the new list.
                key(classes) {
                    // Each page change reports the class at that index as EventClicked. The index
                    // is used directly on classes, so it must stay within the list.
                    PrenatalLocationClassesPager(
                        modifier = Modifier.fillMaxWidth(),
                        list = classes,
                        initialPage = initialIndex,
                        onPageChange = { classIndex ->
                            onUiEvent(
                                ClassesUiEvent.EventClicked(classes[classIndex]),
                            )
                        },
                        onEvent = onUiEvent,
                    )
                }
            } else {
                DateTimeRow(
                    modifier = Modifier.fsTag("#mpjClassDateTimeLocation").fillMaxWidth(),
                    text = currentClass.shortStartDate,
                    iconResId = R.drawable.ic_calendar_day,
                )
                DateTimeRow(
                    modifier = Modifier.fsTag("#mpjClassDateTimeLocation").fillMaxWidth(),
                    text = currentClass.timeRange,
                    iconResId = R.drawable.ic_clock_filled,
                )
                // The row is virtual if the screen's category is Virtual or the class itself is
                // online.
                LocaleRowSection(
                    modifier = Modifier.fillMaxWidth(),
                    virtual = isFirst || currentClass.isOnline,
                    currentClass = currentClass,
                    iconResId = R.drawable.ic_location_pin,
                    onEvent = onUiEvent,
                )
                // Tapping sends PhoneClicked with the support number read above. The row's own
                // label comes from a separate registration-number string.
                RegistrationRow(
                    modifier = Modifier.fsTag("#mpjClassCallCSC").fillMaxWidth(),
                    text = stringResource(id = R.string.prenatal_contact_registration_number_label),
                    iconResId = R.drawable.ic_phone_filled,
                    openWebPage = {
                        onUiEvent(ClassesUiEvent.PhoneClicked(supportNumber))
                    },
                )
            }
        }
        // The cancellation section sits outside the padded column, so its grey title bar spans the
        // full width.
        CancellationSection(
            title = currentClass.cancellationPolicyTitle,
            description = currentClass.cancellationPolicyDescription,
        )
    }
}
