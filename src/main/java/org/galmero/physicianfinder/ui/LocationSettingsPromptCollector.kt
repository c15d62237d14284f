/*
 * Reacts to a location-settings prompt signal by resetting the Bluetooth permission state on the
 * permission view model.
 */
package org.galmero.physicianfinder.ui

internal class LocationSettingsPromptCollector(
    private val activity: MainActivity
) : suspend (Unit) -> Unit {
    override suspend fun invoke(it: Unit) {
        // The reset runs only while a finish callback is set; the callback itself is not called
        // here.
        activity.geofencePermissionService.onPermissionFlowFinished?.apply {
            activity.permissionViewModel.resetBluetoothPermission(true)
        }
    }
}
