/*
 * Hosts a WebView in a FrameLayout together with a progress bar and an error label, and hands most
 * decisions to a MyChartWebViewFragmentManager. The manager is built from the fragment's arguments
 * unless one was set directly. newInstance stores either a URL or parcelled MyChartWebArgs, plus
 * the manager's class name and arguments. onViewCreated then loads that URL or calls
 * requestLoginToken. The inner Client sends page start, page finish, main-frame HTTP errors and
 * link clicks back to the fragment and its manager. The broadcast receiver registered in
 * onViewCreated is unregistered in onDestroyView, which also destroys the web view.
 */
package com.brivitra.patientengagement.core.mychartweb

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.IComponentHost
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.utilities.AlertUtil
import com.brivitra.patientengagement.core.utilities.WebUtil
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.core.webview.CoreWebViewClient
import epic.mychart.android.library.general.DeepLink
import kotlinx.coroutines.launch

/**
 * Shows one portal page in a web view. A page of the session ([MyChartWebArgs]) is signed in to
 * first: the server gives a one-time login token URL for the page, which the web view loads. A
 * pre-login page is loaded by its address. The fragment's [MyChartWebViewFragmentManager] tailors
 * it to its feature.
 */
open class MyChartWebViewFragment : Fragment() {

    /** The button the screen shows to leave the page. */
    enum class ButtonStyle {
        NONE,
        CLOSE
    }

