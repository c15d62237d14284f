/*
 * Exercises the time selection screen three ways. The first uses
 * provideMockTimeSelectionScreenState with its callbacks swapped for recorders. The second turns a
 * real SelectTimeViewModel into screen state with toState. The third builds day headers relative
 * to today's date. Department, arrow and slot clicks land in clicks and picked, and the assertions
 * compare those lists in order.
 */
package org.galmero.physicianfinder.compose.booking

import androidx.compose.ui.test.assertHasNoClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.google.android.gms.maps.MapView
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.util.stateOf
import org.junit.Assert.assertEquals
import org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeViewModel
import org.galmero.physicianfinder.ui.booking.selecttime.toState
import org.junit.Test
import org.koin.dsl.module

/** Picking an appointment time on the time selection screen, over the booking preview data and through its view model. */
class TimeSelectionScreenTest : ComposeScreenTest(true, module {}) {
    // Gets "location <index>", "previous" or "next" as each callback fires.
    private val clicks = mutableListOf<String>()
    // Gets each slot passed to the day's listener.
    private val picked = mutableListOf<TimeSlotUI>()

    @Test
    fun aLocationNextWeekAndATimeSlotReachTheirHandlers() {
        // createScheduleDay takes a day offset from today: the header test maps 0, 1 and 3 to
        // Today, Tomorrow and a weekday. The reference is kept so the test can compare against its
        // first slot.
        val tomorrow = createScheduleDay(1) { picked += it }
        setScreen {
            showTimeSelection(
                provideMockTimeSelectionScreenState().copy(
                    displayedDays = listOf(tomorrow).stateOf(),
                    onDepartmentSelected = { clicks += "location $it" },
                    onPreviousClick = { clicks += "previous" },
                    onNextClick = { clicks += "next" },
                )
            )
        }
        // Picking the first department card passes index 0 to onDepartmentSelected, which records
        // it as "location 0".
        compose.onNodeWithText("Sample Family Medicine").performClick()
        // The first week can't go back: only the next arrow takes a click.
        compose.onNodeWithContentDescription("See previous day").assertHasNoClickAction()
        compose.onNodeWithContentDescription("See next day").performClick()
        // The days list scrolls first; the locations row inside it scrolls too.
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("8:00 AM"))
        compose.onNodeWithText("8:00 AM").performClick()
        assertEquals(listOf("location 0", "next"), clicks)
        // The tapped "8:00 AM" slot must be the first of tomorrow's slots, and it must be passed
        // once.
        assertEquals(listOf(tomorrow.timeSlots.first()), picked)
    }

    @Test
    fun aVirtualCareLocationShowsTheVirtualCareGraphic() {
        // The view model is created directly, and its departments state is set before toState maps
        // it for the screen.
        val viewModel = SelectTimeViewModel()
        // The graphic is shown before any click, so the first, virtual-care department (last flag
        // true) is the one shown at the start. The clinic card comes second.
        viewModel.departments.value = listOf(
            DepartmentUI(listOf("V"), "Video Visit", "", "", "", "", true),
            DepartmentUI(listOf("S"), "Smyrna Clinic", "1 Main St", "", "Smyrna, GA", "Smyrna, GA", false),
        )
        setScreen { showTimeSelection(viewModel.toState()) }
        // The description is read from the string resource, so the matcher uses the same text the
        // screen does.
        val graphic = hasContentDescription(compose.activity.getString(R.string.cd_virtual_care))
        // waitUntil polls for up to 5000 ms. fetchSemanticsNodes returns an empty list rather than
        // throwing when nothing matches, which suits both the waits here.
        compose.waitUntil(5000) { compose.onAllNodes(graphic).fetchSemanticsNodes().isNotEmpty() }
        // The clinic, picked on its card, has no graphic.
        compose.onNodeWithText("Smyrna Clinic").performClick()
        compose.waitUntil(5000) { compose.onAllNodes(graphic).fetchSemanticsNodes().isEmpty() }
        // Its map shows instead.
        compose.waitUntil(5000) { AppProcess.views(compose.activity.window.decorView).any { it is MapView } }
    }

    @Test
    fun daysAreHeadedTodayTomorrowOrTheirWeekday() {
        // Uses Locale.US and TextStyle.SHORT, so the expected header is the English short weekday:
        // for example, a Monday three days out gives "Mon".
        val inThreeDays = LocalDate.now().plusDays(3).dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US)
        setScreen {
            // Each day's slots are cleared and given a no-op listener, leaving only the headers to
            // check.
            showTimeSelection(
                provideMockTimeSelectionScreenState().copy(
                    enableNewVsEstablished = false.stateOf(),
                    departments = emptyList<DepartmentUI>().stateOf(),
                    displayedDays = listOf(
                        createScheduleDay(0) {}, createScheduleDay(1) {}, createScheduleDay(3) {}
                    ).map { it.copy(timeSlots = emptyList()).apply { listener = {} } }.stateOf(),
                )
            )
        }
        // Offsets 0 and 1 are headed by words instead of weekday names. Offset 3 is headed by the
        // name computed above.
        compose.onNodeWithText("Today").assertExists()
        compose.onNodeWithText("Tomorrow").assertExists()
        compose.onNodeWithText(inThreeDays).assertExists()
    }
}
