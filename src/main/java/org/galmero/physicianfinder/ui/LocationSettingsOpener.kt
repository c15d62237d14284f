/*
 * Sends the user to the system location source settings screen through the activity's routing
 * helper.
 */
package org.galmero.physicianfinder.ui

import android.provider.Settings

class LocationSettingsOpener(private val activity: MainActivity) {
    suspend operator fun invoke(unit: Unit) {
        activity.routeUserToAppSettings(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }
}
