/*
 * Adapts the shared web view manager to the Central Homepage fragment: loading UI and error
 * display are left to the fragment, and HTTP and MyChart errors go to its one-time error handler.
 * Of four broadcasts, feed invalidation runs a page-side refresh script, the forced-failure action
 * raises a MyChart error, link creation re-arms unlinked-user handling, and app foregrounding
 * performs a pending logout. Two flags carry state from epichttp requests to later broadcasts.
 */
package com.brivitra.patientengagement.core.mychartcentral

import com.brivitra.patientengagement.core.deeplink.IDeepLink
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager

internal class MyChartCentralHomepageWebViewFragmentManager : MyChartWebViewFragmentManager() {
    companion object {
        private const val ACTION_HOME_PAGE_FEED_INVALIDATED = "com.brivitra.patientengagement.homepage.broadcast.FeedLiveModel#ACTION_HOME_PAGE_FEED_INVALIDATED"
        private const val ACTION_SHOULD_FORCE_MYCC_MO_LOAD_FAILURE = "com.brivitra.patientengagement.homepage.broadcast.HomePageComponentAPI#ACTION_SHOULD_FORCE_MYCC_MO_LOAD_FAILURE"
        private const val ACTION_MYCC_H2G_LINK_CREATED = "com.brivitra.patientengagement.homepage.broadcast.HomePageComponentAPI#ACTION_MYCC_H2G_LINK_CREATED"
        /**
         * Each level of the page's integration object is checked first, so a page without the
         * refresh function does nothing instead of throwing.
         */
        private const val JS_CHECK_IF_REFRESH_CENTRAL_HOMEPAGE_IS_IMPLEMENTED_AND_EXECUTE = "if(window.EpicPx && window.EpicPx.MobileIntegration && window.EpicPx.MobileIntegration.refreshCentralHomepage) { window.EpicPx.MobileIntegration.refreshCentralHomepage() }"
    }

    /**
     * Set after the first unlinked-user launch so repeat launch requests are dropped until a
     * link-created broadcast clears it.
     */
    private var _handledUnlinkedUser = false
    /**
     * Set by an h2g home link; the logout waits until the app next comes to the foreground.
     */
    private var _shouldLogoutOnResume = false

    override fun getBroadcastActionsToReceive(): List<String> {
        return listOf(
            ACTION_HOME_PAGE_FEED_INVALIDATED,
            ACTION_SHOULD_FORCE_MYCC_MO_LOAD_FAILURE,
            ACTION_MYCC_H2G_LINK_CREATED,
            "com.brivitra.patientengagement.application.broadcast.IApplicationComponentAPI#ACTION_APP_FOREGROUNDED"
        )
    }

    override fun allowLaunchOutsideApp(): Boolean {
        return false
    }

    override fun hideLoadingView(fragment: MyChartWebViewFragment) {
        // The central homepage fragment handles loading UI natively, so do not attempt to modify it.
    }

    override fun onBroadcastReceived(fragment: MyChartWebViewFragment, action: String?) {
        if (ACTION_HOME_PAGE_FEED_INVALIDATED == action) {
            val activity = fragment.activity
            if (activity != null) {
                // The script is posted to the UI thread, which WebView calls require; its result
                // is ignored, and with no attached activity the refresh is skipped.
                activity.runOnUiThread {
                    fragment.runJavascript(
                        JS_CHECK_IF_REFRESH_CENTRAL_HOMEPAGE_IS_IMPLEMENTED_AND_EXECUTE
                    ) { }
                }
            }
        } else if (ACTION_SHOULD_FORCE_MYCC_MO_LOAD_FAILURE == action) {
            onMyChartError(fragment)
        } else if (ACTION_MYCC_H2G_LINK_CREATED == action) {
            _handledUnlinkedUser = false
        } else if ("com.brivitra.patientengagement.application.broadcast.IApplicationComponentAPI#ACTION_APP_FOREGROUNDED" == action && _shouldLogoutOnResume) {
            // The flag is cleared first so one h2g link causes at most one forced logout.
            _shouldLogoutOnResume = false
            super.onForcedLogout(fragment)
        }
    }

    override fun onEpicHttpRequest(fragment: MyChartWebViewFragment, deepLink: IDeepLink, forOrganization: PEOrganizationInfo?) {
        // Lowercasing makes the match case-insensitive: a URL containing LaunchForUnlinked=1
        // counts, and a second such request returns before reaching the base handler.
        if (deepLink.url.lowercase().contains("launchforunlinked=1")) {
            if (_handledUnlinkedUser) {
                return
            }
            _handledUnlinkedUser = true
        } else if (deepLink.url.lowercase().contains("epichttp://home?h2g_org_id=")) {
            _shouldLogoutOnResume = true
        }
        // First unlinked launches, h2g links and all other deep links still reach the base
        // handler.
        super.onEpicHttpRequest(fragment, deepLink, forOrganization)
    }

    /**
     * Fragments of any other type are ignored by the safe cast.
     */
    override fun onHttpError(fragment: MyChartWebViewFragment) {
        (fragment as? MyChartCentralHomepageWebViewFragment)?.onHomepageLoadingError()
    }

    override fun onMyChartError(fragment: MyChartWebViewFragment) {
        (fragment as? MyChartCentralHomepageWebViewFragment)?.onHomepageLoadingError()
    }

    override fun shouldObserveRefreshBroadcast(): Boolean {
        return false
    }

    override fun shouldOverrideHttpErrorWithStatusCode(): Boolean {
        return true
    }

    override fun shouldSuppressOnboarding(): Boolean {
        return true
    }

    override fun showLoadingView(fragment: MyChartWebViewFragment) {
        // The central homepage fragment handles loading UI natively, so do not attempt to modify it.
    }

    override fun supportsH2GLaunchContext(): Boolean {
        return false
    }
}
