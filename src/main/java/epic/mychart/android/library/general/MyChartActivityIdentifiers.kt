package epic.mychart.android.library.general

import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.springboard.BaseFeatureType

/**
 * The portal activities that deep links name, by their feature string (epichttp://<feature>), and
 * the feature each opens.
 */
enum class MyChartActivityIdentifiers(private val value: String, private val baseFeature: BaseFeatureType) {
    /**
     * Its empty value is never matched, because fromFeatureString returns null for empty input
     * before scanning. This constant is only reached where code names it directly, and
     * getApiActivity turns it into WPAPIActivityIdentifier.Undefined.
     */
    UNSUPPORTED("", BaseFeatureType.UNSUPPORTED),
    LOGOUT("logout", BaseFeatureType.LOGOUT),
    MESSAGES("messages", BaseFeatureType.MESSAGES),
    /**
     * Message details open the same MESSAGES feature as the message list; only the string tells
     * the two apart.
     */
    MESSAGE_DETAILS("messagedetails", BaseFeatureType.MESSAGES),
    VISITS("visits", BaseFeatureType.VISITS),
    FUTURE_APPOINTMENT("futureappointment", BaseFeatureType.FUTURE_APPOINTMENT),
    /**
     * Starting a video visit opens FUTURE_APPOINTMENT, the same feature as futureappointment.
     */
    START_VIDEO_VISIT("startvideovisit", BaseFeatureType.FUTURE_APPOINTMENT),
    PAST_APPOINTMENT("pastappointment", BaseFeatureType.PAST_APPOINTMENT),
    /**
     * Appointment notes and admission notes both share PAST_APPOINTMENT with pastappointment.
     */
    PAST_APPOINTMENT_NOTES("pastappointmentnotes", BaseFeatureType.PAST_APPOINTMENT),
    PAST_ADMISSION_NOTES("pastadmissionnotes", BaseFeatureType.PAST_APPOINTMENT),
    ECHECKIN("echeckin", BaseFeatureType.ECHECKIN),
    SCHEDULING("scheduling", BaseFeatureType.WEB_SCHEDULE_APPOINTMENT),
    TEST_RESULTS("testresults", BaseFeatureType.TEST_RESULTS),
    MEDICATIONS("medications", BaseFeatureType.MEDICATIONS),
    HEALTH_SUMMARY("healthsummary", BaseFeatureType.HEALTH_SUMMARY),
    ALLERGIES("allergies", BaseFeatureType.ALLERGIES),
    IMMUNIZATIONS("immunizations", BaseFeatureType.IMMUNIZATIONS),
    HEALTH_ISSUES("healthissues", BaseFeatureType.HEALTH_ISSUES),
    TRACK_MY_HEALTH("trackmyhealth", BaseFeatureType.TRACK_MY_HEALTH),
    BILLING_SUMMARY("billingsummary", BaseFeatureType.BILLING_SUMMARY),
    CUSTOMER_SERVICE("customerservice", BaseFeatureType.GET_CUSTOMER_SERVICE),
    DOCUMENT_HUB("documenthub", BaseFeatureType.DOCUMENT_HUB),
    MY_DOCUMENTS("mydocuments", BaseFeatureType.MY_DOCUMENTS),
    EVISIT("evisit", BaseFeatureType.EVISIT),
    SYMPTOM_CHECKER("symptomchecker", BaseFeatureType.SYMPTOM_CHECKER),
    ON_MY_WAY("onmyway", BaseFeatureType.ONMYWAY),
    ACCOUNT_SETTINGS("accountsettings", BaseFeatureType.ACCOUNT_SETTINGS),
    /**
     * DeepLinkManager.getIntent lists these four features in ACCOUNT_SETTINGS_PAGES and opens
     * their portal page with an AccountSettingsFragmentManager.
     */
    ACCOUNT_DEACTIVATION("accountdeactivation", BaseFeatureType.ACCOUNT_DEACTIVATION),
    PERSONAL_INFORMATION("personalinformation", BaseFeatureType.PERSONAL_INFORMATION),
    COMMUNICATION_PREFERENCES("communicationpreferences", BaseFeatureType.COMMUNICATION_PREFERENCES),
    CHANGE_PASSWORD("changepassword", BaseFeatureType.CHANGE_PASSWORD),
    CONTACT_VERIFICATION("contactverification", BaseFeatureType.CONTACT_VERIFICATION),
    EMAIL_VERIFICATION("emailverification", BaseFeatureType.EMAIL_VERIFICATION),
    MOBILE_VERIFICATION("mobileverification", BaseFeatureType.MOBILE_VERIFICATION),
    /**
     * These three features are DeepLinkManager's OWN_SCREENS. They pass its support check without
     * a web path and open as SDK fragments, not as portal pages.
     */
    PROBLEM_LIST("problemlist", BaseFeatureType.PROBLEM_LIST),
    CHECKLIST("checklist", BaseFeatureType.CHECKLIST),
    LANGUAGE_PICKER("languagepicker", BaseFeatureType.LANGUAGE_PICKER),
    /** A linked organization's implants: a portal page of its own feature. */
    IMPLANTS("implants", BaseFeatureType.GENERIC_MO_JUMP);

    /**
     * This is the lowercase string that fromFeatureString matches and getApiActivity wraps. Values
     * must stay unique even ignoring case, since lookup returns the first match.
     */
    fun getFeatureString(): String = value

    fun getBaseFeature(): BaseFeatureType = baseFeature

    /** The activity of the public API that the link opens. */
    fun getApiActivity(deepLink: DeepLink): WPAPIActivityIdentifier =
        if (this == UNSUPPORTED) WPAPIActivityIdentifier.Undefined() else WPAPIActivityIdentifier(value)

    companion object {
        /** The activity the identifier names (ignoring case); null when it names none of these. */
        @JvmStatic
        fun fromValue(identifier: String?): MyChartActivityIdentifiers? = fromFeatureString(identifier)

        /** The activity of a deep link's feature string (ignoring case); null when it names none. */
        @JvmStatic
        fun fromFeatureString(feature: String?): MyChartActivityIdentifiers? =
            if (feature.isNullOrEmpty()) null else entries.firstOrNull { it.value.equals(feature, ignoreCase = true) }
    }
}
