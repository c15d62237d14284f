package com.brivitra.patientengagement.core.permissions

import android.content.Context
import androidx.activity.result.ActivityResultLauncher

object PermissionUtil {
    /**
     * Asks for the group's permissions through the caller's launcher, which gets the answer
     * (permissions granted already, or not needed on this Android version, are answered at once).
     */
    @JvmStatic
    fun requestPermission(context: Context, group: PermissionGroup, launcher: ActivityResultLauncher<Array<String>>) {
        launcher.launch(group.permissions)
    }
}
