/*
 * Decides how page loads in the symptom checker web view are handled: provider bio, visits list,
 * visit details, eCheck-in and message URLs are turned into app deep links, and true is returned
 * for them. When the launchedWithTree flag is set, the symptom checker page and any inside.asp
 * page without a mode close the web view instead. All other URLs go to the base class. Closing
 * first runs a JavaScript hook and only then continues with the base close handling.
 */
package epic.mychart.android.library.symptomchecker

import android.net.Uri
import android.os.Bundle

import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment.OnAsyncActionCompleteListener
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager

import epic.mychart.android.library.appointments.FeaturedProvider
import epic.mychart.android.library.general.DeepLinkManager
import epic.mychart.android.library.utilities.MyChartStringUtils
import epic.mychart.android.library.utilities.UriUtils

class SymptomCheckerWebViewManager(): MyChartWebViewFragmentManager() {

    companion object {
        const val LAUNCHED_WITH_TREE_KEY = "launchedWithTree"
    }

    /**
     * The flag is kept in the args bundle, and shouldOverrideAllowedPageLoad reads it back from
     * there on each page load.
     */
    constructor(launchedWithTree: Boolean) : this() {
        // Read in shouldOverrideAllowedPageLoad to decide when the web view gets closed
        val bundle = Bundle()
        bundle.putBoolean(LAUNCHED_WITH_TREE_KEY, launchedWithTree)
        args = bundle
    }

    override fun onWebViewWillClose(
            myChartWebViewFragment: MyChartWebViewFragment,
            onAsyncActionCompleteListener: OnAsyncActionCompleteListener?) {
        // This is required for the self triage journey.
        myChartWebViewFragment.runJavascript("\$\$WPSelfTriageUtil.OnMobileClose()") {
            // The base close handling runs only in the script's callback, so the close waits until
            // the JavaScript call returns.
            super.onWebViewWillClose(myChartWebViewFragment, onAsyncActionCompleteListener)
        }
    }

    /**
     * A missing URL or query gives an empty list and false. For example, "csn=42" gives true, but
     * "csn=42&x=1" gives false because the query has two items.
     */
    private fun isCsnOnlyQuery(uri: Uri?): Boolean {
        val queryItems = uri?.query?.split("&") ?: emptyList()
        return queryItems.count() == 1 && queryItems.first().startsWith("csn=")
    }

    override fun shouldOverrideAllowedPageLoad(
            myChartWebViewFragment: MyChartWebViewFragment,
            url: Uri?,
            userInitiated: Boolean): Boolean {
        val launchedWithTree = args.getBoolean(LAUNCHED_WITH_TREE_KEY)

        // Checked before every other rule, so a provider bio link always becomes an open URL deep
        // link in mychart mode.
        if (url?.getQueryParameter("providerbio") == "true") {
            // Provider bio links are opened through the open URL deep link
            val queryParams = hashMapOf(
                "url" to UriUtils.getUrlWithQueryParams(url, "providerbio", "true").toString(),
                "mode" to "mychart"
            )
            DeepLinkManager.openDeepLink(myChartWebViewFragment.requireContext(), DeepLinkManager.createDeepLink("epichttp://", DeepLinkFeatureIdentifier.OPEN_URL, queryParams))
            return true;
        }
        // The checks search the whole lowercased URL string, so "VisitsList" matches anywhere in
        // the path or query, in any letter case.
        val lowercaseUrl = url?.toString()?.lowercase()
        val isEcheckingLink = lowercaseUrl?.contains("echeckin?") == true
        val isVisitsList = lowercaseUrl?.contains("visitslist") == true
        val isVisitDetails = lowercaseUrl?.contains("visitdetails") == true
        val isMessages = url?.getQueryParameter("mode") == "messages"
        // A missing csn or emid becomes an empty string and is passed on as is.
        val csn = url?.getQueryParameter("csn") ?: ""
        val emid = url?.getQueryParameter("emid") ?: ""
        val isCsnOnlyQuery = isCsnOnlyQuery(url)

        // Visits list is checked before visit details, so a URL containing both opens the visits
        // list.
        if (isVisitsList) {
            val mDeepLink = DeepLinkManager.createDeepLink("epichttp://", DeepLinkFeatureIdentifier.VISITS, null)
            DeepLinkManager.openDeepLink(myChartWebViewFragment.requireContext(), mDeepLink)
            return true;
        }
        if (isVisitDetails) {
            val queryParams = hashMapOf("ecsn" to csn)
            val mDeepLink = DeepLinkManager.createDeepLink("epichttp://", DeepLinkFeatureIdentifier.FUTURE_APPOINTMENT, queryParams)
            DeepLinkManager.openDeepLink(myChartWebViewFragment.requireContext(), mDeepLink)
            return true;
        }
        // eCheck-in is intercepted only when csn is the query's sole parameter. Other eCheck-in
        // URLs fall through to the later checks.
        if (isEcheckingLink && isCsnOnlyQuery) {
            val queryParams = FeaturedProvider.getEcheckinParameters(csn, true, null, true, false)
            val mDeepLink = DeepLinkManager.createDeepLink("epichttp://", DeepLinkFeatureIdentifier.ECHECKIN, queryParams)
            DeepLinkManager.openDeepLink(myChartWebViewFragment.requireContext(), mDeepLink)
            return true
        }
        // Matches mode=messages on any path that reaches this point.
        if (isMessages) {
            val queryParams = hashMapOf("emid" to emid)
            val mDeepLink = DeepLinkManager.createDeepLink("epichttp://", DeepLinkFeatureIdentifier.MESSAGE_DETAILS, queryParams)
            DeepLinkManager.openDeepLink(myChartWebViewFragment.requireContext(), mDeepLink)
            return true
        }
        // The close rules apply only when no deep-link rule above has matched.
        if (launchedWithTree) {
            if (url?.lastPathSegment?.lowercase() == "symptomchecker") {
                // Back at the symptom checker page, so close the web view.
                myChartWebViewFragment.logoutAndClose()
                return true
            }
            if (url?.lastPathSegment?.lowercase() == "inside.asp" && MyChartStringUtils.isNullOrEmpty(url?.getQueryParameter("mode"))) {
                // An inside.asp page without a mode is not shown when launched with a tree, so close the web view.
                myChartWebViewFragment.logoutAndClose()
                return true
            }
        }
        return super.shouldOverrideAllowedPageLoad(myChartWebViewFragment, url, userInitiated)
    }
}
