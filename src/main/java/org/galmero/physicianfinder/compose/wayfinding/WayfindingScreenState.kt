/*
 * Groups the wayfinding screen's observable values with the state holders for its search, Gozio,
 * saved-locations, sheet and parking-sheet views into one parameter a composable can take.
 */
package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.WayfindingScreenEvent
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

/**
 * The fields are read-only State handles, so a composable that reads them recomposes when they
 * change, and user actions go back out as WayfindingScreenEvent through onEvent.
 */
data class WayfindingScreenState(
    val currentState: State<WayfindingState>,
    val selectedLocation: State<WayfindingLocationUI?>,
    val wayfindingLocations: State<List<WayfindingLocationUI>>,
    val searchScreenState: WayfindingSearchScreenState,
    val gozioScreenState: WayfindingGozioScreenState,
    val savedLocationsScreenState: WayfindingSavedLocationsScreenState,
    val sheetDataState: WayfindingSheetDataState,
    val parkingSheetDataState:WayfindingParkingSheetDataState,
    val onEvent: (WayfindingScreenEvent) -> Unit
)
