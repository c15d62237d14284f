package org.galmero.physicianfinder.ui.dialogfragment

/**
 * The kinds of dialog a RequestDialog can show.
 */
enum class RequestedDialogType {
    /**
     * Stored by name in fragment arguments, so renaming a constant breaks restored dialogs.
     */
    LocationServices,
    LocationPermissionRationale,
    PreciseLocationSettingRationale,
    BluetoothServices,
    BluetoothPermissionRationale,
    GeofenceNotificationPermissionRationale,
    GeofenceBackgroundSettings
}
