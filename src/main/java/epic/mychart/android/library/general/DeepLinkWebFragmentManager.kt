/*
 * Wraps an optional deep link in a web view fragment manager and answers remote-organization
 * launch questions from the link's identifier. The constructors turn a URL string into a DeepLink.
 * Init drops links that fail isValid and stores the URL in args under the private key. setArgs
 * rebuilds the link from that same key, so the link survives a round trip through a Bundle.
 */
package epic.mychart.android.library.general

import android.os.Bundle

import com.brivitra.patientengagement.core.deeplink.IRemoteOrganizationSupport
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager

class DeepLinkWebFragmentManager(private var deepLink: DeepLink?) :
    MyChartWebViewFragmentManager(), IRemoteOrganizationSupport {
    /////////////////////////////////    Private Fields    /////////////////////////////////
    // A list of potentially H2G supported identifiers that we don't actually support
    private val unsupportedIdentifiers = listOf(
        MyChartActivityIdentifiers.ACCOUNT_DEACTIVATION,
        MyChartActivityIdentifiers.DOCUMENT_HUB
    )

    // Like above, but supported when logged in locally
    private val localIdentifiers = listOf(
        MyChartActivityIdentifiers.IMPLANTS
    )

    constructor(url: String): this(DeepLink(url))
    constructor(): this("")

    init {
        if (deepLink != null && !deepLink!!.isValid()) {
            deepLink = null
        }
        // An invalid or missing link stores a null URL under the key.
        args.putString(KEY_DEEPLINK_URL, deepLink?.url)
    }

    /////////////////////////////////    Overridden Methods    /////////////////////////////////

    override fun supportsH2GLaunchContext(): Boolean {
        deepLink?.let {
            val identifier = MyChartActivityIdentifiers.fromValue(it.identifier)
            if (identifier != null) {
                return !unsupportedIdentifiers.contains(identifier)
            }
        }
        // No link, or an identifier that fromValue does not recognize, counts as supported.
        return true
    }

    override fun launchesH2GContextLocally(): Boolean {
        deepLink?.let {
            val identifier = MyChartActivityIdentifiers.fromValue(it.identifier)
            if (identifier != null) {
                return localIdentifiers.contains(identifier)
            }
        }
        // The explicit qualifier defers to the interface's default, not the fragment manager
        // superclass.
        return super<IRemoteOrganizationSupport>.launchesH2GContextLocally()
    }

    override fun setArgs(args: Bundle?) {
        super.setArgs(args)
        // A Bundle without the key leaves the current link unchanged.
        args?.getString(KEY_DEEPLINK_URL)?.let {
            deepLink = DeepLink(it)
        }
    }

    companion object {
        /////////////////////////////////    Constants    /////////////////////////////////
        private const val KEY_DEEPLINK_URL = "KEY_DEEPLINK_URL"
    }
}
