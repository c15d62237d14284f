package com.brivitra.patientengagement.core.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.webkit.PermissionRequest
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

object PermissionUtil {
    /**
     * Asks for the group's permissions through the caller's launcher, which gets the answer
     * (permissions granted already, or not needed on this Android version, are answered at once).
     */
    @JvmStatic
    fun requestPermission(context: Context, group: PermissionGroup, launcher: ActivityResultLauncher<Array<String>>) {
        launcher.launch(group.permissions)
    }

    /**
     * Answers a web page's request for the camera or the microphone: at once when the app holds their
     * permissions, else once the user answered the permission request made through [launcher], whose
     * callback hands the result to the returned handler.
     */
    @JvmStatic
    fun handleWebkitPermissionRequest(
        activity: AppCompatActivity,
        request: PermissionRequest,
        launcher: ActivityResultLauncher<Array<String>>,
    ): WebkitPermissionRequestHandler = WebkitPermissionRequestHandler(activity, request).also { handler ->
        val missing = handler.permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) handler.handleResult() else launcher.launch(missing.toTypedArray())
    }
}
