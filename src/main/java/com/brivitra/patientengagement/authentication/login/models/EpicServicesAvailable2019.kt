/*
 * Names single bits of a Long feature mask, some in mixed case, and the companion turns a mask
 * into an EnumSet of the entries present.
 */
package com.brivitra.patientengagement.authentication.login.models

enum class EpicServicesAvailable2019(override val value: Long) : IFeatureBit {
    SCREENINGS(1),
    HomePage(2),
    TwoFactorOptIn(4),
    MO_MY_DOCUMENTS(8),
    MO_MEDICATIONS(16),
    HMScheduling(32),
    CUSTOMER_SERVICE_MESSAGES(64),
    PANEL_APPOINTMENTS(128),
    PATIENT_CREATED_TASK(256),
    PushNotificationDeepLink(512),
    TODO_PROGRESS(1024),
    NewCommunityConnectionAlert(2048),
    H2GActions(4096),
    MYC3_TASK_TYPE_NOTIFICATIONS(8192),
    H2GPPR2D2(16384),
    UPCOMING_ED_VISITS(65536),
    /**
     * TREATMENT_TEAM also exists in EpicServicesAvailable2018 with value 1024, but each enum is
     * decoded from its own mask, so the two never clash.
     */
    TREATMENT_TEAM(131072),
    GENERIC_MO_JUMP(262144),
    PAST_ADMISSIONS(524288),
    H2GAffiliateBranding(1048576),
    H2GPP_ASYN_LOADING(2097152),
    /**
     * 1L shl 22 is 4194304, the bit after 2097152.
     */
    UseHomePage(1L shl 22);

    companion object : FeatureBit<EpicServicesAvailable2019>(EpicServicesAvailable2019.entries)
}
