/*
 * Collects the location-settings state for MainActivity and reacts only when it becomes enabled.
 */
package org.galmero.physicianfinder.ui

internal class LocationSettingsEnabledCollector(
    private val activity: MainActivity
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        // A false value does nothing, and a null finish callback is skipped.
        if (value) {
            activity.geofencePermissionService.onPermissionFlowFinished?.invoke()
        }
    }
}
