package com.brivitra.patientengagement.core.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.webkit.PermissionRequest
import androidx.core.content.ContextCompat

/**
 * A web page's request for the camera or the microphone, answered with the Android permissions the
 * app holds for them.
 */
class WebkitPermissionRequestHandler(private val context: Context, private val request: PermissionRequest) {
    /** The Android permissions the requested resources need. */
    val permissions: Array<String> = request.resources.mapNotNull { PERMISSIONS[it] }.distinct().toTypedArray()

    /** Grants the page the resources whose permissions the app holds now; denies it when it holds none. */
    fun handleResult() {
        val granted = request.resources.filter { resource ->
            PERMISSIONS[resource]?.let { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED } == true
        }
        if (granted.isEmpty()) request.deny() else request.grant(granted.toTypedArray())
    }

    private companion object {
        val PERMISSIONS = mapOf(
            PermissionRequest.RESOURCE_VIDEO_CAPTURE to Manifest.permission.CAMERA,
            PermissionRequest.RESOURCE_AUDIO_CAPTURE to Manifest.permission.RECORD_AUDIO,
        )
    }
}
