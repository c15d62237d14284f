package epic.mychart.android.library.springboard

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
    TEST_RESULTS("testresults", "testresults"),
    MEDICATIONS("medications", "medications"),
    HEALTH_SUMMARY("healthsummary", "healthsummary"),
    BILLING_SUMMARY("billingsummary", "billing"),
    EVISIT("evisit", "evisit"),
    ACCOUNT_SETTINGS("accountsettings", "accountsettings");

    companion object {
        /** The feature a deep-link feature string names (ignoring case), or UNSUPPORTED. */
        @JvmStatic
        fun fromFeatureString(feature: String): BaseFeatureType =
            entries.firstOrNull { it.featureString.equals(feature, ignoreCase = true) } ?: UNSUPPORTED
    }
}
