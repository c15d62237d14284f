/*
 * Opens the e-visit web page in a MyChart web view fragment and steers the fragment's navigation
 * back into native screens. createEVisitIntent builds the fragment with this manager attached,
 * then wraps it in a ComponentActivity intent. When the view is about to close, a page script runs
 * first, and only then does the default close proceed. Page loads are inspected for a finished
 * status or for links to e-check-in, the visits list or visit details. Each of those matches shows
 * a toast or dispatches a native deep link, then logs out and closes the fragment.
 */
package epic.mychart.android.library.evisit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager
import com.brivitra.patientengagement.core.session.ContextProvider
import epic.mychart.android.library.R
import epic.mychart.android.library.appointments.FeaturedProvider
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.general.CustomStrings
import epic.mychart.android.library.general.DeepLinkManager
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.springboard.BaseFeatureType
import epic.mychart.android.library.utilities.MyChartStringUtils
import java.util.Locale

class EVisitWebViewManager : MyChartWebViewFragmentManager() {

    companion object {

        @JvmStatic
        fun createEVisitIntent(context: Context): Intent {

            // Requires a session context with an organization and at least one user; otherwise a
            // !! throws. The first user in the list is always used.
            val user = ContextProvider.get().context!!.users!![0]
            // The user context comes from the session's organization, while the patient context
            // comes from the current server, user and patient.
            val userContext = ContextProvider.get().getContext(ContextProvider.get().context!!.organization!!, user)
            val patientContext = ContextProvider.get().getContext(WebServer.currentServer, WPUser.currentUser, WPUser.currentPatient)

            val activity = ComponentActivity.makeIntent(
                context,
                MyChartWebViewFragment.newInstance(
                    MyChartWebArgs(
                        userContext!!,
                        patientContext,
                        "evisit",
                        null as MutableMap<String, String>?,
                        PEOrganizationInfo()
                    ),
                    EVisitWebViewManager(),
                    BaseFeatureType.EVISIT.getName(context),
                    MyChartWebViewFragment.ButtonStyle.CLOSE,
                    true
                )
            )
            return activity
        }
    }

    override fun onWebViewWillClose(
        fragment: MyChartWebViewFragment,
        asyncActionCompleteListener: MyChartWebViewFragment.OnAsyncActionCompleteListener?
    ) {
        // The close continues only once the script's callback runs; the result it returns is not
        // inspected.
        fragment.runJavascript("\$\$WP.EVisit.EVisitWorkflowController.triggerBeforeUnload()") { maybeDirty ->
            super.onWebViewWillClose(fragment, asyncActionCompleteListener)
        }
    }

    override fun shouldOverrideAllowedPageLoad(fragment: MyChartWebViewFragment, uri: Uri?, userInitiated: Boolean): Boolean {
        val status = uri?.getQueryParameter("status")
        // A null or missing status does not match, so the check falls through.
        if (status.equals("finished")) {
            Toast.makeText(fragment.context, R.string.wp_appointment_evisit_submitted, Toast.LENGTH_SHORT).show()
            fragment.logoutAndClose()
            return true
        }

        // Lowercasing with Locale.ROOT makes the substring checks case-insensitive and independent
        // of the device locale. For example, ".../EVisitDetails?csn=5" matches "visitdetails".
        // E-check-in is tested first, so it wins if a URL contains more than one keyword.
        val uriString = uri?.toString()?.lowercase(Locale.ROOT)
        val isEcheckIn = uriString?.contains("echeckin") ?: false
        val isVisitsList = uriString?.contains("visitslist") ?: false
        val isVisitDetails = uriString?.contains("visitdetails") ?: false
        // A missing csn becomes "", which the visit-details branch treats as absent.
        val csn = uri?.getQueryParameter("csn") ?: ""

        if (isEcheckIn) {
            val echeckinParams = FeaturedProvider.getEcheckinParameters(csn, true, null, true, false)
            val deeplink = DeepLinkManager.createDeepLink("epichttp://", DeepLinkFeatureIdentifier.ECHECKIN, echeckinParams)
            DeepLinkManager.handleDeepLink(fragment.requireContext(), deeplink)
            fragment.logoutAndClose()
            return true
        } else if (isVisitsList) {
            val deeplink = DeepLinkManager.createDeepLink("epichttp://", DeepLinkFeatureIdentifier.VISITS, null)
            DeepLinkManager.handleDeepLink(fragment.requireContext(), deeplink)
            fragment.logoutAndClose()
            return true
        } else if (isVisitDetails) {
            // Without a csn, no deep link is sent; instead, a toast naming the custom e-visit
            // title is shown. The fragment still logs out and closes.
            if (!MyChartStringUtils.isNullOrEmpty(csn)) {
                val visitDetailsParams = hashMapOf("ecsn" to csn)
                val deeplink = DeepLinkManager.createDeepLink("epichttp://", DeepLinkFeatureIdentifier.FUTURE_APPOINTMENT, visitDetailsParams)
                DeepLinkManager.handleDeepLink(fragment.requireContext(), deeplink)
            } else {
                Toast.makeText(
                    fragment.context,
                    fragment.context?.getString(
                        R.string.wp_cross_deployment_evisit_toast,
                        CustomStrings.getString(fragment.requireContext(), CustomStrings.StringType.EVISIT_TITLE)
                    ),
                    Toast.LENGTH_LONG
                ).show()
            }
            fragment.logoutAndClose()
            return true
        }
        // Any other URL is left to the base manager's decision.
        return super.shouldOverrideAllowedPageLoad(fragment, uri, userInitiated)
    }
}
