/*
 * A recent place with two required names plus optional location and map-location models.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

data class WayfindingRecentPlaceUI(
    val shortName: String,
    val longName: String,
    val locationUI: WayfindingLocationUI?,
    val mapLocation: WayfindingMapLocationUi?,
)
