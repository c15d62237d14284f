package org.galmero.physicianfinder.compose.settings

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.uievents.DebugUiEvent
import org.galmero.physicianfinder.compose.uimodels.settings.DebugEnvironmentItem
import org.galmero.physicianfinder.compose.uimodels.settings.PulseCheckApiItem
import org.galmero.physicianfinder.data.environment.EnvironmentType
import org.galmero.physicianfinder.compose.screenRules
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = screenRules(compose)

    @Test
    fun pickingAnEnvironmentAndRestoringFlagsReachTheViewModel() {
        val events = mutableListOf<DebugUiEvent>()
        val picked = mutableListOf<EnvironmentType>()
        val environments = EnvironmentType.entries.map { type ->
            DebugEnvironmentItem(type.shortName, type, isSelected = type == EnvironmentType.entries.first())
                .apply { listener = { picked += it } }
        }
        val api = PulseCheckApiItem("/api", "An API")
        compose.setContent {
            galmeroTheme {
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
        }
        val last = EnvironmentType.entries.last()
        compose.onNodeWithText(last.shortName).performClick()
        assertEquals(listOf(last), picked)

        // The buttons sit below the lazily composed rows, so the list is scrolled to them first.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Debug reset flags"))
        compose.onNodeWithText("Debug reset flags").performClick()
        assertEquals(listOf<DebugUiEvent>(DebugUiEvent.RestoreFeatureFlags), events)
    }
}
