/*
 * Checks two home screen behaviors on provideMockHomeScreenState, with chosen fields replaced
 * through copy. The first test covers how focus on the search field shows recent searches and
 * which events the field emits. The second covers where a featured provider's second address line
 * sits relative to the phone number. Events land in events in the order the screen emits them.
 */
package org.galmero.physicianfinder.compose.home

import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uievents.HomeUiEvent
import org.galmero.physicianfinder.compose.util.stateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeScreenTest : ComposeScreenTest() {
    private val events = mutableListOf<HomeUiEvent>()

    @Test
    fun theSearchFieldOffersRecentSearchesWhileFocusedAndSubmitsOnSend() {
        setScreen {
            HomeScreen(
                provideMockHomeScreenState().copy(
                    recentSearches = listOf("cardiology").stateOf(),
                    onEvent = { events += it },
                )
            )
        }
        // Unfocused, home shows its sections and no recent searches.
        compose.onNodeWithText("Recent searches").assertDoesNotExist()
        // The field is found by its test tag. Clicking it gives it focus, which switches the body
        // to content showing the given recent search and "Primary care".
        compose.onNodeWithTag("#home_searchString").performClick()
        compose.onNodeWithText("Primary care").assertExists()
        // Tapping a recent search emits RecentlySearchedClicked with that text.
        compose.onNodeWithText("cardiology").performClick()
        compose.onNodeWithTag("#home_searchString").performTextInput("knee")
        // The IME action emits SubmitSearch with the typed "knee", followed by ClearSearchFocus,
        // as the list below expects.
        compose.onNodeWithTag("#home_searchString").performImeAction()
        assertEquals(
            listOf(HomeUiEvent.RecentlySearchedClicked("cardiology"), HomeUiEvent.SubmitSearch("knee"), HomeUiEvent.ClearSearchFocus),
            events,
        )
    }

    @Test
    fun aFeaturedProvidersAddressShowsItsSecondLineBeforeThePhone() {
        // The second address line and phone are both unique texts, so each lookup finds exactly
        // one node.
        val location = mockPhysicianLocation().copy(address2 = "Suite 203", phone = "404-555-0100")
        setScreen {
            HomeScreen(
                provideMockHomeScreenState().copy(
                    featuredProviders = listOf(mockPhysician(true, true, true).copy(physicianLocations = listOf(location))).stateOf(),
                )
            )
        }
        // useUnmergedTree reaches the text nodes themselves instead of the merged card node. A
        // smaller top coordinate in root space means higher on screen.
        val suite = compose.onNodeWithText("Suite 203", useUnmergedTree = true).getUnclippedBoundsInRoot().top
        val phone = compose.onNodeWithText("404-555-0100", useUnmergedTree = true).getUnclippedBoundsInRoot().top
        assertTrue(suite < phone)
    }
}
