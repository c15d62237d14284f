package org.galmero.physicianfinder.compose.uievents

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

/**
 * Events of the find-my-way root screen (WayfindingScreen): a location picked in its locations
 * filter.
 */
sealed interface WayfindingScreenEvent {
    data class LocationSelected(val location: WayfindingLocationUI?) : WayfindingScreenEvent
}
