/*
 * Renders the booking review screen for a provider with one location and checks which tiles take
 * clicks. Each callback appends a tag to clicks, so the final list shows that the time tile and
 * the Confirm button reached their handlers. Because hasMultipleLocations is false, the location
 * tile has no click action at all.
 */
package org.galmero.physicianfinder.compose.booking

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertHasNoClickAction
import androidx.compose.ui.test.performSemanticsAction
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDateTime

class ReviewConfirmationScreenTest : ComposeScreenTest() {
    /**
     * Holds one tag per callback invoked, in order. "location" and "dismiss" must not appear in
     * this test.
     */
    private val clicks = mutableListOf<String>()

    @Test
    fun theLocationChangesOnlyWithMoreThanOneLocationAndConfirmBooks() {
        setScreen {
            // The patient's first and last names are separate PatientInfoUI arguments, and the
            // screen shows them joined as one text.
            ReviewConfirmationScreen(
                ReviewConfirmationScreenState(
                    providerInfo = mutableStateOf(ProviderUI(name = "Dr. Morgan", locations = null)),
                    providerImagePath = mutableStateOf(""),
                    patientInfo = mutableStateOf(
                        PatientInfoUI(0, "jamie@example.org", "Jamie", 0, -1, null, -1, null, "Lee", "", "", "", "30301")
                    ),
                    birthdateString = mutableStateOf("01/02/1990"),
                    selectedDepartment = mutableStateOf(
                        DepartmentUI(listOf("d1"), "Sample Clinic", "100 Sample Road", "", "Sampleton, GA", "", false)
                    ),
                    selectedTimeSlot = mutableStateOf(TimeSlotUI(LocalDateTime.of(2026, 4, 20, 12, 0), "d1", null)),
                    timeSlotString = mutableStateOf("Monday, April 20 12:00 PM"),
                    hasMultipleLocations = mutableStateOf(false),
                    onReviewLocationClick = { clicks += "location" },
                    onReviewAppointmentClick = { clicks += "appointment" },
                    onConfirmClick = { clicks += "confirm" },
                    onDismissClick = { clicks += "dismiss" },
                )
            )
        }
        // The shown name is the first name and last name from PatientInfoUI, separated by a space.
        compose.onNodeWithText("Jamie Lee").assertExists()
        // With one location the location tile takes no click.
        compose.onNodeWithText("Sample Clinic").assertHasNoClickAction()
        // performSemanticsAction calls the node's OnClick action directly instead of injecting a
        // touch, so the node does not need to be scrolled into view. It fails if the node has no
        // such action.
        compose.onNodeWithText("Monday, April 20 12:00 PM").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Confirm appointment").performSemanticsAction(SemanticsActions.OnClick)
        // The missing "location" entry matches the tile that has no click action. "appointment"
        // comes first because the tiles were triggered in that order.
        assertEquals(listOf("appointment", "confirm"), clicks)
    }
}
