/*
 * Closed set of map screen events; being sealed, a when over MapScreenEvent needs no else branch.
 */
package org.galmero.physicianfinder.compose.uievents

import org.galmero.physicianfinder.compose.uimodels.map.MarkerUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

sealed interface MapScreenEvent {
    data object OnGetCurrentLocation: MapScreenEvent
    /**
     * selected defaults to null, while OnLocationMarkerSelected must be given a value explicitly.
     */
    data class OnLocationSelected(
        val selected: WayfindingLocationUI? = null
    ): MapScreenEvent

    data class OnLocationMarkerSelected(
        val selected: MarkerUI?
    ): MapScreenEvent

    data object OnExit: MapScreenEvent
}
