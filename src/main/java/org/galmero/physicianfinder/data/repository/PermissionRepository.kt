package org.galmero.physicianfinder.data.repository

import android.app.Activity
import org.galmero.physicianfinder.ui.states.BluetoothState
import org.galmero.physicianfinder.ui.states.LocationServicesState
import org.galmero.physicianfinder.ui.states.PermissionRequestState
import org.galmero.physicianfinder.ui.states.PermissionState

/**
 * Location, Bluetooth and notification permission and service states, as UI state types.
 */
interface PermissionRepository {
    fun locationPermissionState(): PermissionState

    fun isPermissionGranted(permission: String): Boolean

    /**
     * Request-state and rationale checks take the Activity that would show the system prompt,
     * since Android answers rationale questions per Activity.
     */
    fun locationPermissionRequestState(activity: Activity): PermissionRequestState

    fun bluetoothState(): BluetoothState

    fun shouldShowRationale(activity: Activity, permission: String): Boolean

    fun bluetoothPermissionState(): PermissionState

    fun locationServicesState(): LocationServicesState

    fun notificationPermissionRequestState(): PermissionRequestState

    fun bluetoothPermissionRequestState(activity: Activity): PermissionRequestState
}
