package org.galmero.physicianfinder.compose.settings

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.DebugUiEvent
import org.galmero.physicianfinder.compose.uimodels.settings.DebugEnvironmentItem
import org.galmero.physicianfinder.compose.uimodels.settings.DebugFeatureFlagItem
import org.galmero.physicianfinder.compose.uimodels.settings.DebugItem
import org.galmero.physicianfinder.compose.uimodels.settings.PulseCheckApiItem

/**
 * Captures the state values used by the DebugScreen, passed as a single item.
 */
data class DebugScreenState(
    val isLoading: State<Boolean>,
    val isAuthenticated: State<Boolean>,
    val environmentItems: State<List<DebugEnvironmentItem>>,
    val featureFlagItems: State<List<DebugFeatureFlagItem>>,
    val debugItems: State<List<DebugItem>>,
    val pulseCheckDialog: State<Boolean>,
    val pcUserServiceAPIPulseCheck: State<PulseCheckApiItem>,
    val pcDASAPIPulseCheck: State<PulseCheckApiItem>,
    val pcLaborAndDeliveryAPIPulseCheck: State<PulseCheckApiItem>,
    val pcCalendarEventsAPIPulseCheck: State<PulseCheckApiItem>,
    val fullstorySessionUrl: State<String?>,
    val isFullstoryCapturing: State<Boolean>,
    val currentPcapFileName: State<String?>,
    val availablePcapFileNames: State<List<String>>,
    val isPcapSimulationEnabled: State<Boolean>,
    val lastGozioMapDataFileDownloaded: State<String?>,
    val lastGozioMapDataFileVersionDownloaded: State<Int?>,
    val onEvent: (DebugUiEvent) -> Unit
)
