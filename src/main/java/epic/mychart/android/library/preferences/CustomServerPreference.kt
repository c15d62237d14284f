package epic.mychart.android.library.preferences

import android.content.Context
import com.brivitra.patientengagement.core.locales.PELocale
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.prelogin.WebServer.CustomServerType
import epic.mychart.android.library.utilities.LocaleUtil
import epic.mychart.android.library.utilities.SharedPreferencesUtil

/**
 * A [BasePreference] which can be interacted with to set the custom server URL or locale values.
 * Requires it's own function to handle storing values.
 * @param [key] The corresponding [MyChartPreference] entry which this is meant to represent
 * @param [titleRes] A string resource key for the title which will be displayed for this preference
 * @param [defaultValue] An optional [Int] value, in case the underlying [key] requires one
 * @param [visibleByDefault] True if this preference is always visible, false if otherwise
 * @param [visibleForVendorSubmitted] True if this preference is visible for vendor-submitted builds, false if otherwise
 * @param [visibleForSelf] True if this preference is visible for self-submitted builds, false if otherwise.
 * */
class CustomServerPreference(
    key: MyChartPreference,
    titleRes: Int,
    defaultValue: Int? = null,
    visibleByDefault: Boolean = true,
    visibleForVendorSubmitted: Boolean = true,
    visibleForSelf: Boolean = true
) : BasePreference(key, titleRes, defaultValue, visibleByDefault, visibleForVendorSubmitted, visibleForSelf) {

    /**
     * @param [context] A context that can be used to update preferences and reset the app
     * @param [updateValue] The new value to update the corresponding [key]
     * @return the updated value, and also modifies the underlying [key]
     * */
    fun saveValue(context: Context, updateValue: String): String {
        when (key) {
            MyChartPreference.CustomServerAddress -> {
                val manager = MyChartManager.getMyChartManager()
                val oldValue = manager.customServerUrlValue
                // The new URL is stored before any check, so it is saved even when the custom
                // server is disabled or the value is unchanged.
                manager.customServerUrlValue = updateValue
                if (!manager.isCustomServerEnabled) return manager.customServerUrlValue
                if (updateValue.equals(oldValue, true)) return manager.customServerUrlValue

                // Determine the server types of the old and new values
                val oldServerType = WebServer.getCustomServerType(oldValue)
                val newServerType = WebServer.getCustomServerType(updateValue)

                // The same type on both sides only needs a phonebook broadcast. A change between
                // two non-phonebook URLs of one type sends nothing.
                if (oldServerType == newServerType) {
                    if (oldServerType == CustomServerType.CUSTOM_SERVER_PHONEBOOK) {
                        manager.broadcastInternalPhonebookChanged(context)
                    }
                } else {
                    // Notify the MyChart Manager of the changed server type
                    if (oldServerType == CustomServerType.CUSTOM_SERVER_PHONEBOOK ||
                        newServerType == CustomServerType.CUSTOM_SERVER_PHONEBOOK) {
                        manager.broadcastInternalPhonebookChanged(context)
                    } else {
                        manager.broadcastCustomServerStatusChanged(
                            context,
                            newServerType == CustomServerType.CUSTOM_SERVER_WEBSERVER)
                    }
                }

                return manager.customServerUrlValue
            }
            MyChartPreference.CustomLocale -> {
                // The raw input is stored, including "zz-epic". The mapping below affects only the
                // override, so the returned value is the unmapped one.
                SharedPreferencesUtil.setString("wp_key_preferences_custom_locale", updateValue)
                val manager = LocaleUtil.Companion

                // The pseudo-locale is mapped to Mongolian.
                var updatedNewValue = updateValue
                if (updatedNewValue.equals("zz-epic", true)) {
                    updatedNewValue = "mn-MN"
                }

                manager.currentLocaleOverride = PELocale.fromString(updatedNewValue)
                manager.handleLocaleSwitch(context)

                return SharedPreferencesUtil.getString("wp_key_preferences_custom_locale")
            }
            else -> return ""
        }
    }

    /**
     * @return the value stores within the corresponding [key]
     * */
    fun getValue(): String {
        return when (key) {
            MyChartPreference.CustomServerAddress -> MyChartManager.getMyChartManager().customServerUrlValue
            MyChartPreference.CustomLocale -> SharedPreferencesUtil.getString("wp_key_preferences_custom_locale")
            else -> ""
        }
    }
}
