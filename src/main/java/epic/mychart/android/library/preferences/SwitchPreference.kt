package epic.mychart.android.library.preferences

import android.content.Context
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.utilities.SharedPreferencesUtil

/** A [BasePreference] that is turned on or off; its state is kept in the SDK's preferences under the key's name. */
class SwitchPreference(key: MyChartPreference, titleRes: Int, defaultValue: Int?, visibleByDefault: Boolean, visibleForVendorSubmitted: Boolean, visibleForSelf: Boolean) :
    BasePreference(key, titleRes, defaultValue, visibleByDefault, visibleForVendorSubmitted, visibleForSelf) {

    /**
     * Stores [enabled] and returns the stored state. Switching the custom server tells the SDK
     * which kind of server it now talks to.
     */
    fun saveValue(context: Context, enabled: Boolean): Boolean {
        SharedPreferencesUtil.setBoolean(prefKey(key), enabled)
        if (key == MyChartPreference.EnableCustomServer) {
            val manager = MyChartManager.getMyChartManager()
            manager.broadcastCustomServerStatusChanged(context, enabled)
        }
        return getValue()
    }

    fun getValue(): Boolean = SharedPreferencesUtil.getBoolean(prefKey(key))

    companion object {
        @JvmStatic
        fun prefKey(key: MyChartPreference): String = "wp_key_preferences_" + key.name

        /** Whether the switch of [key] is on. */
        @JvmStatic
        fun isEnabled(key: MyChartPreference): Boolean = SharedPreferencesUtil.getBoolean(prefKey(key))
    }
}
