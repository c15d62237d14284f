/*
 * Single-case sealed interface for picking a location; the selection may be null, so handlers must
 * allow it.
 */
package org.galmero.physicianfinder.compose.uievents

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

sealed interface LocationSelectionEvent {

    data class LocationSelected(val selected: WayfindingLocationUI?) : LocationSelectionEvent {
        override fun toString(): String = "OnLocationSelected(selected=$selected)"
    }

}
