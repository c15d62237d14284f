/*
 * Declares the checks for permission and device state that a permission layer provides, covering
 * location, Bluetooth, location services and notifications. The import aliases map these to UI
 * state classes, and PermissionState and PermissionRequestState both alias ConnectionState.
 */
package org.galmero.physicianfinder.data.repository

import android.app.Activity
import org.galmero.physicianfinder.ui.states.DetailState as BluetoothState
import org.galmero.physicianfinder.ui.states.ListState as LocationServicesState
import org.galmero.physicianfinder.ui.states.ConnectionState as PermissionRequestState
import org.galmero.physicianfinder.ui.states.ConnectionState as PermissionState

interface PermissionRepository {
    fun locationPermissionState(): PermissionState

    fun isPermissionGranted(permission: String): Boolean

    fun locationPermissionRequestState(activity: Activity): PermissionRequestState

    fun bluetoothState(): BluetoothState

    fun shouldShowRationale(activity: Activity, permission: String): Boolean

    fun bluetoothPermissionState(): PermissionState

    fun locationServicesState(): LocationServicesState

    /**
     * This is the only request-state check that takes no Activity.
     */
    fun notificationPermissionRequestState(): PermissionRequestState

    fun bluetoothPermissionRequestState(activity: Activity): PermissionRequestState
}
