package epic.mychart.android.library.prelogin

import android.content.Context
import com.brivitra.patientengagement.core.images.IImageLoaderListener
import com.brivitra.patientengagement.core.locales.AndroidDeviceLocaleSettings
import com.brivitra.patientengagement.core.locales.LocaleSettings
import com.brivitra.patientengagement.core.locales.PELocale
import com.brivitra.patientengagement.core.locales.PreloginLocaleManager
import com.brivitra.patientengagement.core.search.ISearchable
import com.brivitra.patientengagement.core.session.IPEOrganization
import com.brivitra.patientengagement.core.session.IPEPhonebookEntry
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
class WebServer(@get:JvmName("urlValue") val url: String) : IPEOrganization, ISearchable, IPEPhonebookEntry {

    /** A phonebook entry: the organization's values by tag name (OrgId, Name, Url, Country, State). */
    constructor(fields: Map<String, String>) : this(fields["Url"].orEmpty().let { if (it.endsWith("/")) it else "$it/" }) {
        orgId = fields["OrgId"] ?: url
        organizationName = fields["Name"] ?: organizationName
        country = fields["Country"]
        state = fields["State"]
    }

    /** The organization's id in the phonebook; the address for the server the app is set up with. */
    @get:JvmName("orgIdValue")
    var orgId: String = url
        private set
    private var organizationName = "MyChart"
    /** Where the organization is, as its phonebook entry names it (none for the app's own server). */
    var country: String? = null
        private set
    var state: String? = null
        private set
    private var isDemo = false

    override val searchTerms: List<String?>
        get() = listOf(organizationName)

    fun markAsDemo() {
        isDemo = true
    }

    override fun getIdentifier(): String = url
    override fun getOrganizationName(): String = organizationName
    override fun getWebsiteName(): String = url
    override fun getMyChartBrandName(): String = "MyChart"
    override fun getOrganizationAllowedHosts(): ArrayList<String> = arrayListOf(URL(url).host)
    override fun getBaseImageUrlPath(): String = url + "images/"
    override fun getHasAcordexLicense(): Boolean = false
    override fun isFeatureAvailable(supportedFeature: SupportedFeature): Boolean = supportedFeature == SupportedFeature.HOME_PAGE
    override fun getBrandHeader(context: Context, listener: IImageLoaderListener) = listener.onImageLoadFailed(null)
    override fun getBrandLogo(context: Context, listener: IImageLoaderListener, useDarkLogo: Boolean) = listener.onImageLoadFailed(null)
    override fun getTheme(): IPETheme = loginInformationTheme ?: BrandedTheme()
    private var loginInformationTheme: IPETheme? = null
    override fun setTheme(theme: IPETheme?) {
        loginInformationTheme = theme
    }
    // As a phonebook entry: no login configuration file, branding site or pre-login build; the
    // login screen takes the theme's colours.
    override fun getUrl(): String = url
    override fun getLoginConfigFileUrl(): String? = null
    override fun getWebsiteBrandingUrl(): String? = null
    override fun hasPreloginBuild(): Boolean = false
    override fun getLoginBackgroundColor(context: Context): Int = getTheme().getBrandedColor(context, IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR)
    override fun getLoginActionBarColor(context: Context): Int = getTheme().getBrandedColor(context, IPETheme.BrandedColor.BAR_TINT_COLOR)
    override fun getLoginActionBarButtonColor(context: Context): Int = getTheme().getBrandedColor(context, IPETheme.BrandedColor.BAR_BUTTON_COLOR)
    override fun getLoginActionBarTextColor(context: Context): Int = getTheme().getBrandedColor(context, IPETheme.BrandedColor.BAR_TEXT_COLOR)
    override fun getLoginStatusBarColor(context: Context): Int = getTheme().getBrandedColor(context, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR)
    override fun getNeutralButtonColor(context: Context): Int = getTheme().getBrandedColor(context, IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR)
    override fun getNeutralButtonTextColor(context: Context): Int = getTheme().getBrandedColor(context, IPETheme.BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR)
    fun getBrandedTheme(): BrandedTheme = BrandedTheme()
    override fun shouldSuppressHomepageOnboarding(context: Context): Boolean = false
    override fun getCustomString(context: Context, customString: IPEOrganization.OrganizationCustomString): String = ""
    override fun getCustomString(
        context: Context,
        customString: IPEOrganization.OrganizationCustomString,
        parameters: Map<String, String>
    ): String = ""

    override fun getOrgId(): String = orgId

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
        get() = (serverFormatterLocale ?: baseLocale ?: defaultLocale).toString()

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
        /** The organization chosen in organization selection, whose server the app signs in to. */
        private var selectedServer: WebServer? = null
        private val servers = HashMap<String, WebServer>()

        /** The custom portal server while it is on, else the organization chosen in organization selection, else the branded one. */
        @JvmStatic
        val currentServer: WebServer
            get() = selectedServer.takeIf { MyChartManager.getCustomWebServerUrl() == null } ?: configuredServer

        private val configuredServer: WebServer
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
        fun getBrandedServer(): WebServer? = configuredServer

        /** The organization signed in to, or to sign in to. */
        @JvmStatic
        fun getCurrentOrganization(): IPEOrganization = currentServer

        /** The one server the app is set up with, if it is set up for one organization; else null. */
        @JvmStatic
        fun getWebServer(context: Context?): WebServer? = if (MyChartManager.isBrandedApp()) getBrandedServer() else null

        @JvmStatic
        fun setSelectedServer(server: WebServer?) {
            selectedServer = server
        }

        @JvmStatic
        fun setInterconnectTestingUrl(url: String?) {
            interconnectTestingUrl = url
        }

        /** A blank address is no custom server; an organization info file is a phonebook; else a portal. */
        @JvmStatic
        fun getCustomServerType(
            url: String? = if (MyChartManager.isCustomServerEnabled) MyChartManager.customServerUrlValue else null
        ): CustomServerType = when {
            url.isNullOrBlank() -> CustomServerType.NONE
            url.substringBefore('?').endsWith(".xml", ignoreCase = true) -> CustomServerType.CUSTOM_SERVER_PHONEBOOK
            else -> CustomServerType.CUSTOM_SERVER_WEBSERVER
        }
    }

    enum class CustomServerType {
        NONE, CUSTOM_SERVER_PHONEBOOK, CUSTOM_SERVER_WEBSERVER
    }
}
