/*
 * Starts geofencing around a detail item after logging it, and passes the view model's
 * onBooleanChange to GeofenceManager as the location-settings listener.
 */
package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.ui.util.geofence.GeofenceManager

internal class RegisterGeoFenceLambda(
    private val viewModel: WayfindingViewModel
) {
    suspend fun invoke(geoItem: WayfindingDetailItemUi) {
        viewModel.logMessage("Collecting flow for [registerGeoFence] | geoItem: $geoItem")
        GeofenceManager.startGeofencing(
            targetPoi = geoItem,
            locationSettingsListener = viewModel.onBooleanChange
        )
    }
}
