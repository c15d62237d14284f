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
        compose.onNodeWithText("Onboarding sign on cta").performScrollTo().performClick()
        compose.onNodeWithText("Pc onboarding due date cta").assertDoesNotExist()

        signedIn.value = true
        compose.onNodeWithText("Onboarding create account cta", substring = true).assertDoesNotExist()
        compose.onNodeWithText("Pc onboarding due date cta").performScrollTo().performClick()
        // The calendar opens on today; Done confirms the date.
        compose.onNodeWithText("Done").performClick()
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
