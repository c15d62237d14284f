/*
 * Names single bits of one Long feature mask, and the companion decodes a mask into an EnumSet of
 * the entries whose bits are on.
 */
package com.brivitra.patientengagement.authentication.login.models

enum class EpicServicesAvailable2016(override val value: Long) : IFeatureBit {
    PUSH_NOTIFICATIONS(1),
    CLINICAL_INFO(2),
    PREFERENCES_EDIT(4),
    ALERTS(8),
    SPLIT_MESSAGES(16),
    TEST_RESULTS_LIST(32),
    PROVIDER_PHOTOS(256),
    GET_PREFERENCES(512),
    PATIENT_FRIENDLY_NAME(1024);


    companion object : FeatureBit<EpicServicesAvailable2016>(EpicServicesAvailable2016.entries)
}
