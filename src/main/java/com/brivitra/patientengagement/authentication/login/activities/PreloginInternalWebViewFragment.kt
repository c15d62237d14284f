/*
 * Hosts a WebView for pages shown before login and decides, for each navigation, whether to load
 * it in place, send it to a browser, a deep-link handler or a child activity, or end the screen
 * with a login request. Arguments from newInstance are read in onCreate. onCreateView then
 * configures the WebView, attaches the chrome client, the web client and a download manager, and
 * loads the start URL. The web client sends each navigation through shouldOverrideUrlLoading,
 * whose first routing check is handleDismissForLogin, while downloads pass through onDownloadStart
 * to the manager and come back via onDownloadComplete. Activity-result launchers carry file
 * uploads, webkit permission prompts and child web pages, and a back callback walks the WebView
 * history.
 */
package com.brivitra.patientengagement.authentication.login.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.DownloadListener
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.authentication.login.models.LoginTheme
import com.brivitra.patientengagement.authentication.login.utilities.PreloginDeeplinkManager
import com.brivitra.patientengagement.core.compat.getParcelableExtraCompat
import com.brivitra.patientengagement.core.compat.getSerializableCompat
import com.brivitra.patientengagement.core.component.util.getApplicationApi
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.extensions.uri.getBlobOriginUri
import com.brivitra.patientengagement.core.extensions.uri.isBlobUri
import com.brivitra.patientengagement.core.file.FileViewActivity
import com.brivitra.patientengagement.core.mychartweb.MyChartChromeClient
import com.brivitra.patientengagement.core.permissions.PermissionUtil
import com.brivitra.patientengagement.core.permissions.WebkitPermissionRequestHandler
import com.brivitra.patientengagement.core.utilities.AlertUtil
import com.brivitra.patientengagement.core.utilities.IntentUtil
import com.brivitra.patientengagement.core.utilities.ToastUtil
import com.brivitra.patientengagement.core.utilities.WebUtil
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.core.utilities.file.FileChooserType
import com.brivitra.patientengagement.core.utilities.file.FileUtil
import com.brivitra.patientengagement.core.webview.CoreWebViewClient
import com.brivitra.patientengagement.core.webview.CoreWebViewDownloadManager
import com.brivitra.patientengagement.core.webview.WebViewCrasher
import com.brivitra.patientengagement.core.webview.showWebViewCrashedToast
import com.fullstory.FS

import java.util.Locale

/**
 * Serves as the file chooser listener for the chrome client's uploads and as the WebView's
 * download listener; both roles are wired in onCreateView and in the listener methods below.
 */
