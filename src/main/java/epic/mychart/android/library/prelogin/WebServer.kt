package epic.mychart.android.library.prelogin

import android.content.Context
import com.brivitra.patientengagement.core.images.IImageLoaderListener
import com.brivitra.patientengagement.core.session.IPEOrganization
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SupportedFeature
import com.google.gson.JsonObject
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
    override fun shouldSuppressHomepageOnboarding(context: Context): Boolean = false
    override fun getCustomString(context: Context, customString: IPEOrganization.OrganizationCustomString): String = ""
    override fun getCustomString(
        context: Context,
        customString: IPEOrganization.OrganizationCustomString,
        parameters: Map<String, String>
    ): String = ""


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

        @JvmStatic
        val currentServer: WebServer
            get() {
                val testingUrl = interconnectTestingUrl
                if (!testingUrl.isNullOrBlank()) {
                    return WebServer(if (testingUrl.endsWith("/")) testingUrl else "$testingUrl/")
                }
                val port = System.getProperty("galmero.standin.port", "8089")
                return WebServer("http://localhost:$port/mychart/")
            }

        @JvmStatic
        fun setInterconnectTestingUrl(url: String?) {
            interconnectTestingUrl = url
        }
    }
}
