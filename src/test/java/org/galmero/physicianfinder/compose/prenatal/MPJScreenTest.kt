/*
 * Renders MPJScreen from MockPrenatalData.mpjScreenState with the current document swapped through
 * copy. One test checks the week header: the first week's previous arrow takes no click, while the
 * next and back buttons send events in order. The other test reads a CTA label's text layout to
 * check its color when the CTA sets none.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertHasNoClickAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.prenatal.mpj.MPJScreen
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJCtaUI
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJDocumentUI
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSectionChildUI
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSectionUI
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJTabUI
import org.galmero.physicianfinder.compose.util.stateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class MPJScreenTest : ComposeScreenTest() {
    private val events = mutableListOf<MpjUiEvent>()

    @Test
    fun theFirstWeekHasNoPreviousWeekAndTheHeaderSendsBackAndNext() {
        setScreen {
            MPJScreen(
                MockPrenatalData.mpjScreenState().copy(
                    currentMPJDocument = MPJDocumentUI(rangeLabel = "Weeks 1-4").stateOf(),
                    onEvent = { events += it },
                )
            )
        }
        // The document's rangeLabel is shown in parentheses beside the week label.
        compose.onNodeWithText("Week 1").assertExists()
        compose.onNodeWithText("(Weeks 1-4)").assertExists()
        // With no earlier week, the previous arrow is present but has no click action, so it
        // cannot emit an event.
        compose.onNodeWithContentDescription("Previous week").assertHasNoClickAction()
        compose.onNodeWithContentDescription("Next week").performClick()
        compose.onNodeWithContentDescription("Back").performClick()
        // The order matches the clicks. No event from the previous arrow appears.
        assertEquals(listOf(MpjUiEvent.HeaderNextClickEvent, MpjUiEvent.BackClickEvent), events)
    }

    @Test
    fun aCtaWithNoTextColorShowsItsLabelInTheButtonsLabelColor() {
        // The section is not collapsible, so its CTA is shown without a tap to expand it.
        val section = MPJSectionUI(isCollapsible = false, views = listOf(MPJSectionChildUI(cta = MPJCtaUI(text = "Read more"))))
        val document = MPJDocumentUI(tabs = listOf(MPJTabUI(sections = listOf(section))))
        setScreen { MPJScreen(MockPrenatalData.mpjScreenState().copy(currentMPJDocument = document.stateOf())) }
        val layouts = mutableListOf<TextLayoutResult>()
        // The unmerged tree reaches the Text node itself. GetTextLayoutResult adds that node's
        // layout to the list, and the layout input holds the resolved style.
        compose.onNodeWithText("Read more", useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        // single() also fails unless exactly one layout was produced.
        assertEquals(GalmeroColorPalette.label, layouts.single().layoutInput.style.color)
    }
}
