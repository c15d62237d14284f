/*
 * Gives names to single bits of a Long feature mask, and the companion's toEnumSet returns the
 * entries whose bits appear in a given mask.
 */
package com.brivitra.patientengagement.authentication.login.models

enum class EpicServicesAvailable2018(override val value: Long) : IFeatureBit {
    LOGOUT(1),
    SENT_MESSAGES(2),
    MO_BILLING(4),
    COMMUNITY_MANAGE_EXTERNAL_ACCOUNTS(8),
    MYC3_NOTIFICATION_SETTINGS(16),
    ON_MY_WAY(32),
    MO_SYMPTOMCHECKER(64),
    RECENT_ENCOUNTER_ALERT(128),
    MO_LETTERS(256),
    WEB_ONLY_ALERT_JUMP(512),
    TREATMENT_TEAM(1024),
    /**
     * Neither 2048 nor 8192 has an entry, so those bits decode to nothing.
     */
    EDUCATION(4096),
    HAPPENING_SOON(16384),
    NEW_EMAIL_VALIDATE_API(32768),
    PHARMACY_FILTERING(65536),
    ENCOUNTER_PROBLEM_LIST(131072),
    NPP_MOBILE_OPTIMIZED_JUMP(262144),
    ENCOUNTERSPECIFIC_MEDICATIONS(524288),
    /**
     * From here values are written as shifts: 1L shl 20 is 1048576, the bit just above 524288, and
     * the 1L makes the shift a Long as the constructor needs.
     */
    ENABLE_SECONDARY_LOGIN_WITHOUT_PASSWORD(1L shl 20),
    XORG_TELEHEALTH(1L shl 21),
    MO_HAPPYTOGETHER(1L shl 22),
    MO_PREMIUM_BILLING(1L shl 23),
    MO_DIRECT_URL(1L shl 24),
    MYCVC_TIMEZONE_CUSTOMIZATION(1L shl 25);

    companion object : FeatureBit<EpicServicesAvailable2018>(EpicServicesAvailable2018.entries)
}
