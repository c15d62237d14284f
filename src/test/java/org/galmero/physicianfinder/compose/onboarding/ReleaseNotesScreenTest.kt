/*
 * Shows the release notes pager with two pages, driven by state the test owns. onContinue
 * increments pageIndex, and onPageSwiped records each page index the screen reports. Pressing the
 * first page's button moves to page two, whose footer and default button text then appear.
 */
package org.galmero.physicianfinder.compose.onboarding

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uimodels.firestore.ReleasePageUI
import org.junit.Assert.assertEquals
import org.junit.Test

class ReleaseNotesScreenTest : ComposeScreenTest() {
    @Test
    fun continueTurnsToTheNextPageAndTheFooterFollowsIt() {
        // The screen takes its current page from this holder, so incrementing it in onContinue
        // moves the pager.
        val pageIndex = mutableIntStateOf(0)
        val swiped = mutableListOf<Int>()
        setScreen {
            ReleaseNotesScreen(
                ReleaseNotesScreenState(
                    loadingState = mutableStateOf(false),
                    pages = mutableStateOf(
                        listOf(
                            ReleasePageUI(headerText = "Search on the map", footerText = "Page one", ctaText = "Next"),
                            ReleasePageUI(headerText = "Book a visit", footerText = "Page two"),
                        )
                    ),
                    pageIndex = pageIndex,
                    onPageSwiped = { swiped += it },
                    onContinue = { pageIndex.intValue++ },
                )
            )
        }
        compose.onNodeWithText("Page one").assertExists()
        // The first page's ctaText labels its button, and the click goes to onContinue.
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Page two").assertExists()
        // A page with no button text offers "Continue".
        compose.onNodeWithText("Continue").assertExists()
        // The screen reports 0 for the starting page and 1 after the move. This means it reports
        // page changes driven by state, not only user swipes.
        assertEquals(listOf(0, 1), swiped)
    }
}
