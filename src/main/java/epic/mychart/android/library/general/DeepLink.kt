package epic.mychart.android.library.general

import android.net.Uri
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam
import com.brivitra.patientengagement.core.deeplink.IDeepLink
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.springboard.BaseFeatureType

/**
 * A deep link into a portal feature: epichttp://<feature>?<parameters>, with the parameters and
 * options it is opened with.
 */
class DeepLink @JvmOverloads constructor(
    private val url: String,
    params: Map<DeepLinkParam, Any?> = emptyMap(),
    launchOptions: Set<DeepLinkOption> = emptySet(),
) : IWPDeepLink, IDeepLink {
    private val params: MutableMap<DeepLinkParam, Any?> = params.toMutableMap()
    private val launchOptions: MutableSet<DeepLinkOption> = launchOptions.toMutableSet()

    constructor(deepLink: IDeepLink) : this(deepLink.url, deepLink.params, deepLink.launchOptions)

    override fun getUrl(): String = url

    override fun getParams(): MutableMap<DeepLinkParam, Any?> = params

    override fun getLaunchOptions(): MutableSet<DeepLinkOption> = launchOptions

    override fun copyWithNewUrl(url: String): DeepLink = DeepLink(url, params, launchOptions)

    /** The feature the link names, such as "messages"; empty when there is none. */
    fun getFeature(): String = Uri.parse(url).host ?: ""

    /** The identifier of the portal activity the link opens: its feature. */
    val identifier: String
        get() = getFeature()

    /** The feature the link opens. */
    val featureType: BaseFeatureType
        get() = DeepLinkRouter.getFeatureType(this)

    fun isValid(): Boolean = url.startsWith(SCHEME, ignoreCase = true) && getFeature().isNotEmpty()

    fun isExternal(): Boolean = DeepLinkOption.ExternalDeepLink in launchOptions

    /** Whether the link opens a screen of before sign-in (choosing the organization). */
    fun isPreLogin(): Boolean = getFeature().equals(DeepLinkFeatureIdentifier.ORG_SELECT.getFeatureString(), ignoreCase = true)

    /** The link a report link (epichttp://standardreport?feature=<feature>) stands for: its feature. */
    fun getInnerDeepLink(): DeepLink = DeepLink(getQueryParameters()["feature"].orEmpty())

    fun getQueryParameters(): Map<String, String?> {
        val uri = Uri.parse(url)
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
    }

    override fun toString(): String = url

    companion object {
        const val SCHEME = "epichttp://"

        @JvmStatic
        fun fromWPDeepLink(deepLink: IWPDeepLink): DeepLink = deepLink as? DeepLink ?: DeepLink(deepLink.url)

        @JvmStatic
        fun from(deepLink: IDeepLink): DeepLink = deepLink as? DeepLink ?: DeepLink(deepLink)
    }
}
