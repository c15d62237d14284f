/*
 * Checks the prenatal care toolbar's menu against a due date the test holds in state. With no
 * date, the menu shows Not set, offers Add due date and hides Remove. Once a date is set, it shows
 * the formatted date and offers Remove. The menu is expanded from the start, so its items are on
 * screen without a tap.
 */
package org.galmero.physicianfinder.compose.toolbar

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalCareToolbarEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

class PrenatalCareToolbarTest : ComposeScreenTest() {
    private val events = mutableListOf<PrenatalCareToolbarEvent>()
    /**
     * It starts null, which the toolbar shows as Not set. Setting it later recomposes the label.
     */
    private val dueDate = mutableStateOf<LocalDate?>(null)

    @Test
    fun theMenuOffersAddingADueDateUntilOneIsSetThenEditAndRemove() {
        setScreen {
            PrenatalCareToolbar(
                PrenatalCareToolbarState(
                    isLoading = mutableStateOf(false),
                    showLanguageOptions = mutableStateOf(false),
                    isMenuExpanded = mutableStateOf(true),
                    title = mutableStateOf("My Pregnancy"),
                    languageOptions = mutableStateOf(emptyList()),
                    selectedLanguage = mutableStateOf(LanguageUI(true, "English", "en", null)),
                    dueDate = dueDate,
                    showCalendarPicker = mutableStateOf(false),
                    onEvent = { events += it },
                )
            )
        }
        compose.onNodeWithText("Due date: Not set").assertExists()
        compose.onNodeWithText("Remove due date").assertDoesNotExist()
        // This sends BooleanToggleEvent(true). The test then sets the date directly rather than
        // going through a calendar.
        compose.onNodeWithText("Add due date").performClick()
        dueDate.value = LocalDate.of(2027, 3, 1)
        // 1 March 2027 is shown as month/day/year, 03/01/2027.
        compose.onNodeWithText("Due date: 03/01/2027").assertExists()
        compose.onNodeWithText("Remove due date").performClick()
        compose.onNodeWithText("Exit to Galmero").performClick()
        // One event per click, in order: Add sends BooleanToggleEvent(true), Remove sends
        // DismissUiEvent and Exit sends DefaultUiEvent.
        assertEquals(
            listOf(PrenatalCareToolbarEvent.BooleanToggleEvent(true), PrenatalCareToolbarEvent.DismissUiEvent, PrenatalCareToolbarEvent.DefaultUiEvent),
            events,
        )
    }
}
