package epic.mychart.android.library.prelogin

import android.content.Context
import com.brivitra.patientengagement.core.images.IImageLoaderListener
import com.brivitra.patientengagement.core.locales.AndroidDeviceLocaleSettings
import com.brivitra.patientengagement.core.locales.LocaleSettings
import com.brivitra.patientengagement.core.locales.PELocale
import com.brivitra.patientengagement.core.locales.PreloginLocaleManager
import com.brivitra.patientengagement.core.session.IPEOrganization
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SupportedFeature
import com.google.gson.JsonObject
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.general.theme.BrandedTheme
import com.google.gson.JsonParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The portal server the SDK talks to. It is the interconnect testing URL when the host set one,
 * else the portal on this machine at http://localhost:<galmero.standin.port>/mychart/.
 */
class WebServer(val url: String) : IPEOrganization {

    override fun getIdentifier(): String = url
    override fun getOrganizationName(): String = "MyChart"
    override fun getWebsiteName(): String = url
    override fun getMyChartBrandName(): String = "MyChart"
    override fun getOrganizationAllowedHosts(): ArrayList<String> = arrayListOf(URL(url).host)
    override fun getBaseImageUrlPath(): String = url + "images/"
    override fun getHasAcordexLicense(): Boolean = false
    override fun isFeatureAvailable(supportedFeature: SupportedFeature): Boolean = supportedFeature == SupportedFeature.HOME_PAGE
    override fun getBrandHeader(context: Context, listener: IImageLoaderListener) = listener.onImageLoadFailed(null)
    override fun getBrandLogo(context: Context, listener: IImageLoaderListener, useDarkLogo: Boolean) = listener.onImageLoadFailed(null)
    override fun getTheme(): IPETheme = BrandedTheme()
    fun getBrandedTheme(): BrandedTheme = BrandedTheme()
    override fun shouldSuppressHomepageOnboarding(context: Context): Boolean = false
    override fun getCustomString(context: Context, customString: IPEOrganization.OrganizationCustomString): String = ""
    override fun getCustomString(
        context: Context,
        customString: IPEOrganization.OrganizationCustomString,
        parameters: Map<String, String>
    ): String = ""

    fun getOrgId(): String = url

    /** Whether someone is signed in to this server. */
    val isActive: Boolean
        get() = WPUser.currentUser != null

    /** The locales the server offers, as sign-in told them; null before. */
    var localeSettings: LocaleSettings? = null
        private set

    /** The server's primary locale, the base for formatting; null when it names none. */
    var baseLocale: PELocale? = null
        private set

    /** The locale the server formats values in, where it names one apart from its primary locale. */
    var serverFormatterLocale: PELocale? = null

    val defaultLocale: PELocale
        get() = localeSettings?.defaultLocale ?: PELocale.englishUS

    val formatterLocale: String
        get() = defaultLocale.toString()

    /** The locale the app shows this server's pages and texts in. */
    var currentLocale: PELocale = PreloginLocaleManager.getPreloginLocale()
        private set

    fun setPrimaryLocale(locale: PELocale) {
        baseLocale = locale
    }

    /** The server's locales (both or neither); then the app's locale is chosen among them again. */
    fun setupLocaleSettingsSource(context: Context, defaultLocale: PELocale?, allowedLocales: List<PELocale>?) {
        localeSettings = if (defaultLocale != null && allowedLocales != null) LocaleSettings(defaultLocale, allowedLocales) else null
        updateLocale(context)
    }

    fun getAllowedLocales(context: Context): List<PELocale> = localeSettings?.allowedLocales ?: listOf(defaultLocale)

    /** The first device locale the server allows, else the first of the same language, else its default. */
    fun matchDeviceLocales(context: Context, deviceLocales: List<PELocale>): PELocale {
        val allowed = getAllowedLocales(context)
        return deviceLocales.firstOrNull { it in allowed }
            ?: deviceLocales.firstNotNullOfOrNull { device -> allowed.firstOrNull { it.language == device.language } }
            ?: defaultLocale
    }

    fun updateLocale(context: Context) {
        currentLocale = matchDeviceLocales(context, AndroidDeviceLocaleSettings.userPreferredLocales)
    }

    /** Arrival at an appointment told by the clinic's Bluetooth beacons: this server has no beacons. */
    fun supportsBluetoothArrival(): Boolean = false

    /** The features a self-submitted app may offer: this server allows them all. */
    fun isSelfSubmittedFeatureEnabled(): Boolean = true

    /** Sign-in without the password (biometrics or a passcode) once the user set it up: this server allows it. */
    fun allowsSecondaryLogin(): Boolean = true

    /** The address of a portal page or web service under this server. */
    fun getUrl(path: String, query: Map<String, String?> = emptyMap()): String {
        val params = query.filterValues { it != null }.entries
            .joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        return url + path + if (params.isEmpty()) "" else "?$params"
    }

    /**
     * Posts a form to a web service of this server and returns its JSON answer.
     * Throws IOException when the server cannot be reached or answers with an error.
     */
    @Throws(IOException::class)
    fun post(path: String, form: Map<String, String?>): JsonObject {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            val body = getUrl("", form).substringAfter('?', "")
            connection.outputStream.use { it.write(body.toByteArray()) }
            if (connection.responseCode >= 400) {
                throw IOException("HTTP ${connection.responseCode} from $path")
            }
            val text = connection.inputStream.bufferedReader().use { it.readText() }
            return try {
                JsonParser.parseString(text).asJsonObject
            } catch (e: RuntimeException) {
                throw IOException("No JSON answer from $path", e)
            }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private var interconnectTestingUrl: String? = null
        private val servers = HashMap<String, WebServer>()

        @JvmStatic
        val currentServer: WebServer
            get() {
                val testingUrl = MyChartManager.getCustomWebServerUrl() ?: interconnectTestingUrl
                val url = if (!testingUrl.isNullOrBlank()) {
                    if (testingUrl.endsWith("/")) testingUrl else "$testingUrl/"
                } else {
                    "http://localhost:${System.getProperty("galmero.standin.port", "8089")}/mychart/"
                }
                return synchronized(servers) { servers.getOrPut(url) { WebServer(url) } }
            }

        /** The server of the one organization this app is branded for. */
        @JvmStatic
        fun getBrandedServer(): WebServer? = currentServer

        /** The organization signed in to, or to sign in to. */
        @JvmStatic
        fun getCurrentOrganization(): IPEOrganization = currentServer

        @JvmStatic
        fun setInterconnectTestingUrl(url: String?) {
            interconnectTestingUrl = url
        }

        /** A blank address is no custom server; an organization info file is a phonebook; else a portal. */
        @JvmStatic
        fun getCustomServerType(url: String?): CustomServerType = when {
            url.isNullOrBlank() -> CustomServerType.NONE
            url.substringBefore('?').endsWith(".xml", ignoreCase = true) -> CustomServerType.CUSTOM_SERVER_PHONEBOOK
            else -> CustomServerType.CUSTOM_SERVER_WEBSERVER
        }
    }

    enum class CustomServerType {
        NONE, CUSTOM_SERVER_PHONEBOOK, CUSTOM_SERVER_WEBSERVER
    }
}
