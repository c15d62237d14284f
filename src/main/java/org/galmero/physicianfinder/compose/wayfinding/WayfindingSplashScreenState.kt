/*
 * Supplies the wayfinding splash view with a loading flag and the location list as observable
 * State, and sends its actions back as LocationEvent.
 */
package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.LocationEvent
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

data class WayfindingSplashScreenState(
    val isLoading: State<Boolean>,
    val wayfindingLocations: State<List<WayfindingLocationUI>>,
    val onEvent:(LocationEvent) -> Unit
)
