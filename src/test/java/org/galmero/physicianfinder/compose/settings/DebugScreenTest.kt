/*
 * Checks the debug settings screen's two ways of reporting back. An environment row calls the
 * listener set on its own item, while the reset button goes out through the screen state's
 * onEvent. Every other state field gets an empty, zero or false value so that the screen can
 * compose.
 */
package org.galmero.physicianfinder.compose.settings

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uievents.DebugUiEvent
import org.galmero.physicianfinder.compose.uimodels.settings.DebugEnvironmentItem
import org.galmero.physicianfinder.compose.uimodels.settings.PulseCheckApiItem
import org.galmero.physicianfinder.data.environment.EnvironmentType
import org.junit.Assert.assertEquals
import org.junit.Test

class DebugScreenTest : ComposeScreenTest() {
    @Test
    fun pickingAnEnvironmentAndRestoringFlagsReachTheViewModel() {
        val events = mutableListOf<DebugUiEvent>()
        // The items' listeners fill this list, not onEvent, so an environment pick shows up here
        // and not in events.
        val picked = mutableListOf<EnvironmentType>()
        // There is one item per EnvironmentType and only the first is selected, so the last row
        // clicked below is an unselected one unless there is a single entry.
        val environments = EnvironmentType.entries.map { type ->
            DebugEnvironmentItem(type.shortName, type, isSelected = type == EnvironmentType.entries.first())
                .apply { listener = { picked += it } }
        }
        // The same item fills all four pulse-check slots.
        val api = PulseCheckApiItem("/api", "An API")
        setScreen {
            DebugScreen(
                DebugScreenState(
                    isLoading = mutableStateOf(false),
                    isAuthenticated = mutableStateOf(false),
                    environmentItems = mutableStateOf(environments),
                    featureFlagItems = mutableStateOf(emptyList()),
                    debugItems = mutableStateOf(emptyList()),
                    pulseCheckDialog = mutableStateOf(false),
                    pcUserServiceAPIPulseCheck = mutableStateOf(api),
                    pcDASAPIPulseCheck = mutableStateOf(api),
                    pcLaborAndDeliveryAPIPulseCheck = mutableStateOf(api),
                    pcCalendarEventsAPIPulseCheck = mutableStateOf(api),
                    fullstorySessionUrl = mutableStateOf(""),
                    isFullstoryCapturing = mutableStateOf(false),
                    currentPcapFileName = mutableStateOf(""),
                    availablePcapFileNames = mutableStateOf(emptyList()),
                    isPcapSimulationEnabled = mutableStateOf(false),
                    lastGozioMapDataFileDownloaded = mutableStateOf(""),
                    lastGozioMapDataFileVersionDownloaded = mutableStateOf(0),
                    onEvent = { events += it },
                )
            )
        }
        // The click finds the row by its short name. With a single entry, this row would also be
        // the selected first one.
        val last = EnvironmentType.entries.last()
        compose.onNodeWithText(last.shortName).performClick()
        assertEquals(listOf(last), picked)

        // The buttons sit below the lazily composed rows, so the list is scrolled to them first.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Reset feature flags"))
        compose.onNodeWithText("Reset feature flags").performClick()
        // Exactly one event arrives, which shows that the environment click added nothing to
        // events.
        assertEquals(listOf<DebugUiEvent>(DebugUiEvent.RestoreFeatureFlags), events)
    }
}
