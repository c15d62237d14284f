package epic.mychart.android.library.preferences

import android.content.Context
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.utilities.SharedPreferencesUtil

/**
 * A [BasePreference] which can be interacted with to set the InternalPhonebook key, options, and selecting
 * entries. Requires it's own function to handle storing values.
 * @param [key] The corresponding [MyChartPreference] entry which this is meant to represent
 * @param [titleRes] A string resource key for the title which will be displayed for this preference
 * @param [defaultValue] An optional [Int] value, in case the underlying [key] requires one
 * @param [visibleByDefault] True if this preference is always visible, false if otherwise
 * @param [visibleForVendorSubmitted] True if this preference is visible for vendor-submitted builds, false if otherwise
 * @param [visibleForSelf] True if this preference is visible for self-submitted builds, false if otherwise.
 * */
class InternalPhonebookPreference(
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
     * @return the updated value, and also modified the underlying [key]
     * */
    fun saveValue(context: Context, updateValue: String): String {
        return when (key) {
            MyChartPreference.InternalPhonebook -> {
                // Write, broadcast, then read back, so the returned string is what the preferences
                // actually hold after the broadcast.
                SharedPreferencesUtil.setString(MyChartManager.sPrefKeyPhoneBook, updateValue)
                MyChartManager.getMyChartManager().broadcastInternalPhonebookChanged(context)
                SharedPreferencesUtil.getString(MyChartManager.sPrefKeyPhoneBook)
            }

            else -> ""
        }
    }

    /**
     * @return the value stores within the corresponding [key]
     * */
    fun getValue(): String {
        return when (key) {
            MyChartPreference.InternalPhonebook -> {
                val savedValue = SharedPreferencesUtil.getString(MyChartManager.sPrefKeyPhoneBook)
                // An empty or whitespace-only saved value falls back to the first server's value.
                // first() throws NoSuchElementException if the server list is empty.
                return savedValue.ifBlank { PreferenceSections.getServerList().first().value }
            }

            else -> ""
        }
    }

    /**
     * @return the list of options this preference has for server entries
     * */
    fun getOptions(): List<Pair<String, String>> {
        return when (key) {
            MyChartPreference.InternalPhonebook -> {
                val options = mutableListOf<Pair<String, String>>()
                // Options keep the order of getServerList as (label, value) pairs. The first
                // option's value matches getValue's fallback when nothing is saved.
                PreferenceSections.getServerList().forEach { server ->
                    options.add(server.label to server.value)
                }
                options
            }

            else -> listOf()
        }
    }
}
