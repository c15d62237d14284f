package epic.mychart.android.library.general

import android.net.Uri
import epic.mychart.android.library.api.interfaces.IWPDeepLink

/**
 * A deep link into a portal feature: epichttp://<feature>?<parameters>.
 */
class DeepLink(private val url: String) : IWPDeepLink {

    override fun getUrl(): String = url

    /** The feature the link names, such as "messages"; empty when there is none. */
    fun getFeature(): String = Uri.parse(url).host ?: ""

    /** The identifier of the portal activity the link opens: its feature. */
    val identifier: String
        get() = getFeature()

    fun isValid(): Boolean = url.startsWith(SCHEME, ignoreCase = true) && getFeature().isNotEmpty()

    fun getQueryParameters(): Map<String, String?> {
        val uri = Uri.parse(url)
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
    }

    override fun toString(): String = url

    companion object {
        const val SCHEME = "epichttp://"

        @JvmStatic
        fun fromWPDeepLink(deepLink: IWPDeepLink): DeepLink = deepLink as? DeepLink ?: DeepLink(deepLink.url)
    }
}
