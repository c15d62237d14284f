package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalBadgeEvent
import org.galmero.physicianfinder.compose.util.stateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** Native graphics: the header's auto-sized title scales with real text widths (legacy graphics' don't follow the font size). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrenatalBadgeScreenTest : ComposeScreenTest() {
    @Test
    fun theHeaderCountsEarnedBadgesAndTheBadgeDialogAndBackReportTheirTaps() {
        val events = mutableListOf<PrenatalBadgeEvent>()
        val dialogVisible = false.stateOf()
        setScreen {
            PrenatalBadgeScreen(
                state = provideMockPrenatalBadgeScreenState().copy(
                    badgeDialogVisible = dialogVisible,
                    onEvent = { events += it },
                )
            )
        }
        compose.onNodeWithText("3/4 Badges Completed").assertExists()
        compose.onNodeWithText("My Badges").assertExists()
        compose.onNodeWithText("Done").assertDoesNotExist()
        dialogVisible.value = true
        compose.onNodeWithText("Done").performClick()
        compose.onNodeWithContentDescription("Back").performClick()
        assertEquals(listOf(PrenatalBadgeEvent.BadgeDialogDismissedEvent, PrenatalBadgeEvent.BackClickEvent), events)
    }
}
