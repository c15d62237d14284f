/*
 * Shows a webview that tracks whether a health data source is connected. onCreate builds the
 * JobScheduler and permission launcher and picks the source. registerListeners subscribes to
 * HealthLinkJobs; the manager calls it from onPageStarted when health links are enabled. When both
 * the hasAccountInfo and loadEnabled flags are true, checkConnection schedules jobs and then
 * either sends a Health Connect onboarding link through the manager or shows a disconnect dialog,
 * and the onboarding result returns through onActivityResult. A local broadcast rewrites the
 * devicePlatform query parameter and reloads the page, and the next finished page clears the back
 * history.
 */
package epic.mychart.android.library.trackmyhealth

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.health.connect.client.PermissionController
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.utilities.WebUtil
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.core.utilities.broadcast.intentFilterOf
import com.fullstory.FS
import epic.mychart.android.library.customobjects.ServerErrorInfo
import epic.mychart.android.library.dialogs.AlertDialogs
import epic.mychart.android.library.general.DeepLinkManager
import epic.mychart.android.library.healthlinks.ExternalAccountInfo
import epic.mychart.android.library.healthlinks.HealthConnectUtils
import epic.mychart.android.library.healthlinks.HealthLinkJobs
import epic.mychart.android.library.healthlinks.HealthLinksActivity.SourceWorkflow
import epic.mychart.android.library.healthlinks.JobScheduler
import epic.mychart.android.library.utilities.HealthLogUtils

class TrackMyHealthWebViewFragment : MyChartWebViewFragment() {

    /**
     * True once account info exists for the source, either at onCreate or after
     * healthLinksListener loads; it gates checkConnection and turns registerListeners into a
     * no-op.
     */
    private var hasAccountInfo = false
    /**
     * Set false only by registerListeners while waiting on the Health Connect lookup, so
     * checkConnection stays blocked until healthConnectListener runs.
     */
    private var loadEnabled = true
    /**
     * Set by the platform broadcast just before loadUrl, so that onPageFinished clears history
     * once for the rewritten page.
     */
    private var clearHistoryPending = false

    /**
     * These three are assigned in onCreate; any method that reads them must run after it, or
     * lateinit access throws.
     */
    private lateinit var jobScheduler: JobScheduler
    private lateinit var launcher: ActivityResultLauncher<Set<String>>
    private lateinit var source: FlowsheetReadingExternalSource

    /**
     * Receives account info for the current source; errors leave hasAccountInfo false, so no
     * connection check follows.
     */
    private val healthLinksListener = object : HealthLinkJobs.HealthLinkListener {
        override fun onLoaded() {
            hasAccountInfo = true
            checkConnection()
        }

        override fun onError(serverError: ServerErrorInfo?) {}
    }

