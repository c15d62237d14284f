package epic.mychart.android.library.trackmyhealth

import android.content.Context
import com.brivitra.patientengagement.core.deeplink.IDeepLink
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager
import com.brivitra.patientengagement.core.mychartweb.Parameter
import com.brivitra.patientengagement.core.utilities.guard
import epic.mychart.android.library.general.DeepLink
import epic.mychart.android.library.general.DeepLinkManager
import epic.mychart.android.library.healthlinks.HealthConnectUtils
import epic.mychart.android.library.springboard.BaseFeatureType

/**
 * Provides Android-specific custom behavior for the "Track My Health" webview.
 */
class TrackMyHealthFragmentManager : MyChartWebViewFragmentManager() {
    companion object {
        /**
         * Query values for the page. devicePlatform is the chosen source's value as text, and
         * healthConnectAvailable is "true" or "false".
         */
        @JvmStatic
        fun getParameters(context: Context): List<Parameter> =
            listOf(
                Parameter("devicePlatform", HealthConnectUtils.sourceFor(context).value.toString()),
                Parameter(
                    "healthConnectAvailable",
                    HealthConnectUtils.isSupported(context).toString()
                )
            )
    }

    override fun getBroadcastActionsToReceive() =
        listOf("com.brivitra.patientengagement.application.broadcast.IApplicationComponentAPI#ACTION_APP_FOREGROUNDED")

    /**
     * On app foreground, reloads only when the current path contains the connection-details route,
     * matched case-insensitively. This lets connection changes made outside the app appear.
     */
    override fun onBroadcastReceived(fragment: MyChartWebViewFragment, action: String?) {
        guard("com.brivitra.patientengagement.application.broadcast.IApplicationComponentAPI#ACTION_APP_FOREGROUNDED" == action)?.let { return }
        fragment.currentUrl?.let { url ->

            // if the current url webview contains track my health connections tab
            url.path?.takeIf { it.contains("app/track-my-health/connection-details", true) }?.let {
                fragment.reload()   // reload the tab content
            }
        }
    }

    /**
     * Opens Health Connect onboarding for onboarding links; other requests use the default handling.
     */
    override fun onEpicHttpRequest(
        fragment: MyChartWebViewFragment,
        deepLink: IDeepLink,
        anchor: PEOrganizationInfo?
    ) {
        // Without a context the request is dropped, including non-onboarding links.
        fragment.context?.let { context ->
            if ((deepLink as? DeepLink)?.featureType ==    // if request is feature type
                BaseFeatureType.HEALTH_CONNECT_ONBOARDING // check if feature type is health connect
            ) {
                // REQUEST_HEALTH_CONNECT lets the fragment's onActivityResult recognize the
                // onboarding result.
                DeepLinkManager.show(
                    context,
                    deepLink as DeepLink,
                    TrackMyHealthWebViewFragment.REQUEST_HEALTH_CONNECT,   // show modal health connect to setup
                    fragment
                )
            } else super.onEpicHttpRequest(fragment, deepLink, anchor)
        }
    }

    override fun onPageStarted(fragment: MyChartWebViewFragment, url: String) {
        super.onPageStarted(fragment, url)
        // This runs on every page start. registerListeners returns early once account info is
        // known.
        if (BaseFeatureType.HEALTH_LINKS.isFeatureEnabled())    // if healthlinks feature is enabled
            (fragment as? TrackMyHealthWebViewFragment)?.registerListeners()
    }
}
