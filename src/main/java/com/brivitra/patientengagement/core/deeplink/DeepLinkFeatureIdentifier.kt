/*
 * Maps each deep-link feature to the lowercase string that its links carry. The string is private
 * and can be read only through getFeatureString.
 */
package com.brivitra.patientengagement.core.deeplink

/**
 * The features deep links name: epichttp://<featureString>.
 */
enum class DeepLinkFeatureIdentifier(private val featureString: String) {
    OPEN_URL("openurl"),
    VISITS("visits"),
    FUTURE_APPOINTMENT("futureappointment"),
    PAST_APPOINTMENT_NOTES("pastappointmentnotes"),
    PAST_ADMISSION_NOTES("pastadmissionnotes"),
    START_VIDEO_VISIT("startvideovisit"),
    ECHECKIN("echeckin"),
    MESSAGE_DETAILS("messagedetails"),
    ORG_SELECT("orgselect"),
    PERSONAL_INFORMATION("personalinformation"),
    COMMUNICATION_PREFERENCES("communicationpreferences"),
    CHANGE_PASSWORD("changepassword"),
    ACCOUNT_DEACTIVATION("accountdeactivation"),
    LANGUAGE_PICKER("languagepicker"),
    MANAGE_LINKED_DEVICES("managelinkeddevices"),
    TWO_FACTOR_OPT_IN_TOTP("twofactoroptintotp"),
    HEALTH_LINKS("healthlinks"),
    HEALTH_CONNECT_ONBOARDING("healthconnectonboarding");

    /**
     * Returns the constructor string as given, not the enum name: MESSAGE_DETAILS gives
     * "messagedetails".
     */
    fun getFeatureString(): String = featureString
}
