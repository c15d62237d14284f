package org.galmero.physicianfinder.compose.uievents

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

/**
 * What the wayfinding splash screen sends: back, or the location picked from its list.
 */
sealed interface LocationEvent {
    data object BackPressed : LocationEvent
    data class LocationSelected(val location: WayfindingLocationUI) : LocationEvent
}
