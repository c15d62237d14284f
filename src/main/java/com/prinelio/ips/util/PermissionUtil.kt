/*
 * Checks whether the app holds its Bluetooth and location permissions, each check comparing
 * ContextCompat.checkSelfPermission against PERMISSION_GRANTED through a private extension.
 */
package com.prinelio.ips.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

internal fun hasBluetoothPermissions(context: Context): Boolean {
    // From API 31 (S) both scan and connect must be granted; earlier versions check only the
    // legacy BLUETOOTH permission.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        context.hasPermission(Manifest.permission.BLUETOOTH_SCAN) &&
                context.hasPermission(Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        context.hasPermission(Manifest.permission.BLUETOOTH)
    }
}

private fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) ==
            PackageManager.PERMISSION_GRANTED
}

/**
 * Either coarse or fine location alone returns true.
 */
internal fun hasLocationPermissions(context: Context): Boolean {
    return context.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
}
