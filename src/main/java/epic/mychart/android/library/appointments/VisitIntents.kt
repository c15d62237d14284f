package epic.mychart.android.library.appointments

import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager
import com.brivitra.patientengagement.core.mychartweb.Parameter
import com.brivitra.patientengagement.core.session.ContextProvider
import epic.mychart.android.library.R
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager
import epic.mychart.android.library.appointments.Models.Appointment
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.sharedmodel.OrganizationInfo

/**
 * A manager for creating embedded visit pages for Appointments, Visits, and Results
 */
class VisitIntents : MyChartWebViewFragmentManager() {

    companion object {
        /**
         * Returns an Intent for launching the Visit Details (DocumentXpress)
         * @param context an accessible Context object for launching the Intent and accessing resource strings
         * @param referenceID the DocumentXpress ID for a given visit
         * @param dxoID the organization ID for the link
         * @return an Intent for launching the visit details page
         */
        @JvmStatic
        fun getVisitDetailsIntent(
            context: Context,
            referenceID: String,
            dxoID: String
        ): Intent {
            val parameters = ArrayList<Parameter>()
            parameters.add(Parameter("refID", referenceID))
            parameters.add(Parameter("dxoID", dxoID))

            val displayName = context.getString(R.string.wp_visit_details)
            // No organization is passed, so buildIntent falls back to a default-constructed
            // PEOrganizationInfo.
            return buildIntent(context, "dxrvisits", parameters, displayName, null)
        }

        /**
         * Returns an Intent for launching the the Notes page within the WebView if the org supports it
         * @param context an accessible Context object for launching the Intent and accessing resource strings
         * @param orgInfo the organization information for the link
         * @param csn the CSN for a given visit
         * @return an Intent for launching the specific notes page
         */
        @JvmStatic
        fun getNotesIntent(
            context: Context,
            orgInfo: OrganizationInfo,
            csn: String,
            hideTabs: Boolean,
            isAdmission: Boolean
        ): Intent {
            val parameters = ArrayList<Parameter>()
            // A blank CSN is left out of the query rather than sent as an empty value.
            if (!csn.isBlank()) {
                parameters.add(Parameter("csn", csn))
            }
            if (hideTabs) {
                // The flag is sent only when tabs should be hidden. Its absence means tabs are
                // shown.
                parameters.add(Parameter("hidetabs", "1"))
            }
            val mode = if (isAdmission) "admissionsnotes" else "notes"
            val displayName = context.getString(R.string.wp_after_visit_summary)
            return buildIntent(context, mode, parameters, displayName, orgInfo)
        }

        @JvmStatic
        fun getAfterVisitSummaryIntent(
            context: Context,
            appointment: Appointment,
            isAdmission: Boolean,
            orgInfo: OrganizationInfo,
            acpDeepLinkSubMode: String?
        ): Intent {
            // Public entry point. All intent construction happens in the private helper.
            return createAfterVisitSummaryIntent(context, appointment, isAdmission, orgInfo, acpDeepLinkSubMode)
        }

        /**
         * Returns an Intent for launching the After Visit Summary within the WebView if the org supports it
         * @param context an accessible Context object for launching the Intent and accessing resource strings
         * @param appointment the appointment for the link
         * @param isAdmission a Boolean denoting whether the info passed is based on an admission or an appointment
         * @param orgInfo the organization information for the link
         * @return an Intent for launching the specific visits page
         */
        private fun createAfterVisitSummaryIntent(
            context: Context,
            appointment: Appointment,
            isAdmission: Boolean,
            orgInfo: OrganizationInfo,
            acpDeepLinkSubMode: String?
        ): Intent {
            val csn = appointment.csn
            val mode: String
            // Admissions always use "admissionsavs", whether or not a visit summary exists. Only
            // appointments choose between the summary and details modes.
            if (isAdmission) {
                mode = "admissionsavs"
            } else {
                // Determines if the "Visit Summary" tab should be added
                mode = if (AppointmentDisplayManager.hasVisitSummary(appointment)) {
                    "avsvisitsummary"
                } else {
                    "avsvisitdetails"
                }
            }
            val parameters = arrayListOf<Parameter>()
            // An appointment with a null CSN throws here. A blank CSN is omitted from the query.
            if (csn!!.isNotBlank()) {
                parameters.add(Parameter("csn", csn))
            }
            // The submode is added only when non-null and non-blank.
            if (!acpDeepLinkSubMode.isNullOrBlank()) {
                parameters.add(Parameter("submode", acpDeepLinkSubMode));
            }
            val displayName = context.getString(R.string.wp_after_visit_summary)
            return buildIntent(context, mode, parameters, displayName, orgInfo)
        }

        /**
         * Every intent gets its own VisitIntents manager and a close button, and the page is kept
         * when navigating away.
         */
        private fun buildIntent(
            context: Context,
            mode: String,
            parameters: List<Parameter>,
            displayName: String,
            orgInfo: OrganizationInfo?
        ): Intent {
            // Needs a current context with an organization and at least one user; it uses the
            // first user. A missing piece throws, as does a null user context when the args are
            // built.
            val userContext = ContextProvider.get().getContext(
                ContextProvider.get().context!!.organization!!,
                ContextProvider.get().context!!.users!![0])
            // The patient context comes from the currently selected server, user and patient, not
            // from the arguments.
            val patientContext = ContextProvider.get().getContext(
                WebServer.currentServer,
                WPUser.currentUser,
                WPUser.currentPatient)

            // Converts to the core PEOrganizationInfo type. A null orgInfo gives a
            // default-constructed instance.
            val simpleOrgInfo = orgInfo?.let {
                PEOrganizationInfo(
                    orgInfo.organizationID,
                    orgInfo.organizationName,
                    orgInfo.imageURL,
                    orgInfo.linkStatus,
                    orgInfo.isExternal)
            } ?: PEOrganizationInfo()

            // Opens web view to the specified page with the specified components collapsed/hidden
            return ComponentActivity.makeIntent(context, MyChartWebViewFragment.newInstance(
                args = MyChartWebArgs(
                    userContext = userContext!!,
                    patientContext = patientContext,
                    mode = mode,
                    queryStrings = parameters,
                    organizationInfo = simpleOrgInfo),
                manager = VisitIntents(),
                title = displayName,
                buttonStyle = MyChartWebViewFragment.ButtonStyle.CLOSE,
                retainOnNavigationAwayFromPage = true))
        }
    }
}
