package epic.mychart.android.library.utilities

/**
 * Text and switch values of the SDK's settings, kept in the same device preferences as
 * [HealthLogUtils]; a missing text reads as "".
 */
object SharedPreferencesUtil {
    @JvmStatic
    fun getString(key: String): String = HealthLogUtils.getString(key, null) ?: ""

    @JvmStatic
    fun setString(key: String, value: String) = HealthLogUtils.putString(key, value)

    @JvmStatic
    fun getBoolean(key: String): Boolean = getString(key).toBoolean()

    @JvmStatic
    fun setBoolean(key: String, value: Boolean) = setString(key, value.toString())
}
