/*
 * Single-case sealed interface for picking a location; the selection may be null, so handlers must
 * allow it.
 */
package org.galmero.physicianfinder.compose.uievents

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

sealed interface LocationEvent2 {

    data class LocationSelected(val selected: WayfindingLocationUI?) : LocationEvent2 {
        override fun toString(): String = "OnLocationSelected(selected=$selected)"
    }

}
