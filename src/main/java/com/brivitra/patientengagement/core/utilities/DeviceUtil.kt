package com.brivitra.patientengagement.core.utilities

import android.os.Build
import android.provider.Settings
import com.brivitra.patientengagement.core.component.util.getApplicationApi
import com.brivitra.patientengagement.core.session.IPEUser
import java.util.UUID

/**
 * What identifies this device to the portal.
 */
object DeviceUtil {
    /** The device's ID for the user: the same user on the same device always gets the same ID. */
    @JvmStatic
    fun getID(user: IPEUser): String {
        val androidId = getApplicationApi()?.appContext?.let {
            Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
        }.orEmpty()
        return UUID.nameUUIDFromBytes((androidId + user.identifier).toByteArray()).toString()
    }

    @JvmStatic
    fun getName(): String = getApplicationApi()?.deviceName ?: Build.MODEL.orEmpty()

    @JvmStatic
    fun getModel(): String = Build.MODEL.orEmpty()
}
