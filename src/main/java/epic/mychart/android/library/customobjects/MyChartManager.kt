package epic.mychart.android.library.customobjects

import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.core.component.util.getApplicationApi
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import epic.mychart.android.library.preferences.MyChartPreference
import epic.mychart.android.library.preferences.SwitchPreference
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.utilities.SharedPreferencesUtil

/**
 * What kind of app the SDK runs in, as the host's application component tells, and the testing
 * server settings of the app preferences.
 */
object MyChartManager {
    const val sPrefKeyPhoneBook = "wp_key_preferences_phonebook"
    const val sPrefKeyCustomServerUrl = "wp_key_preferences_custom_server_url"
    const val ACTION_INTERNAL_PHONEBOOK_CHANGED = "epic.mychart.android.library.broadcast.MyChartManager#ACTION_INTERNAL_PHONEBOOK_CHANGED"
    const val ACTION_CUSTOM_SERVER_STATUS_CHANGED = "epic.mychart.android.library.broadcast.MyChartManager#ACTION_CUSTOM_SERVER_STATUS_CHANGED"
    const val EXTRA_USES_CUSTOM_WEB_SERVER = "UsesCustomWebServer"

    @JvmStatic
    fun getMyChartManager(): MyChartManager = this

    @JvmStatic
    fun isBrandedApp(): Boolean = getApplicationApi()?.isBrandedApp == true

    /** An app published for its organization by the portal's maker. */
    @JvmStatic
    fun isEpicSubmittedApp(): Boolean = getApplicationApi()?.isEpicSubmittedApp == true

    /** A branded app its organization publishes itself, rather than one published for it. */
    @JvmStatic
    fun isSelfSubmittedApp(): Boolean = isBrandedApp() && !isEpicSubmittedApp()

    /** The host app's name, as the launcher shows it. */
    @JvmStatic
    fun getApplicationName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /** The testing server address of the app preferences: a portal or a phonebook file. */
    var customServerUrlValue: String
        get() = SharedPreferencesUtil.getString(sPrefKeyCustomServerUrl)
        set(value) = SharedPreferencesUtil.setString(sPrefKeyCustomServerUrl, value)

    val isCustomServerEnabled: Boolean
        get() = SwitchPreference.isEnabled(MyChartPreference.EnableCustomServer)

    /** The custom server's address while it is on and names a portal, else null. */
    @JvmStatic
    fun getCustomWebServerUrl(): String? = customServerUrlValue.takeIf {
        isCustomServerEnabled && WebServer.getCustomServerType(it) == WebServer.CustomServerType.CUSTOM_SERVER_WEBSERVER
    }

    fun broadcastInternalPhonebookChanged(context: Context) =
        BroadcastManager.sendLocalBroadcast(context, ACTION_INTERNAL_PHONEBOOK_CHANGED)

    fun broadcastCustomServerStatusChanged(context: Context, usesCustomWebServer: Boolean) =
        BroadcastManager.sendLocalBroadcast(context, Intent(ACTION_CUSTOM_SERVER_STATUS_CHANGED).putExtra(EXTRA_USES_CUSTOM_WEB_SERVER, usesCustomWebServer))
}
