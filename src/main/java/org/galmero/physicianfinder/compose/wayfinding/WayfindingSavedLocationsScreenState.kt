/*
 * Holds the saved-locations screen's loading flag and location list as Compose State, plus a
 * callback that takes WayfindingEvent actions.
 */
package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

data class WayfindingSavedLocationsScreenState(
    val isLoading: State<Boolean>,
    val savedLocations: State<List<WayfindingDetailItemUi>>,
    val onEvent: (event: WayfindingEvent) -> Unit,
)
