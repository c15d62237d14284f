/*
 * Checks which actions RealAgeOnboardingScreen offers a signed-in user as the result status and
 * the retake confirmation change, and which events those actions emit. The test owns the states
 * and records every event in order, so the final list checks both the events and their payloads.
 */
package org.galmero.physicianfinder.compose.account.sharecare

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uievents.RealAgeOnboardingUiEvent
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class RealAgeOnboardingScreenTest : ComposeScreenTest() {
    @Test
    fun aFinishedTestOffersItsResultsAndARetakeThatIsConfirmedFirst() {
        // Recorded in the order they are emitted; the final assertion compares the whole list.
        val events = mutableListOf<RealAgeOnboardingUiEvent>()
        val status = mutableStateOf(RealAgeResultStatus.NOT_COMPLETE)
        val confirmRetake = mutableStateOf(false)
        setScreen {
            RealAgeOnboardingScreen(
                RealAgeOnboardingScreenState(
                    isLoading = mutableStateOf(false),
                    isAuthenticated = mutableStateOf(true),
                    resultStatus = status,
                    showRetakeConfirmation = confirmRetake,
                    onEvent = { events += it },
                )
            )
        }
        // Signed in with no result yet: take the test, no retake.
        compose.onNodeWithText("Retake the test").assertDoesNotExist()
        compose.onNodeWithText("Take the test").performScrollTo().performClick()

        // A complete result brings up View my results and Retake the test, which the next steps
        // tap.
        status.value = RealAgeResultStatus.COMPLETE
        compose.onNodeWithText("View my results").performScrollTo().performClick()
        // This tap emits ReTakeTest(true) instead of starting the test; the confirming Retake test
        // action is tapped only after the test sets confirmRetake.
        compose.onNodeWithText("Retake the test").performScrollTo().performClick()
        confirmRetake.value = true
        // Confirming emits TakeTest(true), while the first take, made with no result yet, emitted
        // TakeTest(false).
        compose.onNodeWithText("Retake test").performClick()
        assertEquals(
            listOf(
                RealAgeOnboardingUiEvent.TakeTest(false),
                RealAgeOnboardingUiEvent.ViewResults,
                RealAgeOnboardingUiEvent.ReTakeTest(true),
                RealAgeOnboardingUiEvent.TakeTest(true),
            ),
            events,
        )
    }
}
