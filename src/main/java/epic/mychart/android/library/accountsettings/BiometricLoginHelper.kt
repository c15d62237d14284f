/*
 * Registers the current device for biometric sign-in and, when the server accepts it, saves the
 * result locally. enableBiometricLogin passes four things to AccountSettingsSaver.registerDevice:
 * the current user's username, an empty second argument, the current device, and a
 * BiometricTokenCallback holding the caller's three callbacks. The callback calls
 * onBiometricSuccess only after two checks pass: the reply parses with a success status, and both
 * TokenStore writes succeed. Every other shown path calls one error callback and returns.
 */
package epic.mychart.android.library.accountsettings

import android.content.Context
import epic.mychart.android.library.customobjects.ServerErrorInfo
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.utilities.BiometricPreferences
import epic.mychart.android.library.utilities.JsonParser
import epic.mychart.android.library.utilities.TokenStore

/**
 * Helper class managing attempts to create and save biometric tokens.
 */
class BiometricLoginHelper() {
    private class BiometricTokenCallback(
        private val onBiometricError: (ServerErrorInfo?) -> Unit,
        private val onBiometricCapabilityError: () -> Unit,
        private val username: String?,
        private val context: Context,
        private val onBiometricSuccess: () -> Unit,
    ) : AccountSettingsSaver.Callback {
        override fun onDeviceResponse(data: String) {
            // An empty reply reaches onBiometricError with null, since there is no ServerErrorInfo
            // to pass.
            if (data.isEmpty()) {
                onBiometricError(null)
                return
            }

            val response = JsonParser.parse(
                data,
                "AddDeviceResponse",
                AddDeviceResponse::class.java
            )
            if (response.status != AddDeviceResponse.Status.ADD_DEVICE_SUCCEEDED) {
                onBiometricError(null)
                return
            }

            // A throw from either store call is reported as a capability error, and
            // BiometricPreferences is then left unchanged.
            try {
                TokenStore.store("MyChart_BiometricTokenKey", true)
                TokenStore.store("MyChart_TokenKey", false)
            } catch (e: Throwable) {
                onBiometricCapabilityError()
                return
            }
            // The username, cleared state and server token are saved only after both TokenStore
            // writes have succeeded.
            BiometricPreferences.setUsername(username)
            BiometricPreferences.clearState(context)
            BiometricPreferences.setToken(response.token)
            onBiometricSuccess()
        }

        override fun onDeviceError(info: ServerErrorInfo) {
            onBiometricError(info)
        }
    }

    companion object {
        /**
         * Enables biometric authentication with the current user's credentials.
         */
        @JvmStatic
        fun enableBiometricLogin(
            context: Context,
            onBiometricCapabilityError: () -> Unit,
            onBiometricError: (ServerErrorInfo?) -> Unit,
            onBiometricSuccess: () -> Unit
        ) {
            // When there is no current user this is null, and it is passed on unchanged to
            // registerDevice and later to BiometricPreferences.setUsername.
            val username = WPUser.currentUser?.username
            AccountSettingsSaver.registerDevice(
                username,
                "",
                BiometricPreferences.getCurrentDevice(),
                BiometricTokenCallback(
                    onBiometricError,
                    onBiometricCapabilityError,
                    username,
                    context,
                    onBiometricSuccess
                )
            )
        }
    }
}
