/*
 * When the permission flag is true, starts the biometric activity from the main activity; false is
 * ignored.
 */
package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.ui.util.startBiometricActivity

internal class MainActivityPermissionCollector(
    private val activity: MainActivity
) {
    suspend fun emitBoolean(value: Boolean) {
        if (value) {
            activity.startBiometricActivity()
        }
    }
}
