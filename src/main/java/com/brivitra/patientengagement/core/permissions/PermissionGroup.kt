/*
 * Lists the runtime permissions that each feature group asks for together; the lists are chosen
 * once, by the device's SDK level, so a group can be empty.
 */
package com.brivitra.patientengagement.core.permissions

import android.Manifest
import android.os.Build

/** The runtime permissions a feature asks for together. */
enum class PermissionGroup(val permissions: Array<String>) {
    /**
     * Empty below Android 13 (TIRAMISU).
     */
    NOTIFICATION(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else emptyArray()),
    LOCATION(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)),
    AUDIO(arrayOf(Manifest.permission.RECORD_AUDIO)),
    /**
     * Empty from Android 10 (Q) on.
     */
    STORAGE(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) else emptyArray())
}
