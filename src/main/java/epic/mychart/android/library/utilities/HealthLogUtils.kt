package epic.mychart.android.library.utilities

import android.content.Context
import android.content.SharedPreferences
import epic.mychart.android.library.api.classes.WPAPIApplication

/**
 * Values the SDK keeps on the device between runs, in its own preferences file.
 */
object HealthLogUtils {
    private val preferences: SharedPreferences
        get() = WPAPIApplication.getApplication()!!.application.getSharedPreferences("wp_device_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    /** The stored value, or "" when none is stored. */
    @JvmStatic
    fun getString(key: String): String = preferences.getString(key, null) ?: ""

    @JvmStatic
    fun getStringOrDefault(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    /** A copy of the stored set (changing it changes nothing stored), or null when none is stored. */
    @JvmStatic
    fun getStringSet(key: String): MutableSet<String>? = preferences.getStringSet(key, null)?.toMutableSet()

    @JvmStatic
    fun setStringSet(key: String, value: Set<String>) = preferences.edit().putStringSet(key, value).apply()

    @JvmStatic
    fun remove(key: String) = preferences.edit().remove(key).apply()
}
