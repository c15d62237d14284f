package org.galmero.physicianfinder.data.repository

import android.app.Activity
import org.galmero.physicianfinder.ui.states.ConnectionState
import org.galmero.physicianfinder.ui.states.DetailState
import org.galmero.physicianfinder.ui.states.ListState
import org.galmero.physicianfinder.ui.states.SearchState

/**
 * The state of the app's permissions and of the device settings they need (location, Bluetooth);
 * [PermissionStatusProvider] reads them.
 */
interface PermissionProvider {
    fun shouldShowRationale(activity: Activity, permission: String): Boolean
    fun getActivityState(activity: Activity): ConnectionState
    fun isPermissionGranted(permission: String): Boolean
    fun getDeniedState(): DetailState
    fun getRationaleState(activity: Activity): ConnectionState
    fun getRequestState(): ConnectionState
    fun getGrantedState(): SearchState
    fun getPermissionState(): DetailState
    fun getSettingsState(): ListState
}
