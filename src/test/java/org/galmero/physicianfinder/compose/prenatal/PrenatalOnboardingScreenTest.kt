/*
 * Drives the prenatal onboarding screen through both sign-in states and records the events it
 * sends back. The test owns the state objects, so changing signedIn recomposes the same screen.
 * The onEvent lambda does the view model's job by opening the calendar when a ToggleDueDate asks
 * for it, and that is why a Done button exists to click.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import java.time.LocalDate
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uievents.prenatal.OnboardingUiEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class PrenatalOnboardingScreenTest : ComposeScreenTest() {
    @Test
    fun signedOutOffersSignOnAndSignedInPicksTheDueDateInTheCalendar() {
        val events = mutableListOf<OnboardingUiEvent>()
        val signedIn = mutableStateOf(false)
        // Only the onEvent lambda below sets this. Without it the calendar never opens and the
        // Done click finds no node.
        val showCalendar = mutableStateOf(false)
        setScreen {
            PrenatalOnboardingScreen(
                PrenatalOnboardingScreenState(
                    isLoading = mutableStateOf(false),
                    isAuthenticated = signedIn,
                    showCalendarPicker = showCalendar,
                    onEvent = {
                        events += it
                        if (it is OnboardingUiEvent.ToggleDueDate) showCalendar.value = it.promptCalendar
                    },
                )
            )
        }
        compose.onNodeWithText("Sign in to Galmero").performScrollTo().performClick()
        compose.onNodeWithText("Add my due date").assertDoesNotExist()

        // Changing the shared state recomposes the screen as signed in, with no second setScreen
        // call.
        signedIn.value = true
        compose.onNodeWithText("Create a Galmero account", substring = true).assertDoesNotExist()
        compose.onNodeWithText("Add my due date").performScrollTo().performClick()
        // The calendar opens on today; Done confirms the date.
        compose.onNodeWithText("Done").performClick()
        // One event per action, in order: the sign-on click, then the toggle asking for the
        // calendar (true), then the confirmed date.
        assertEquals(
            listOf(
                OnboardingUiEvent.SignOnCta,
                OnboardingUiEvent.ToggleDueDate(true),
                OnboardingUiEvent.DateSelected(LocalDate.now()),
            ),
            events,
        )
    }
}
