package com.brivitra.patientengagement.core.webservice

import android.os.Build
import com.brivitra.patientengagement.core.component.util.getApplicationApi

/**
 * The User-Agent that the SDK's web service requests send: the app, its version and the device.
 */
class UserAgentProvider private constructor() {
    val userAgentString: String
        get() {
            val context = getApplicationApi()?.getAppContext()
            val version = context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName } ?: ""
            return "${context?.packageName ?: "MyChart"}/$version (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
        }

    companion object {
        private val instance = UserAgentProvider()

        @JvmStatic
        fun getInstance(): UserAgentProvider = instance
    }
}
