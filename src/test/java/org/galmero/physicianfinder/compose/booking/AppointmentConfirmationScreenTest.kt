/*
 * Renders the appointment confirmation screen from fixed state and records each
 * BookingConfirmationEvent sent to onEvent, so the tests can check the exact order of clicks. The
 * show helper builds the whole screen state from mutableStateOf holders and changes only the
 * virtual flag, which is the last BookingConfirmedUI argument. One test walks the in-person flow:
 * header, arrival note, calendar link, directions link, then Done. The other test checks that a
 * virtual visit drops the arrival line.
 */
package org.galmero.physicianfinder.compose.booking

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uievents.booking.BookingConfirmationEvent
import org.galmero.physicianfinder.compose.uimodels.booking.BookingConfirmedUI
import org.junit.Assert.assertEquals
import org.junit.Test

class AppointmentConfirmationScreenTest : ComposeScreenTest() {
    /**
     * JUnit makes a new test class instance for each test method, so every test starts with an
     * empty list.
     */
    private val events = mutableListOf<BookingConfirmationEvent>()

    /**
     * show has to run before any node lookup. Most booking model fields are blank or zero because
     * the tests read only the labels passed in separately.
     */
    private fun show(virtual: Boolean) = setScreen {
        AppointmentConfirmationScreen(
            BookingConfirmationScreenState(
                isLoading = mutableStateOf(false),
                bookingModel = mutableStateOf(
                    BookingConfirmedUI("Jamie", "Dr. Morgan", "", "", 0, 0, "", "Clinic", "", "", "", "", virtual)
                ),
                providerInfo = mutableStateOf(null),
                bookingConfirmedHeader = mutableStateOf("Thanks, Jamie!"),
                bookingConfirmedLabel = mutableStateOf("Confirmed"),
                appointmentDateLabel = mutableStateOf("Wednesday, April 20"),
                appointmentTimeLabel = mutableStateOf("12:00 PM"),
                appointmentArrivalLabel = mutableStateOf("please arrive by 11:45 AM"),
                locationNameLabel = mutableStateOf("Clinic"),
                locationAddressLabel = mutableStateOf("100 Sample Road"),
                onEvent = { events += it },
            )
        )
    }

    @Test
    fun theConfirmedBookingOffersCalendarDirectionsAndDone() {
        show(virtual = false)
        compose.onNodeWithText("Thanks, Jamie!").assertExists()
        compose.onNodeWithText("please arrive by 11:45 AM").assertExists()
        // The two intent links (calendar first, then directions) are read as links, not by their text.
        val links = compose.onAllNodesWithContentDescription("Link", substring = true)
        // performScrollTo brings each node into view before the click, since the content may
        // extend past the screen.
        links[0].performScrollTo().performClick()
        links[1].performScrollTo().performClick()
        compose.onNodeWithText("Done").performScrollTo().performClick()
        // The list is compared in order, so swapped links or an extra event fail the test.
        assertEquals(listOf(BookingConfirmationEvent.CalendarClick, BookingConfirmationEvent.DirectionsClick, BookingConfirmationEvent.DoneClick), events)
    }

    @Test
    fun aVirtualVisitShowsNoArrivalTime() {
        show(virtual = true)
        // This is the same label that the in-person test finds. With virtual = true it is not
        // rendered at all.
        compose.onNodeWithText("please arrive by 11:45 AM").assertDoesNotExist()
    }
}
