/*
 * Names single bits of a Long feature mask, and the companion decodes a mask into an EnumSet of
 * the entries whose bits are set.
 */
package com.brivitra.patientengagement.authentication.login.models

enum class EpicServicesAvailable2021(override val value: Long) : IFeatureBit {
    TO_DO_PATIENT_CREATED_TASK_SECURITY_POINTS(1),
    UPCOMING_ORDERS(8),
    HP_REMOVE_FUN_ICONS(16),
    HOW_TO_VIDEOS(32),
    MO_PERSONAL_INFORMATION(64),
    MO_TO_DO(256),
    MO_IMMUNIZATIONS(512),
    MO_EDUCATION(1024),
    COVID_PDF(2048),
    PRELOGIN_COVID_STATUS(4096),
    EMMI_EDUCATION(8192),
    COVID_REGISTRY_QUERY(32768),
    HOME_PAGE_MENU_AUDIT(65536),
    APPLE_WATCH_SNOWFLAKE(131072),
    COVID_VACCINE_RECONCILIATION(262144),
    /**
     * Neither 524288 nor 2097152 has an entry, so those bits decode to nothing.
     */
    COVID_TEST_RESULTS(1048576),
    COVID_CREDENTIALS_HOW_TO_VIDEO(4194304),
    /**
     * 8388608 is 1 shl 23, the highest bit named here.
     */
    COVID_STATUS_ALWAYS_ON(8388608);

    companion object : FeatureBit<EpicServicesAvailable2021>(EpicServicesAvailable2021.entries)
}
