package epic.mychart.android.library.appointments

import android.net.Uri
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager
import epic.mychart.android.library.general.DeepLinkManager
import epic.mychart.android.library.sharedmodel.OrganizationInfo

/**
 * Override the page load to check for the checkin URL. Then replace execution with the checkin deep link
 */
class EcheckinPageLoadManager : MyChartWebViewFragmentManager() {
    /**
     * The check is a case-insensitive substring match on the path, so any path containing
     * "echeckin" is intercepted.
     */
    override fun shouldOverrideAllowedPageLoad(fragment: MyChartWebViewFragment, uri: Uri?, userInitiated: Boolean): Boolean {
        // Check for the checkin path
        if(uri?.path?.lowercase()?.contains("echeckin") == true) {
            // A missing csn query parameter becomes an empty string.
            val csn: String = uri.getQueryParameter("csn") ?: ""

            // Execute it as a deep link, then log out to remove the echeckin page
            val params = FeaturedProvider.getEcheckinParameters(csn, true,
                OrganizationInfo(fragment.organization), false, false)
            DeepLinkManager.execute(fragment.requireContext(), DeepLinkManager.createDeepLink(
                "epichttp://",
                DeepLinkFeatureIdentifier.ECHECKIN, params))
            fragment.logoutAndClose()
            // Returning true stops the web view from loading the check-in page itself.
            return true
        }
        // Every other URL keeps the default handling.
        return super.shouldOverrideAllowedPageLoad(fragment, uri, userInitiated)
    }
}
