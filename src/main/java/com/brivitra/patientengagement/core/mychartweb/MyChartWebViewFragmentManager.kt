package com.brivitra.patientengagement.core.mychartweb

import android.net.Uri
import android.os.Bundle
import com.brivitra.patientengagement.core.deeplink.IDeepLink
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import epic.mychart.android.library.general.DeepLink
import epic.mychart.android.library.general.DeepLinkManager

/**
 * Tailors a [MyChartWebViewFragment] to one feature: the fragment calls it at each step of its
 * life and of its page loads. The default is a plain portal page. A manager keeps its state in
 * [args], so that the fragment can make it again (by its class, which has a no-argument
 * constructor) from its arguments.
 */
open class MyChartWebViewFragmentManager {
    var args: Bundle = Bundle()
        @JvmName("replaceArgs") set

    open fun setArgs(args: Bundle?) {
        this.args = args ?: Bundle()
    }

    open fun onCreateView(fragment: MyChartWebViewFragment) {}

    open fun onResume(fragment: MyChartWebViewFragment) {}

    open fun onPause(fragment: MyChartWebViewFragment) {}

    open fun onDetach(fragment: MyChartWebViewFragment) {}

    open fun onPageStarted(fragment: MyChartWebViewFragment, url: String) {}

    open fun showLoadingView(fragment: MyChartWebViewFragment) {
        fragment.setLoading(true)
    }

    open fun hideLoadingView(fragment: MyChartWebViewFragment) {
        fragment.setLoading(false)
    }

    /**
     * Whether the manager handles the page the web view is about to load itself (true), instead of
     * letting the web view load it.
     */
    open fun shouldOverrideAllowedPageLoad(fragment: MyChartWebViewFragment, uri: Uri?, userInitiated: Boolean): Boolean = false

    /**
     * The page opened a deep link (epichttp://<feature>), for its organization [anchor]: the
     * feature's screen opens.
     */
    open fun onEpicHttpRequest(fragment: MyChartWebViewFragment, deepLink: IDeepLink, anchor: PEOrganizationInfo?) {
        DeepLinkManager.openDeepLink(fragment.requireContext(), DeepLink.from(deepLink))
    }

    /** The page could not be signed in to or loaded. */
    open fun onMyChartError(fragment: MyChartWebViewFragment) {
        fragment.showError()
    }

    open fun onHttpError(fragment: MyChartWebViewFragment) {
        fragment.showError()
    }

    /** Back was pressed with no page to go back to. */
    open fun onBackNavigationStarted(fragment: MyChartWebViewFragment) {
        onMyChartRequestsClose(fragment)
    }

    open fun onMyChartRequestsClose(fragment: MyChartWebViewFragment) {
        fragment.close()
    }

    /** The portal ended the session: the page is signed out and closed. */
    open fun onForcedLogout(fragment: MyChartWebViewFragment) {
        fragment.logoutAndClose()
    }

    /** The web view is about to close; the manager tells the listener when it may. */
    open fun onWebViewWillClose(fragment: MyChartWebViewFragment, onAsyncActionCompleteListener: MyChartWebViewFragment.OnAsyncActionCompleteListener?) {
        onAsyncActionCompleteListener?.onAsyncActionComplete()
    }

    open fun supportsH2GLaunchContext(): Boolean = true

    /** Whether an HTTP error of the page is told apart by its status code, rather than shown as the page's error. */
    open fun shouldOverrideHttpErrorWithStatusCode(): Boolean = false

    /** Whether the page is shown without the portal's onboarding of its features. */
    open fun shouldSuppressOnboarding(): Boolean = false

    /** Whether links to sites other than the organization's may be opened in the browser (after asking). */
    open fun allowLaunchOutsideApp(): Boolean = true

    open fun getBroadcastActionsToReceive(): List<String> = emptyList()

    /** Whether the page reloads when the portal's pages are told to reload (see WebViewUtil.reloadWebViews). */
    open fun shouldObserveRefreshBroadcast(): Boolean = true

    open fun onBroadcastReceived(fragment: MyChartWebViewFragment, action: String?) {}
}