    /** Told when an action that the manager runs asynchronously (such as closing) may go on. */
    fun interface OnAsyncActionCompleteListener {
        fun onAsyncActionComplete()
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Every use below goes through a null
     * check or a safe call.
     */
    @JvmField
    protected var _webView: WebView? = null
    /**
     * Set directly by the session newInstance, otherwise built lazily by the manager getter. A
     * fragment recreated by the system starts with null here, so its manager is rebuilt from the
     * arguments.
     */
    @JvmField
    var _manager: MyChartWebViewFragmentManager? = null
    private var loadingView: View? = null
    private var errorView: TextView? = null
    /**
     * Lets onDestroyView unregister only when onViewCreated actually registered.
     */
    private var isReceiverRegistered = false
    /**
     * The reload action is handled here. Every other registered action goes to the manager.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ACTION_WEB_VIEW_RELOAD) reload() else manager.onBroadcastReceived(this@MyChartWebViewFragment, intent.action)
        }
    }

    /** Whether back navigation is handled (going back in the page or closing). */
    var isNavigationEnabled = true

    val webView: WebView?
        get() = _webView

    /**
     * Builds and caches the manager on first access when none was set. requireArguments throws if
     * the fragment has no arguments.
     */
    val manager: MyChartWebViewFragmentManager
        get() = _manager ?: makeManager(requireArguments()).also { _manager = it }

    /**
     * Read from the arguments on each access. A parcel holds only a key into the in-process map,
     * so arguments restored from a parcel in a new process find no entry, and this is null.
     */
    val webArgs: MyChartWebArgs?
        get() = arguments?.let { BundleCompat.getParcelable(it, KEY_WEBVIEW_ARGS, MyChartWebArgs::class.java) }

    /** The organization the page is opened for. */
    val organization: PEOrganizationInfo?
        get() = webArgs?.organizationInfo

    /**
     * Null when there is no web view or it has no URL yet.
     */
    val currentUrl: Uri?
        get() = _webView?.url?.let { Uri.parse(it) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The Client must be in place before any load so that page events reach the fragment and
        // manager.
        val webView = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = Client()
        }
        _webView = webView
        loadingView = ProgressBar(context).apply { visibility = View.GONE }
        errorView = TextView(context).apply {
            setText(R.string.wp_generic_failed_servererror)
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        // Runs after all three views exist, so the manager can reach them, but before they are
        // added to the returned layout.
        manager.onCreateView(this)
        // Later children draw on top: the error label covers the centered progress bar, which
        // covers the web view.
        return FrameLayout(context).apply {
            addView(webView)
            addView(loadingView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(errorView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // The title is applied only when it is non-empty and the activity is an IComponentHost.
        arguments.getString(KEY_TITLE)?.takeIf { it.isNotEmpty() }?.let { (activity as? IComponentHost)?.setComponentTitle(it) }
        // The callback is tied to the view's lifecycle, so it is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback stays enabled, so while navigation is disabled the back press is
                // consumed and does nothing.
                if (!isNavigationEnabled) return
                val webView = _webView
                // Web history is unwound first. Only when the page cannot go back does the manager
                // get the press.
                if (webView != null && webView.canGoBack()) webView.goBack() else manager.onBackNavigationStarted(this@MyChartWebViewFragment)
            }
        })
        // For example, two manager actions plus refresh observation give a filter with three
        // actions. No actions and no refresh means nothing is registered.
        val actions = manager.getBroadcastActionsToReceive() + if (manager.shouldObserveRefreshBroadcast()) listOf(ACTION_WEB_VIEW_RELOAD) else emptyList()
        if (actions.isNotEmpty()) {
            BroadcastManager.registerLocalReceiver(requireContext(), receiver, IntentFilter().apply { actions.forEach { addAction(it) } })
            isReceiverRegistered = true
        }
        // A stored URL marks the pre-login factory. Without one, the session path requests a login
        // token.
        val url = arguments.getString(KEY_URL)
        if (url != null) {
            _webView?.loadUrl(url)
        } else {
            requestLoginToken()
        }
    }

    /** Signs the web view in to the page of its arguments and loads it. */
    fun requestLoginToken() {
        // With no args, for instance when the parcel lookup failed, the manager reports the error
        // and nothing loads.
        val args = webArgs ?: return manager.onMyChartError(this)
        errorView?.visibility = View.GONE
        manager.showLoadingView(this)
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        // viewLifecycleOwner throws if this is called while there is no view.
        viewLifecycleOwner.lifecycleScope.launch {
            val response = WebSessionWebServiceAPI.getLoginTokenAsync(args, args.organizationInfo)
            val redirectURL = response?.redirectURL
            val webView = _webView
            // A missing redirect, or a view destroyed while waiting, hides the loading view and
            // reports an error. On success the loading view stays until onPageFinished.
            if (redirectURL == null || webView == null) {
                manager.hideLoadingView(this@MyChartWebViewFragment)
                manager.onMyChartError(this@MyChartWebViewFragment)
            } else if (response.isSSOPost) {
                // The SSO data is posted as a URL-encoded form body. toByteArray uses UTF-8 by
                // default.
                webView.postUrl(redirectURL, response.getUriEncodedSsoPostData().toByteArray())
            } else {
                // A plain redirect loads with the shared header fields, such as the Authorization
                // value, added to that request.
                webView.loadUrl(redirectURL, HttpHeaderFieldsManager.getInstance().getAllHttpHeaderFields())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        manager.onResume(this)
    }

    override fun onPause() {
        // The manager hears about the pause before super, the reverse of onResume, where it hears
        // after super.
        manager.onPause(this)
        super.onPause()
    }

    override fun onDestroyView() {
        // Unregisters before the web view is destroyed. If context is already null, unregistering
        // is skipped, but the flag is still cleared.
        if (isReceiverRegistered) {
            context?.let { BroadcastManager.unregisterReceiver(it, receiver) }
            isReceiverRegistered = false
        }
        // After destroy the field is nulled, so later reload, script and back calls become no-ops.
        _webView?.destroy()
        _webView = null
        super.onDestroyView()
    }

    override fun onDetach() {
        manager.onDetach(this)
        super.onDetach()
    }

    open fun onPageStarted(url: String?) {
        url?.let { manager.onPageStarted(this, it) }
    }

    /**
     * Any finished load hides the loading view, whatever the URL.
     */
    open fun onPageFinished(url: String?) {
        manager.hideLoadingView(this)
    }

    fun setLoading(isLoading: Boolean) {
        loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /** Shows that the page could not be loaded, when the fragment shows errors. */
    fun showError() {
        // Errors show when the key is absent. Both factories store true.
        if (requireArguments().getBoolean(KEY_SHOW_ERRORS, true)) {
            errorView?.visibility = View.VISIBLE
        }
    }

    fun reload() {
        _webView?.reload()
    }

    /** Runs a script in the page; the callback gets its result. */
    fun runJavascript(script: String, callback: (String?) -> Unit) {
        // With no web view the callback still runs, with null. evaluateJavascript reports the
        // script's value JSON-encoded, so the string abc arrives with surrounding quotes.
        val webView = _webView ?: return callback(null)
        webView.evaluateJavascript(script) { callback(it) }
    }

    /** Closes the page once its manager allows: the screen that hosts it closes, unless it is embedded. */
    fun close() {
        // The manager decides when closing goes on and then runs this lambda. An embedded fragment
        // leaves its host open. An IComponentHost host closes the component, and any other
        // activity finishes.
        manager.onWebViewWillClose(this) {
            if (!requireArguments().getBoolean(KEY_IS_EMBEDDED)) {
                val host = activity as? IComponentHost
                if (host != null) host.closeComponentFragment() else activity?.finish()
            }
        }
    }

    /** Ends the page's web session (its cookies) and closes it. */
    fun logoutAndClose() {
        // With a null callback, removeSessionCookies clears cookies that have no expiry without
        // waiting. Persistent cookies remain.
        CookieManager.getInstance().removeSessionCookies(null)
        close()
    }

    private inner class Client : CoreWebViewClient() {
        /**
         * Returning true stops the web view from loading the URL, and false lets it load in place.
         * The manager is asked first, then feature links are checked, then other sites.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = request?.url
            if (manager.shouldOverrideAllowedPageLoad(this@MyChartWebViewFragment, uri, request?.hasGesture() == true)) return true
            // A link to a feature (epichttp://<feature>) opens that feature's screen.
            if (uri != null && "${uri.scheme}://".equals(DeepLink.SCHEME, ignoreCase = true)) {
                manager.onEpicHttpRequest(this@MyChartWebViewFragment, DeepLink(uri.toString()), organization)
                return true
            }
            // A page of another site opens in the browser, once the user agrees, instead of here.
            val organization = webArgs?.userContext?.organization ?: return false
            // The load proceeds in place when there is no organization, no URI, a scheme other
            // than http or https, or WebUtil returns false for the URL with the organization's
            // allowed hosts. Only a URL that WebUtil returns true for goes on below.
            if (uri == null || uri.scheme?.lowercase() !in WEB_SCHEMES ||
                !WebUtil.applicationShouldHandleUrlWithAllowedHosts(uri.toString(), organization.organizationAllowedHosts)) return false
            // The in-page load is cancelled either way. When the manager disallows leaving the
            // app, the link does nothing.
            if (manager.allowLaunchOutsideApp()) {
                // Yes opens the browser. No and cancel only dismiss the alert.
                promptUserWithLaunchOutsideAlert(requireActivity(), { _, _ -> WebUtil.launchBrowser(context, uri.toString()) }, { _, _ -> }, {})
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            this@MyChartWebViewFragment.onPageStarted(url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            this@MyChartWebViewFragment.onPageFinished(url)
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Only main-frame HTTP errors reach the manager. Failing subresources such as images
            // are ignored.
            if (request?.isForMainFrame == true) manager.onHttpError(this@MyChartWebViewFragment)
        }
    }

    companion object {
        const val KEY_WEBVIEW_ARGS = "MyChartWebViewFragment.KEY_WEBVIEW_ARGS"
        private val WEB_SCHEMES = setOf("http", "https")
        /**
         * Broadcasting this action reloads the page of every fragment whose manager observes
         * refresh.
         */
        private const val ACTION_WEB_VIEW_RELOAD = "com.brivitra.patientengagement.core.broadcast.WebViewBroadcasts#ACTION_WEB_VIEW_RELOAD"
        private const val KEY_URL = "MyChartWebViewFragment.KEY_URL"
        private const val KEY_MANAGER_CLASS = "MyChartWebViewFragment.KEY_MANAGER_CLASS"
        private const val KEY_MANAGER_ARGS = "MyChartWebViewFragment.KEY_MANAGER_ARGS"
        private const val KEY_TITLE = "MyChartWebViewFragment.KEY_TITLE"
        private const val KEY_BUTTON_STYLE = "MyChartWebViewFragment.KEY_BUTTON_STYLE"
        private const val KEY_IS_EMBEDDED = "MyChartWebViewFragment.KEY_IS_EMBEDDED"
        private const val KEY_SHOW_ERRORS = "MyChartWebViewFragment.KEY_SHOW_ERRORS"

        /** A pre-login page, loaded by its address. */
        @JvmStatic
        fun newInstance(url: String): MyChartWebViewFragment =
            MyChartWebViewFragment().apply {
                arguments = Bundle().also {
                    it.putString(KEY_URL, url)
                    // The pre-login instance gets a base manager, no title, a close button, not
                    // embedded, and errors shown.
                    addBasePropertiesToBundle(it, MyChartWebViewFragmentManager(), null, ButtonStyle.CLOSE, false, true)
                }
            }

        /** A page of the session, signed in to with a login token. */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            args: MyChartWebArgs,
            manager: MyChartWebViewFragmentManager,
            title: String?,
            buttonStyle: ButtonStyle,
            retainOnNavigationAwayFromPage: Boolean = false
        ): MyChartWebViewFragment =
            MyChartWebViewFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable(KEY_WEBVIEW_ARGS, args)
                    // This factory always stores isEmbedded false and shouldShowErrors true.
                    addBasePropertiesToBundle(it, manager, title, buttonStyle, false, true)
                }
                // Keeps this exact manager instance while the fragment lives. A recreated fragment
                // gets a fresh one from makeManager instead.
                _manager = manager
            }

        /** Asks whether to leave the app for the browser; the listeners get the answer. */
        @JvmStatic
        fun promptUserWithLaunchOutsideAlert(
            activity: FragmentActivity,
            onLaunch: DialogInterface.OnClickListener,
            onStay: DialogInterface.OnClickListener,
            onCancel: DialogInterface.OnCancelListener
        ) {
            val alert = AlertUtil.makeAlertFragment(activity, ContextProvider.getThemeForCurrentOrganization(), null,
                activity.getString(R.string.wp_core_mychartweb_launch_outside), true)
            alert.addPositiveButton(activity.getString(R.string.wp_login_web_yes), onLaunch)
            alert.addNegativeButton(activity.getString(R.string.wp_login_web_no), onStay)
            alert.addCancelListener(onCancel)
            alert.show(activity.supportFragmentManager, null)
        }

        /** Puts the manager (its class and arguments) and the screen's settings into a fragment's arguments. */
        @JvmStatic
        fun addBasePropertiesToBundle(
            bundle: Bundle,
            manager: MyChartWebViewFragmentManager,
            title: String?,
            buttonStyle: ButtonStyle,
            isEmbedded: Boolean,
            shouldShowErrors: Boolean
        ) {
            // Only the class name and args are stored, so a manager class needs an accessible
            // no-argument constructor and must restore its state from its args.
            bundle.putString(KEY_MANAGER_CLASS, manager.javaClass.name)
            bundle.putBundle(KEY_MANAGER_ARGS, manager.args)
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_BUTTON_STYLE, buttonStyle.name)
            bundle.putBoolean(KEY_IS_EMBEDDED, isEmbedded)
            bundle.putBoolean(KEY_SHOW_ERRORS, shouldShowErrors)
        }

        private fun makeManager(arguments: Bundle): MyChartWebViewFragmentManager {
            // A missing key falls back to the base manager. An unknown class or a missing
            // no-argument constructor makes reflection throw.
            val manager = arguments.getString(KEY_MANAGER_CLASS)
                ?.let { Class.forName(it).getDeclaredConstructor().newInstance() as MyChartWebViewFragmentManager }
                ?: MyChartWebViewFragmentManager()
            // setArgs receives null when no manager bundle was stored.
            manager.setArgs(arguments.getBundle(KEY_MANAGER_ARGS))
            return manager
        }
    }
}
