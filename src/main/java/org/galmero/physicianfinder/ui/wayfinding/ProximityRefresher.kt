/*
 * Sets the view model's panelVisible from the location checker's answer to whether the LatLng
 * given at construction lies within 304.8 meters, logging before and after the check.
 */
package org.galmero.physicianfinder.ui.wayfinding

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CoroutineScope

internal class ProximityRefresher(
    private val viewModel: WayfindingViewModel,
    private val latLng: LatLng?
) {
    /**
     * With a null latLng no check runs and panelVisible keeps its earlier value.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        latLng?.let {
            refreshProximityBasedOnProvidedLatLng(it)
        }
    }

    private suspend fun refreshProximityBasedOnProvidedLatLng(latLng: LatLng) {
        viewModel.logMessage("Calling refreshProximityBasedOnProvidedLatLng() | latLng:$latLng")
        val isWithinRadius = viewModel
            .locationChecker
            .isWithinRadius(
                targetLat = latLng.latitude,
                targetLon = latLng.longitude,
                // 1000 feet expressed in meters
                radiusInMeters = 304.8f
            )
        viewModel.logMessage("Finished refreshProximityBasedOnProvidedLatLng() | isWithinRadius:$isWithinRadius")
        // The check's result goes straight into panelVisible, so a false result hides the panel.
        viewModel
            .panelVisible
            .value = isWithinRadius
    }
}
