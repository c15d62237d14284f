/*
 * Ignores its Unit argument; it resets the Bluetooth permission with true only while the geofence
 * service's onPermissionFlowFinished is non-null.
 */
package org.galmero.physicianfinder.ui

class VersionCheckUpdater(
    private val activity: MainActivity
) {
    suspend operator fun invoke(unit: Unit) {
        if (activity.geofencePermissionService.onPermissionFlowFinished != null) {
            activity.permissionViewModel
                .resetBluetoothPermission(true)
        }
    }
}
