package com.brivitra.patientengagement.core.utilities.serverdebug

import android.content.Context
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI

/**
 * Builds headers that identify the user's device and app, to be added to requests to the server.
 */
class ServerDebugProvider private constructor(uniqueID: String, appName: String, platformName: String, private var deviceName: () -> String) {
    /**
     * Only the identifier is trimmed; an ID of just spaces or disallowed characters becomes empty
     * and yields no headers.
     */
    private val identifier: String = sanitizeForHeader(uniqueID).trim()
    private val app: String = sanitizeForHeader(appName)
    private val platform: String = sanitizeForHeader(platformName)
    private val device: String
        get() {
            // Evaluated and sanitized on every access, so headers reflect the current device name.
            return sanitizeForHeader(deviceName())
        }

    /**
     * @return The header for web page requests, or null if it cannot be generated.
     */
    fun getWebPageHeader(): ServerDebugHeader? {
        return if (identifier.isEmpty()) {
            null
        } else {
            ServerDebugHeader("Epic-Debug-Device-ID", identifier)
        }
    }

    /**
     * @return The header for web service requests, or null if it cannot be generated.
     */
    fun getWebServiceHeader(): ServerDebugHeader? {
        return if (identifier.isEmpty()) {
            null
        } else if (identifier.length < 20) {
            // Identifiers under 20 characters are padded with '-' to 20, and the unpadded value is
            // appended as an extra field; "abc" becomes "abc" plus 17 dashes.
            val internalID = identifier.padEnd(20, '-')
            val value = "$internalID||$app|$platform|${device}|$identifier|"
            ServerDebugHeader("Epic-Debug-ID", value)
        } else {
            val value = "$identifier||$app|$platform|$device|"
            ServerDebugHeader("Epic-Debug-ID", value)
        }
    }

    companion object {
        /**
         * '|' is not listed, so sanitized fields cannot add separators to the Epic-Debug-ID value.
         */
        private const val allowedHeaderChars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_ :;.,\\/\"'?!(){}[]@<>=-+*#$&`~^%"

        /**
         * The default instance of a shared ServerDebugProvider that can be used by a consuming application.
         */
        @JvmStatic
        var shared: ServerDebugProvider = ServerDebugProvider("", "", "") { "" }
            /**
             * Replaced only through initialize; the default's empty identifier makes both getters
             * return null until then.
             */
            private set

        /**
         * Gets the device name, or an empty string if it cannot be obtained.
         */
        private fun apiDeviceName(): String {
            // Looked up on each call, not cached at initialization.
            return (ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)?.deviceName ?: "")
        }

        /**
         * Initializes the `shared` ServerDebugProvider that can be used by a consuming application.
         */
        @JvmStatic
        fun initialize(context: Context) {
            val application = ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)
            // Without the application API the identifier is empty, so both headers stay null.
            initialize(
                    application?.deviceUId ?: "",
                    application?.getAppDisplayName(context) ?: "",
                    platform = "Android",
                    device = ::apiDeviceName
            )
        }

        /**
         * Initializes the `shared` ServerDebugProvider that can be used by a consuming application.
         */
        internal fun initialize(identifier: String, app: String, platform: String, device: () -> String) {
            this.shared = ServerDebugProvider(identifier, app, platform, device)
        }

        /**
         * Removes disallowed characters from a header that is added to an HTTP request.
         *
         * @return The sanitized header.
         */
        private fun sanitizeForHeader(header: String): String {
            return header.filter { char -> allowedHeaderChars.contains(char) }
        }
    }
}
