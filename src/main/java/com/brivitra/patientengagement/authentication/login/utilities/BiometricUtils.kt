package com.brivitra.patientengagement.authentication.login.utilities

import android.content.Context
import com.brivitra.patientengagement.core.component.util.getAuthenticationApi

/**
 * Whether this device can sign in with biometrics, as the sign-in component tells.
 */
object BiometricUtils {
    @JvmStatic
    fun isBiometricAvailable(context: Context): Boolean = getAuthenticationApi()?.isBiometricAvailable(context) == true
}
