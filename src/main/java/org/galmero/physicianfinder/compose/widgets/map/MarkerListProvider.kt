package org.galmero.physicianfinder.compose.widgets.map

import org.galmero.physicianfinder.compose.uimodels.map.MarkerUI
import org.galmero.physicianfinder.compose.util.defaultLatLng

internal object MarkerListProvider : () -> List<MarkerUI> {
    /**
     * Each call builds a new one-element list holding a marker at defaultLatLng().
     */
    override fun invoke(): List<MarkerUI> = listOf(MarkerUI(name = "", latLong = defaultLatLng()))
}