    private val devicePlatformReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The platform comes from the intent extra and falls back to the current source value,
            // then replaces or adds devicePlatform in the current URL.
            _webView?.let { wv ->
                wv.url?.let { url ->
                    val platform = intent?.getStringExtra(KEY_DEVICE_PLATFORM)
                        ?: source.value.toString()
                    val newUrl = WebUtil.addOrUpdateQueryParamInUrl(
                        url,
                        KEY_DEVICE_PLATFORM,
                        platform
                    )
                    // A null rewritten URL leaves the page and the clear-history flag untouched.
                    newUrl?.let {
                        clearHistoryPending = true
                        _webView?.let { view ->
                            FS.trackWebView(view)
                            view.loadUrl(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Errors are handled like a load, so a failed Health Connect lookup still re-enables loading
     * and runs the check.
     */
    private val healthConnectListener = object : HealthLinkJobs.HealthLinkListener {
        override fun onLoaded() {
            loadEnabled = true
            checkConnection()
        }

        override fun onError(serverError: ServerErrorInfo?) = onLoaded()
    }

    /**
     * Runs from both listeners and needs both flags, whatever order the two callbacks arrive in.
     */
    private fun checkConnection() {
        if (hasAccountInfo && loadEnabled) {
            // Jobs are scheduled and the result launcher is registered before the connection
            // checks, so this happens even when no dialog follows.
            ExternalAccountInfo.of(source)?.let {
                jobScheduler.schedule(it)
                jobScheduler.register(it, this, launcher)

                // With the source not connected, nothing more is shown.
                if (!it.isConnected) return
                // For Google Fit, the scheduler counts as connected if it is enabled or reports
                // the source as connected.
                if (it.source == FlowsheetReadingExternalSource.GOOGLE_FIT) {
                    val isConnected = jobScheduler.let { js ->
                        js.isEnabled || js.isConnected(source)
                    }
                    // Offer Health Connect onboarding when it is connected and available
                    if (isConnected) {
                        // When Health Connect is also connected and available, the onboarding link
                        // goes through the manager, and the return skips the disconnect dialog.
                        ExternalAccountInfo.of(FlowsheetReadingExternalSource.HEALTH_CONNECT)?.let { hc ->
                            if (hc.isConnected && HealthConnectUtils.isAvailable(context)) {
                                val deepLink = DeepLinkManager.create(
                                    "epichttp://",
                                    DeepLinkFeatureIdentifier.HEALTH_CONNECT_ONBOARDING,
                                    null
                                )
                                manager?.onEpicHttpRequest(
                                    this,
                                    deepLink,
                                    organization
                                )
                                return
                            }
                        }
                    }
                }
                // Reached for any other connected source, or for Google Fit when the onboarding
                // conditions fail.
                showDisconnectDialog()
            }
        }
    }

    fun registerListeners() {
        // Once account info is known, no second registration is made.
        if (hasAccountInfo) return
        HealthLinkJobs.register(jobScheduler.currentKey(), source, healthLinksListener)
        // Only Google Fit on a device that supports Health Connect also waits on the Health
        // Connect lookup, registered with an empty key.
        if (source == FlowsheetReadingExternalSource.GOOGLE_FIT &&
            HealthConnectUtils.isSupported(context)
        ) {
            loadEnabled = false
            HealthLinkJobs.register(
                "",
                FlowsheetReadingExternalSource.HEALTH_CONNECT,
                healthConnectListener
            )
        }
    }

    private fun showDisconnectDialog() {
        // The dialog appears only when the scheduler reports the source connected; otherwise the
        // call does nothing.
        if (jobScheduler.isConnected(source)) {
            HealthLinkConnectionUtils.showConnectionDialog(
                context,
                source,
                object : AlertDialogs.DialogClickListener {
                    // Confirming logs the auth change for the mapped source and reloads the page.
                    override fun onPositive(dialog: DialogInterface, which: Int) {
                        HealthLogUtils.healthlinksAppletView_authChanged(
                            HealthLinkConnectionUtils.getExternalSourceFromLink(
                                source
                            )
                        )
                        webView?.reload()
                    }

                    // Declining opens health links in the job-scheduler disconnect workflow.
                    override fun onNegative(dialog: DialogInterface, which: Int) =
                        requestDeepLink(SourceWorkflow.JOB_SCHEDULER_DISCONNECT)

                    override fun onDismiss(dialog: DialogInterface) {}
                })
        }
    }

    /**
     * Builds a health links deep link carrying the workflow value and hands it to the manager,
     * which may be null.
     */
    private fun requestDeepLink(workflow: SourceWorkflow) {
        val deepLink = DeepLinkManager.create(
            "epichttp://",
            DeepLinkFeatureIdentifier.HEALTH_LINKS,
            hashMapOf("sourceWorkflow" to workflow.value)
        )
        manager?.onEpicHttpRequest(
            this,
            deepLink,
            organization
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // This is the same request code the manager passes when it shows Health Connect
            // onboarding.
            REQUEST_HEALTH_CONNECT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Later checks and dialogs use Health Connect as the source after a successful
                    // onboarding.
                    source = FlowsheetReadingExternalSource.HEALTH_CONNECT
                    requestDeepLink(SourceWorkflow.HEALTH_CONNECT_ONBOARDING)
                } else {
                    showDisconnectDialog()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a context no receiver is registered and the lateinit fields stay unset.
        val app = context ?: return
        BroadcastManager.registerLocalReceiver(
            app,
            devicePlatformReceiver,
            intentFilterOf(UPDATE_DEVICE_PLATFORM)
        )
        jobScheduler = JobScheduler(app)
        // Permission results are routed to the scheduler's callback; this launcher is what
        // checkConnection hands to jobScheduler.register.
        launcher = registerForActivityResult(
            PermissionController.createRequestPermissionResultContract(),
            jobScheduler.resultCallback
        )
        source = HealthConnectUtils.sourceFor(app, jobScheduler)
        hasAccountInfo = ExternalAccountInfo.of(source) != null
    }

    /**
     * The receiver is unregistered only if a context is still attached.
     */
    override fun onDestroy() {
        context?.let {
            BroadcastManager.unregisterReceiver(it, devicePlatformReceiver)
        }
        super.onDestroy()
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        if (clearHistoryPending) {
            webView?.clearHistory()
            clearHistoryPending = false
        }
    }

    companion object {
        private const val UPDATE_DEVICE_PLATFORM = "UPDATE_DEVICE_PLATFORM"
        private const val KEY_DEVICE_PLATFORM = "devicePlatform"
        internal const val REQUEST_HEALTH_CONNECT = 9791

        /**
         * A new TrackMyHealthFragmentManager is stored both in the argument bundle and directly on
         * the fragment, so its overrides apply to this instance.
         */
        @JvmStatic
        fun create(
            webViewArgs: MyChartWebArgs?,
            organizationGuid: String?,
            buttonStyle: MyChartWebViewFragment.ButtonStyle,
            isEmbedded: Boolean,
            shouldShowErrors: Boolean
        ): TrackMyHealthWebViewFragment {
            val fragment = TrackMyHealthWebViewFragment()
            val manager = TrackMyHealthFragmentManager()
            val args = Bundle().also { bundle ->
                bundle.putParcelable("MyChartWebViewFragment.KEY_WEBVIEW_ARGS", webViewArgs)
                MyChartWebViewFragment.addBasePropertiesToBundle(
                    bundle,
                    manager,
                    organizationGuid,
                    buttonStyle,
                    isEmbedded,
                    shouldShowErrors
                )
            }
            fragment.arguments = args
            fragment._manager = manager
            return fragment
        }
    }
}
