/*
 * Checks that the expandable HTML text decodes and renders escaped markup. It also checks that the
 * View more and View less toggle works both ways, and that the toggle is left out when showToggle
 * is false.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.junit.Test

class ExpandableHTMLTextTest : ComposeScreenTest() {
    @Test
    fun theToggleSwitchesBetweenMoreAndLessAndIsLeftOutWhenNotAsked() {
        // Escaped HTML goes in and plain text comes out. The tags are gone, and the bold word is
        // matched as part of one sentence node.
        setScreen { GalmeroExpandableHTMLText(text = "&lt;p&gt;Board certified in &lt;b&gt;cardiology&lt;/b&gt;&lt;/p&gt;") }
        compose.onNodeWithText("Board certified in cardiology").assertExists()
        compose.onNodeWithText("View more").performClick()
        // After collapsing, the label returns to View more.
        compose.onNodeWithText("View less").performClick()
        compose.onNodeWithText("View more").assertExists()
    }

    @Test
    fun withoutTheToggleTheTextShowsWhole() {
        setScreen { GalmeroExpandableHTMLText(text = "Accepting new patients", showToggle = false) }
        compose.onNodeWithText("Accepting new patients").assertExists()
        compose.onNodeWithText("View more").assertDoesNotExist()
    }
}
