/*
 * Carries the observable inputs of the wayfinding search view, from the user's position and the
 * selected-location marker to quick links and recent items, and sends its actions out as map
 * events.
 */
package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.State
import com.google.android.gms.maps.model.LatLng
import org.galmero.physicianfinder.compose.uievents.MapScreenEvent
import org.galmero.physicianfinder.compose.uimodels.map.MarkerUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingQuickLinkItem

/**
 * usersCurrentLocation, selectedLocation and selectedLocationMarker are nullable, so the view has
 * to handle an unknown position or no selection, and its events are typed as MapScreenEvent rather
 * than WayfindingScreenEvent.
 */
data class WayfindingSearchScreenState(
    val isLoading: State<Boolean>,
    val sheetInfoState: State<WayfindingSearchSheetState>,
    val usersCurrentLocation: State<LatLng?>,
    val selectedLocation: State<WayfindingLocationUI?>,
    val selectedLocationMarker: State<MarkerUI?>,
    val availableQuickLinks: State<List<WayfindingQuickLinkItem>>,
    val wayfindingLocations: State<List<WayfindingLocationUI>>,
    val recentLocations: State<List<WayfindingDetailItemUi>>,
    val onEvent: (MapScreenEvent) -> Unit
)
