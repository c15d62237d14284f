package epic.mychart.android.library.springboard

import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.WebSessionManager
import com.brivitra.patientengagement.core.session.PatientContext
import com.brivitra.patientengagement.core.session.UserContext
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.AccountSettingsFragmentManager
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.general.CustomStrings
import epic.mychart.android.library.general.MyChartActivityIdentifiers
import epic.mychart.android.library.general.WPUser

/**
 * The portal features the SDK opens, each with the feature string of its deep links
 * (epichttp://<featureString>) and the portal page that shows it.
 */
enum class BaseFeatureType(val featureString: String?, val webPath: String?) {
    UNSUPPORTED(null, null),
    LOGOUT("logout", null),
    MESSAGES("messages", "messages"),
    VISITS("visits", "visits"),
    FUTURE_APPOINTMENT("futureappointment", "visits/upcoming"),
    PAST_APPOINTMENT("pastappointment", "visits/past"),
    ECHECKIN("echeckin", "visits/echeckin"),

    /** Scheduling an appointment; the other three are its workflows that a link's query picks. */
    WEB_SCHEDULE_APPOINTMENT("scheduling", "scheduling"),
    APPOINTMENT_TICKET_SCHEDULING("scheduling", "scheduling/ticket"),
    SCHEDULING_TICKETS("scheduling", "scheduling/tickets"),
    RESCHEDULING("scheduling", "scheduling/reschedule"),
    TEST_RESULTS("testresults", "testresults"),
    MEDICATIONS("medications", "medications"),
    HEALTH_SUMMARY("healthsummary", "healthsummary"),

    /** Parts of the health summary with pages of their own. */
    ALLERGIES("healthsummary", "allergies"),
    IMMUNIZATIONS("healthsummary", "immunizations"),
    HEALTH_ISSUES("healthsummary", "healthissues"),
    TRACK_MY_HEALTH("trackmyhealth", "trackmyhealth"),
    HEALTH_CONNECTIONS("trackmyhealth", "trackmyhealth/connections"),
    BILLING_SUMMARY("billingsummary", "billing"),
    GET_CUSTOMER_SERVICE("customerservice", "customerservice"),
    GET_BILLING_CUSTOMER_SERVICE("customerservice", "billing/customerservice"),
    DOCUMENT_HUB("documenthub", "documenthub"),
    MY_DOCUMENTS("mydocuments", "mydocuments"),

    /** A feature with no screen of its own here: the portal page that the link names. */
    GENERIC_MO_JUMP(null, null),
    EVISIT("evisit", "evisit"),
    SYMPTOM_CHECKER("symptomchecker", "symptomchecker"),

    /** Telling the clinic that the patient is on the way to an appointment. */
    ONMYWAY("onmyway", "OnMyWay"),
    ACCOUNT_SETTINGS("accountsettings", "accountsettings"),
    ACCOUNT_DEACTIVATION("accountdeactivation", "accountdeactivation"),
    PERSONAL_INFORMATION("personalinformation", "personalinformation"),
    COMMUNICATION_PREFERENCES("communicationpreferences", "communicationpreferences"),
    CHANGE_PASSWORD("changepassword", "changepassword"),

    /** Confirming the account's contact details, its email address or its mobile number, opened from account settings. */
    CONTACT_VERIFICATION("contactverification", "verification/contact"),
    EMAIL_VERIFICATION("emailverification", "verification/email"),
    MOBILE_VERIFICATION("mobileverification", "verification/mobile"),

    /** The problems of the patient's hospital stay, shown by the SDK's own screen. */
    PROBLEM_LIST("problemlist", null),

    /** The tasks of the patient's hospital stay, a portal page that the checklist component shows. */
    CHECKLIST("checklist", null),

    /** The app's language among the organization's, chosen on the SDK's own screen. */
    LANGUAGE_PICKER("languagepicker", null);

    /** Whether the feature needs sign-in, which this SDK provides. */
    fun isSecurityEnabled(): Boolean = true

    /** Whether the portal has a page for the feature. */
    fun isServerSupported(): Boolean = webPath != null

    /** Whether the server enables the feature for the signed-in account. */
    fun isFeatureEnabled(): Boolean {
        val access = WPUser.currentPerson?.featureInformation ?: return false
        return featureString != null && access.featureEnabled(featureString) && !access.featureDisabled(featureString)
    }

    /** The feature's title on its screens. */
    fun getName(context: Context): String = when (this) {
        ACCOUNT_SETTINGS -> context.getString(R.string.wp_account_settings_title)
        EVISIT -> CustomStrings.getString(context, CustomStrings.StringType.EVISIT_TITLE)
        else -> name
    }

    /** Tailors the intent of the feature's screen; no feature here needs more than its page. */
    fun modifyIntent(intent: Intent, context: Context) {}

    /**
     * The portal page of the feature for the patient, opened from account settings: account
     * settings reload when it closes.
     */
    fun getComponentIntent(context: Context, patientContext: PatientContext?): Intent {
        val args = MyChartWebArgs(WebSessionManager.getSessionUserContext() ?: UserContext(), patientContext, webPath.orEmpty(), emptyList(), null)
        return ComponentActivity.makeIntent(context,
            MyChartWebViewFragment.newInstance(args, AccountSettingsFragmentManager(), null, MyChartWebViewFragment.ButtonStyle.CLOSE))
    }

    companion object {
        /** The feature a deep-link feature string names (ignoring case), or UNSUPPORTED. */
        @JvmStatic
        fun fromFeatureString(feature: String): BaseFeatureType =
            MyChartActivityIdentifiers.fromFeatureString(feature)?.getBaseFeature() ?: UNSUPPORTED
    }
}