open class PreloginInternalWebViewFragment : Fragment(), FileUtil.FileChooserTypeSelectionListener,
    DownloadListener {
    /**
     * Set only when the host activity has a support action bar; a page icon received from the
     * WebView is shown on it.
     */
    private var actionBar: ActionBar? = null
    /**
     * Start URL read from the arguments in onCreate; a null or blank value makes onCreateView
     * finish the activity.
     */
    private var url: String? = null
    /**
     * Organisation id forwarded in the login intent, to child web pages and to MyChart deep links.
     */
    private var orgId: String? = null
    private var loginTheme: LoginTheme = LoginTheme()
    private var isPreLoginExtensibility: Boolean = false
    /**
     * Hosts passed to the WebUtil checks that choose between in-app loading, external launch and
     * downloading; missing arguments leave the list empty.
     */
    private var allowedHosts: List<String> = emptyList()

    /**
     * Defaults to true when the argument is absent; decides whether a login request is sent as a
     * local broadcast or returned as the activity result.
     */
    private val isRootWebView: Boolean by lazy {
        arguments?.getBoolean(IS_ROOT_WEB_VIEW, true) ?: true
    }

    /**
     * Created on first access, which happens in onCreateView or through the upload callbacks.
     */
    private val webChromeClient: MyChartChromeClient<PreloginInternalWebViewFragment> by lazy {
        makeWebChromeClient()
    }

    private val webViewClient: WebViewClient by lazy {
        makeWebViewClient()
    }

    /**
     * Remembers which chooser type was launched so fileSelectionLauncher can pass it back to the
     * chrome client; it is cleared afterwards.
     */
    private var uploadFileChooserType: FileChooserType? = null
    /**
     * Handler returned for the latest webkit permission request; the callback of resultLauncher
     * forwards the permission result to it.
     */
    private var webkitPermissionInstance: WebkitPermissionRequestHandler? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Array<String>>

    private lateinit var webView: WebView
    private lateinit var loadingView: View
    private lateinit var downloadManager: CoreWebViewDownloadManager
    /**
     * Set when the download is the page currently shown, so the activity closes once the download
     * ends instead of leaving an empty view.
     */
    private var shouldFinishOnDownloadComplete = false

    /**
     * Evaluated on every access and lowercased so it can be compared with the lowercased scheme in
     * shouldOverrideUrlLoading; it is null when no application API or scheme is available.
     */
    private val launchScheme: String?
        get() = getApplicationApi()?.getAppLaunchScheme(context)?.lowercase()

    /**
     * Returns true only when the URL names one of the login hosts, after handing a start-login
     * intent to the login screen and finishing the activity. Any other URL returns false and
     * leaves routing to the caller. For example, a URL with host biologin yields the intent with
     * the biometric extra set to true, while openlogin sends it with only the org id.
     */
    private fun handleDismissForLogin(url: String): Boolean {
        val activity = activity ?: return false

        // Built lazily so that no intent is created when the URL matches none of the hosts.
        val loginIntent: Intent by lazy {
            Intent("com.brivitra.patientengagement.authentication.broadcast.OrgFragment#ACTION_START_LOGIN")
                .putExtra("OrgFragment#EXTRA_ORG_ID", orgId)
        }

        when {
            // Hosts are tried in this order and the first match wins.
            WebUtil.doesURLStringContainHost(url, "openlogin") -> {}
            WebUtil.doesURLStringContainHost(url, "biologin") -> loginIntent.putExtra(
                "OrgFragment#EXTRA_LAUNCH_BIOMETRIC",
                true
            )

            WebUtil.doesURLStringContainHost(url, "passcode") -> loginIntent.putExtra(
                "OrgFragment#EXTRA_LAUNCH_PASSCODE",
                true
            )

            WebUtil.doesURLStringContainHost(url, "customloginmethod") -> {
                loginIntent.putExtra("OrgFragment#EXTRA_LAUNCH_CUSTOM_LOGIN", true)

                // Takes the value of the first query parameter whose name equals methoduri,
                // ignoring case; with no such parameter the intent goes out without a custom login
                // URI.
                WebUtil.queryParametersAsDictionary(url).entries
                    .mapNotNull { (key, value) -> if (key.equals("methoduri", true)) value else null }
                    .firstOrNull()?.let { loginIntent.putExtra("OrgFragment#EXTRA_CUSTOM_LOGIN_URI", it) }
            }

            WebUtil.doesURLStringContainHost(url, "userpasslogin") -> loginIntent.putExtra(
                "OrgFragment#EXTRA_LAUNCH_USERNAME_PASSWORD",
                true
            )

            else -> return false
        }

        // A root instance reaches the login screen by local broadcast, while a nested instance
        // returns the intent as its activity result, which the parent's webPageLauncher
        // rebroadcasts.
        if (isRootWebView) {
            BroadcastManager.sendLocalBroadcast(activity, loginIntent)
        } else {
            activity.setResult(Activity.RESULT_OK, loginIntent)
        }
        // The activity finishes in both cases, and returning true makes the caller stop the
        // navigation.
        activity.finish()
        return true
    }

    /**
     * Asks for confirmation before opening the URL in a browser; declining does nothing and the
     * WebView stays on its current page.
     */
    private fun launchOutsideUrl(url: String) {
        val alertFragment = AlertUtil.makeAlertFragment(
            requireContext(),
            null,
            null,
            resources.getString(R.string.wp_login_web_gotobrowser, url),
            false
        )

        alertFragment.addNegativeButton(resources.getString(R.string.wp_login_web_no)) { _, _ -> }
        alertFragment.addPositiveButton(resources.getString(R.string.wp_login_web_yes)) { _, _ ->
            val browserIntent = IntentUtil.getBrowserIntent(url).apply {
                // Started in a new task so the browser does not join this activity's task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(browserIntent)
        }
        alertFragment.show(childFragmentManager, null)
    }

    /**
     * Offers to open the store listing for a missing app, building the market URI from the given
     * package name.
     */
    private fun launchUnknownPlayStore(intentPackage: String?) {
        val alertFragment = AlertUtil.makeAlertFragment(
            requireContext(),
            null,
            resources.getString(R.string.wp_login_generic_missingapplicationtitle_noname),
            resources.getString(R.string.wp_login_generic_missingapplication_noname),
            false
        )

        alertFragment.addNegativeButton(resources.getString(R.string.wp_login_generic_missingapplication_no), null)
        alertFragment.addPositiveButton(resources.getString(R.string.wp_login_generic_missingapplication_yes)) { _, _ ->
            val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$intentPackage")).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            }
            startActivity(playStoreIntent)
        }
        alertFragment.show(childFragmentManager, null)
    }

    /**
     * Closing the window finishes the activity, the page's icon and title are mirrored into the
     * action bar and activity title, and permission requests are handed to PermissionUtil.
     */
    private fun makeWebChromeClient() = object : MyChartChromeClient<PreloginInternalWebViewFragment>(this) {
        override fun onCloseWindow(window: WebView) {
            super.onCloseWindow(window)
            activity?.finish()
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            // The returned handler is kept so the RequestMultiplePermissions callback registered
            // in onCreate can complete this request.
            webkitPermissionInstance = PermissionUtil.handleWebkitPermissionRequest(
                this@PreloginInternalWebViewFragment.requireActivity() as AppCompatActivity,
                request,
                resultLauncher,
            )
        }

        override fun onReceivedIcon(view: WebView, icon: Bitmap) {
            // resources needs the fragment to be attached, so a detached fragment ignores the
            // icon.
            if (context == null) return
            super.onReceivedIcon(view, icon)
            actionBar?.setIcon(BitmapDrawable(resources, icon))
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            activity?.title = title
        }
    }

    private fun makeWebViewClient() = object : CoreWebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Routing is decided by the fragment's own shouldOverrideUrlLoading; when it takes
            // over, loading is stopped so the WebView does not keep fetching the intercepted URL.
            val shouldOverrideUrlLoading = this@PreloginInternalWebViewFragment.shouldOverrideUrlLoading(request.url.toString())
            if (shouldOverrideUrlLoading) {
                view.stopLoading()
            }
            return shouldOverrideUrlLoading
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            loadingView.visibility = View.GONE
            // The back callback is enabled only while the WebView has history, so a back press
            // first steps through pages and, on the first page, falls through to the activity.
            backPressedCallback.isEnabled = webView.canGoBack()
        }

        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            // A crash in some other WebView is reported as handled without finishing this screen.
            if (webView != view) return true

            // When the fragment is detached there is no activity to close, so the base client
            // decides.
            val activity = this@PreloginInternalWebViewFragment.activity ?: return super.onRenderProcessGone(
                view,
                detail
            )

            // Once its render process is gone this WebView cannot be used, so the user is told and
            // the activity ends.
            showWebViewCrashedToast(activity)
            activity.finish()
            return true
        }

        override fun onUnhandledKeyEvent(view: WebView, event: KeyEvent) {
            // On Enter, hide the soft keyboard and move focus down within the web view
            if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                    activity?.window?.decorView?.windowToken,
                    0
                )
                webView.requestFocus(View.FOCUS_DOWN)
            }
            super.onUnhandledKeyEvent(view, event)
        }
    }

    /**
     * Text files always get the external-launch prompt; other URLs defer to the WebUtil
     * allowed-host check, and a true result there also triggers the prompt.
     */
    private fun shouldLaunchExternalPage(url: String) = when {
        url.endsWith(".txt", true) -> true

        else -> WebUtil.applicationShouldHandleUrlWithAllowedHosts(url, allowedHosts)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the fragment starts, as the activity result API requires;
        // the callback completes the pending webkit permission request.
        resultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            webkitPermissionInstance?.handleResult()
        }

        // Without arguments the method returns early, so the back callback is never registered and
        // the fields keep their defaults.
        arguments?.let {
            this.url = it.getString(URL_KEY)
            this.orgId = it.getString(ORG_ID_KEY)
            // A missing or unreadable theme falls back to a default LoginTheme.
            this.loginTheme = it.getSerializableCompat(LOGIN_THEME_KEY, LoginTheme::class.java) ?: LoginTheme()
            this.isPreLoginExtensibility = it.getBoolean(IS_PRELOGIN_EXTENSIBILITY)
            this.allowedHosts = it.getStringArray(ALLOWED_HOSTS_KEY)?.toList().orEmpty()
        } ?: return

        // The callback starts disabled, and onPageFinished turns it on only when there is history
        // to go back to.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Context is null if fragment isn't attached to Activity
        val context = context ?: run {
            activity?.finish()
            return null
        }

        // A null or blank start URL leaves nothing to show, so the activity closes and no view is
        // created.
        val currentUrl = url?.takeIf { it.isNotBlank() } ?: run {
            activity?.finish()
            return null
        }

        val view = inflater.inflate(R.layout.wp_login_prelogin_webview_fragment, container, false)

        webView = view.findViewById(R.id.wp_webview)
        loadingView = view.findViewById(R.id.wp_loading_view)

        // Without a support action bar the inflated view is returned as it is, with no settings,
        // clients, download manager or page load.
        val supportActionBar = (activity as AppCompatActivity).supportActionBar ?: return view
        actionBar = supportActionBar

        // JavaScript and DOM storage are on, zoom works by gesture without on-screen buttons,
        // mixed content follows compatibility mode, pages are always fetched fresh instead of from
        // cache, and media may play without a user gesture.
        webView.settings.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            mediaPlaybackRequiresUserGesture = false
        }

        // The web client is installed through FS.setWebViewClient, and FS.trackWebView is called
        // below before the first load.
        FS.setWebViewClient(webView, webViewClient)
        webView.webChromeClient = webChromeClient

        // Optional download location taken from the host activity's intent; when it is absent, the
        // manager is built without one.
        val downloadManagerUri = activity?.intent?.getParcelableExtraCompat("DOWNLOAD_MANAGER_URI_KEY", Uri::class.java)

        downloadManager = if (downloadManagerUri != null) {
            // Use the download location handed over in the activity's intent
            CoreWebViewDownloadManager(
                webView,
                context,
                this,
                this,
                ::onDownloadComplete,
                downloadManagerUri,
            )
        } else {
            CoreWebViewDownloadManager(webView, context, this, this, ::onDownloadComplete)
        }

        // Downloads pass through this fragment first, which chooses between downloading, rejecting
        // and external launch before it calls the manager.
        webView.setDownloadListener(this)
        loadingView.visibility = View.VISIBLE
        FS.trackWebView(webView)
        webView.loadUrl(currentUrl)

        return view
    }

    override fun onDestroy() {
        // onCreateView can return before the WebView is assigned, so the WebView is destroyed only
        // if it was set.
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }

    /**
     * Shows the loading view, then checks the origin of a blob URI, or any other URL itself,
     * against the allowed hosts; a false WebUtil result means the file is downloaded. A blob whose
     * origin cannot be read is never downloaded and is reported as a failure, and a non-blob URL
     * that is not downloaded gets the browser prompt.
     */
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        if (url == null) return
        val uri = Uri.parse(url) ?: return

        if (url == webView.url) {
            shouldFinishOnDownloadComplete = true
        }
        loadingView.visibility = View.VISIBLE

        val shouldDownload = when {
            uri.isBlobUri() -> uri.getBlobOriginUri()?.let {
                !WebUtil.applicationShouldHandleUrlWithAllowedHosts(
                    it.toString(),
                    allowedHosts,
                )
            } ?: false

            else -> WebUtil.applicationShouldHandleUrlWithAllowedHosts(url, allowedHosts).not()
        }

        when {
            shouldDownload -> downloadManager.onDownloadStart(
                url,
                userAgent,
                contentDisposition,
                mimetype,
                contentLength,
            )

            !shouldDownload && uri.isBlobUri() -> {
                // Reported through onDownloadComplete so that the error toast, hiding the loading
                // view and the optional finish follow the same path as a failed download.
                onDownloadComplete(Result.failure(IllegalArgumentException("Blob uri not allowed")))
            }

            else -> {
                launchOutsideUrl(url)
                loadingView.visibility = View.GONE
            }
        }
    }

    /**
     * Receives each download outcome, both from the manager and from rejected blob URIs. Success
     * opens the file in FileViewActivity and failure shows a toast; the method then hides the
     * loading view and closes the activity if the download replaced the shown page.
     */
    private fun onDownloadComplete(result: Result<CoreWebViewDownloadManager.DownloadResult>) {
        result
            .onSuccess { (uri, mimeType) ->
                context ?: return
                startActivity(FileViewActivity.makeIntent(context = requireContext(), uri, mimeType, false))
            }.exceptionOrNull()?.let {
                Toast.makeText(context, R.string.wp_generic_download_failed_message, Toast.LENGTH_LONG).show()
            }

        loadingView.visibility = View.GONE

        if (shouldFinishOnDownloadComplete) {
            activity?.finish()
        }
    }

    /**
     * Registered in a property initializer so registration happens during construction; it handles
     * the results of child web pages opened for prelogin extensibility.
     */
    private val webPageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        val context = context ?: return@registerForActivityResult
        // Only an OK result whose intent carries the start-login action is rebroadcast locally,
        // after which this activity also finishes; other results are ignored.
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        result.data
            ?.takeIf { it.action == "com.brivitra.patientengagement.authentication.broadcast.OrgFragment#ACTION_START_LOGIN" }
            ?.also { BroadcastManager.sendLocalBroadcast(context, it) }
            ?.run { activity?.finish() }
    }

    /**
     * Returns true when the navigation is handled here and the WebView must not load it. The
     * checks run in order: the WebViewCrasher trigger first, then login dismissal, then routing by
     * the lowercased scheme.
     */
    private fun shouldOverrideUrlLoading(url: String): Boolean {
        if (WebViewCrasher.shouldCrashWebView(url)) {
            WebViewCrasher.crashWebView(webView)
            return true
        }

        if (handleDismissForLogin(url)) return true

        // A URI that cannot be parsed, or that has no scheme, is left to the WebView.
        val uri = Uri.parse(url) ?: return false
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return false

        when {
            // The origin check uses the negated WebUtil allowed-host result. If it passes, the
            // WebView loads the blob; otherwise the attempt is reported through onDownloadComplete
            // as a failed download and the navigation is consumed.
            scheme == "blob" -> {
                val isOriginAllowed = uri.getBlobOriginUri()?.let {
                    !WebUtil.applicationShouldHandleUrlWithAllowedHosts(
                        it.toString(),
                        allowedHosts,
                    )
                } ?: false

                if (isOriginAllowed) {
                    return false
                }
                onDownloadComplete(Result.failure(IllegalArgumentException("Blob uri not allowed")))
                return true
            }

            scheme in listOf("http", "https") -> {
                if (shouldLaunchExternalPage(url)) {
                    launchOutsideUrl(url)
                    return true
                }

                if (isPreLoginExtensibility) {
                    // Started for a result so that a login request from the child page comes back
                    // here through webPageLauncher.
                    webPageLauncher.launch(
                        PreloginInternalWebViewActivity.getWebViewIntent(
                            context,
                            url,
                            allowedHosts.toTypedArray(),
                            false,
                            orgId,
                            loginTheme,
                            Uri.fromFile(downloadManager.downloadDirectory),
                            false,
                        )
                    )
                    return true
                }
            }

            // launchScheme may be null, and then only the two fixed schemes can match, because the
            // scheme here is never null.
            scheme in listOf("epicmychart", "epichttp", launchScheme) -> {
                // The org-select host goes to the general prelogin deep link handler, and any
                // other host is treated as a MyChart deep link for the current org; in both cases
                // this activity closes afterwards.
                when (uri.host?.lowercase(Locale.ROOT)) {
                    DeepLinkFeatureIdentifier.ORG_SELECT.getFeatureString() -> PreloginDeeplinkManager.handleDeeplink(
                        context,
                        null,
                        url,
                    )

                    else -> PreloginDeeplinkManager.handlePreloginMyChartDeepLink(
                        context,
                        orgId.orEmpty(),
                        uri,
                    )
                }

                activity?.finish()
                return true
            }

            else -> {
                // Any other scheme is offered to the system as a view intent, and the WebView
                // never loads it.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                }

                // A failure to start the activity is caught, so the navigation is still consumed
                // instead of crashing the app.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    if (!intent.getPackage().isNullOrBlank()) {
                        launchUnknownPlayStore(intent.getPackage())
                    } else {
                        ToastUtil.makeText(context, R.string.wp_generic_missingapplicationbrowser, Toast.LENGTH_LONG).show()
                    }
                }
                return true
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any denied permission, or an empty result from a cancelled request, leaves the chooser
        // unopened.
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return

        // The request code doubles as a FileChooserType value, and codes that map to no type are
        // ignored.
        FileChooserType.fromValue(requestCode)?.let { onUserChoseType(it) }
    }

    override fun onUserCanceledTypeSelection() {
        // Lets the chrome client end the pending upload when the user picks no type.
        webChromeClient.cancelUpload()
    }

    /**
     * User has chosen what file type to choose. Launch the file selection activity with specified type
     *
     * @param type The type of file to launch the file chooser with
     */
    override fun onUserChoseType(type: FileChooserType) {
        // Nothing is launched when the chrome client has no upload intent for the type.
        webChromeClient.getUploadIntent(type)?.also {
            uploadFileChooserType = type
            fileSelectionLauncher.launch(it)
        }
    }

    private val fileSelectionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        // Passes the chosen files together with the type recorded in onUserChoseType, then clears
        // that type for the next upload.
        webChromeClient.onFileUploadActivityFinished(it, uploadFileChooserType)
        uploadFileChooserType = null
    }

    /**
     * Created disabled so back presses reach the activity until a loaded page has history.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            webView.goBack()
        }
    }

    /**
     * Argument keys; the org id and theme keys are exposed to Java as fields.
     */
    companion object {
        private const val ALLOWED_HOSTS_KEY = "ALLOWED_HOSTS_KEY"
        private const val IS_PRELOGIN_EXTENSIBILITY = "IS_PRELOGIN_EXTENSIBILITY_KEY"
        private const val URL_KEY = "URL_KEY"
        private const val IS_ROOT_WEB_VIEW = "IS_ROOT_WEB_VIEW"

        @JvmField
        var ORG_ID_KEY: String = "ORG_ID_KEY"

        @JvmField
        var LOGIN_THEME_KEY: String = "LOGIN_THEME_KEY"

        /** Pass through a list of allowed hosts to open in the webview instead of an external browser.
         */
        @JvmStatic
        fun newInstance(
            url: String?,
            allowedHosts: Array<String>?,
            isPreLoginExtensibility: Boolean,
            isRootWebView: Boolean = true,
            orgId: String? = null,
            loginTheme: LoginTheme,
        ) = PreloginInternalWebViewFragment().apply {
            // A null URL or host array is stored as given; onCreateView then finishes on a null
            // URL, and onCreate reads a null host array as an empty list.
            arguments = Bundle().apply {
                putString(URL_KEY, url)
                putStringArray(ALLOWED_HOSTS_KEY, allowedHosts)
                putBoolean(IS_PRELOGIN_EXTENSIBILITY, isPreLoginExtensibility)
                putBoolean(IS_ROOT_WEB_VIEW, isRootWebView)
                putString(ORG_ID_KEY, orgId)
                putSerializable(LOGIN_THEME_KEY, loginTheme)
            }
        }
    }
}
