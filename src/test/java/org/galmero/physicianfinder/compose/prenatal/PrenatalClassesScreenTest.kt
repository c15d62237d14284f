/*
 * Covers the prenatal classes screen using both MockPrenatalData.screenState, with fields replaced
 * through copy, and a real PrenatalClassViewModel. The tests check the locations list and its
 * error state with the support call, the view-all link switching the category and listing classes,
 * a calendar date opening that date's class, and a class opening while its date list is still
 * empty. ClassesUiEvent values land in events in emission order.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.ui.test.hasScrollAction
import androidx.lifecycle.SavedStateHandle
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import java.time.LocalDate
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.prenatal.classes.PrenatalClassState
import org.galmero.physicianfinder.compose.prenatal.classes.PrenatalClassesScreen
import org.galmero.physicianfinder.compose.uievents.prenatal.ClassesUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI
import org.galmero.physicianfinder.compose.util.stateOf
import org.junit.Assert.assertEquals
import org.galmero.physicianfinder.compose.uimodels.prenatal.ClassCategory
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.settleIdle
import org.galmero.physicianfinder.ui.LocationStateHolder
import org.galmero.physicianfinder.ui.LocationStateManager
import org.galmero.physicianfinder.ui.prenatal.classes.PrenatalClassViewModel
import org.galmero.physicianfinder.ui.prenatal.classes.toState
import org.junit.Test
import org.koin.dsl.module

/**
 * The Koin module binds LocationStateHolder to LocationStateManager for this test's context.
 */
class PrenatalClassesScreenTest : ComposeScreenTest(true, module { single<LocationStateHolder> { LocationStateManager() } }) {
    private val events = mutableListOf<ClassesUiEvent>()
    // This single location serves as list content, as the expected LocationSelected payload, and
    // as the source of the name and address that prenatalClass copies.
    private val location = PrenatalLocationUI("l1", "", "Sample Hospital", "1 Oak St", "", "", "", "555-0100")

    @Test
    fun theLocationsListOpensALocationOrAllClassesAndAnErrorOffersSupport() {
        // The holder is kept so the test can switch the screen to Error partway through. Changing
        // it recomposes the screen.
        val listState = PrenatalLocationClassState.HasResults.stateOf()
        setScreen {
            PrenatalClassesScreen(
                MockPrenatalData.screenState().copy(
                    locationsListState = listState,
                    locationsList = listOf(location).stateOf(),
                    onEvent = { events += it },
                )
            )
        }
        // The tap emits LocationSelected carrying the same location object, which the final list
        // checks.
        compose.onNodeWithText("Sample Hospital").performClick()

        // A failed load shows the error title in place of the list, and the support number.
        listState.value = PrenatalLocationClassState.Error
        // After switching to Error, the list content is gone.
        compose.onNodeWithText("Sample Hospital").assertDoesNotExist()
        compose.onNodeWithText("Something went wrong. Please try again later.").assertExists()
        // The number in the expected PhoneClicked event is not set in this test's state, so the
        // screen or its mock state supplies it.
        compose.onNodeWithText("Call us for help").performClick()
        assertEquals(
            listOf(
                ClassesUiEvent.LocationSelected(location),
                ClassesUiEvent.PhoneClicked("1-800-555-0142"),
            ),
            events,
        )
    }

    @Test
    fun theViewAllLinkListsEveryLocationsClasses() {
        // Built with an empty SavedStateHandle.
        val viewModel = PrenatalClassViewModel(SavedStateHandle())
        // Once its own load of the classes is over, the view model holds a location's class.
        settleIdle { viewModel.getLocationClassState().value != PrenatalLocationClassState.Loading }
        // Results are set only after the view model's own load finishes. If set earlier, that
        // load's final state could overwrite them.
        viewModel.getLocationClassState().value = PrenatalLocationClassState.HasResults
        // Start strings put the day first and use 12-hour time, as the calendar test shows by
        // pairing them with LocalDate values.
        viewModel.classesByLocationState.value = mapOf(location to listOf(prenatalClass("c1", "10/03/2027 10:00 AM")))
        // The language chosen in the prenatal module (Spanish) titles the screen.
        viewModel.getLanguageState().value = LanguageUI(true, "Español", "ES", null)
        setScreen { PrenatalClassesScreen(viewModel.toState()) }
        // The title follows the Spanish language state set above.
        compose.onNodeWithText("Clases prenatales").assertExists()
        // The view-all link carries its FullStory tag.
        compose.onNode(hasScrollAction()).performScrollToNode(hasTestTag("#mpjClasses_cta"))
        compose.onNodeWithTag("#mpjClasses_cta").performClick()
        // The category changes inside the view model after the click, so the test waits for it
        // before asserting.
        settle { viewModel.categoryState.value == ClassCategory.ViewAll }
        assertEquals(ClassCategory.ViewAll, viewModel.categoryState.value)
        // After ViewAll, the class name can take a moment to appear, so waitUntil polls for up to
        // 5000 ms.
        compose.waitUntil(5000) { compose.onAllNodesWithText("Childbirth basics").fetchSemanticsNodes().isNotEmpty() }
    }

    // Builds a class with only the id and start time varying. Every class shares the same name,
    // location and category, and endTime is null.
    private fun prenatalClass(id: String, start: String) = PrenatalClassUI(
        eventID = id, name = "Childbirth basics", description = "", imageUrl = "", locationName = "Sample Hospital",
        address = "1 Oak St", address2 = "", phone = "", category = "Childbirth", subCategories = emptyList(),
        cancellationPolicyTitle = "", cancellationPolicyDescription = "", contactLabel = "", registrationCost = "",
        registrationFeeLabel = "", startTime = start, endTime = null,
    )

    @Test
    fun aClassDateInTheCalendarOpensThatDaysClass() {
        // The two classes fall on different days of the same month, so the calendar shows both
        // dates together.
        val first = prenatalClass("c1", "10/03/2027 10:00 AM")
        val second = prenatalClass("c2", "20/03/2027 10:00 AM")
        setScreen {
            PrenatalClassesScreen(
                MockPrenatalData.screenState().copy(
                    composableState = PrenatalClassState.EventDetails.stateOf(),
                    selectedClass = first.stateOf(),
                    availableClassDates = listOf(LocalDate.of(2027, 3, 10) to first, LocalDate.of(2027, 3, 20) to second).stateOf(),
                    onEvent = { events += it },
                )
            )
        }
        // "20" can match more than one text, so onFirst takes the first in tree order. Clicking it
        // emits EventClicked for the class paired with that date.
        compose.onAllNodesWithText("20").onFirst().performScrollTo().performClick()
        // The event carries the second class, not the one currently selected.
        assertEquals(listOf(ClassesUiEvent.EventClicked(second)), events)
    }

    @Test
    fun aClassOpensBeforeItsDatesHaveArrived() {
        // The view model's list of the class's dates starts empty and fills in after the class is picked.
        setScreen {
            PrenatalClassesScreen(
                MockPrenatalData.screenState().copy(
                    composableState = PrenatalClassState.EventDetails.stateOf(),
                    selectedClass = prenatalClass("c1", "10/03/2027 10:00 AM").stateOf(),
                    availableClassDates = emptyList<Pair<LocalDate?, PrenatalClassUI>>().stateOf(),
                )
            )
        }
        // The class name may appear more than once, so onFirst is used. The screen must render
        // with an empty date list.
        compose.onAllNodesWithText("Childbirth basics").onFirst().assertExists()
    }
}
