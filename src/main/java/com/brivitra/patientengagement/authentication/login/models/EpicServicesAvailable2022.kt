/*
 * Names single bits of a Long feature mask, and the companion's toEnumSet returns the entries
 * whose bits are on in a given mask.
 */
package com.brivitra.patientengagement.authentication.login.models

enum class EpicServicesAvailable2022(override val value: Long) : IFeatureBit {
    MO_TEST_RESULTS(1),
    H2GPP_WORKFLOW_UPDATE(2),
    ENCOUNTER_SUMMARY_PDF_DOWNLOAD(4),
    MO_EDUCATION_IP(8),
    APPOINTMENT_REQUESTS(16),
    H2G_COVID_VACCINE_SYNC(32),
    MSG_TYPE_SPECIFIC_SUBTOPICS(64),
    MO_COMMUNICATION_PREFERENCES(256),
    NEW_BDSD_QNR_SECURITY(512),
    ACCOUNT_DEACTIVATION(2048),
    FEATURE_LIBRARY(4096),
    ARRIVAL_EVENT_AUDIT(8192),
    FEATURE_USAGE_LOGGING(16384),
    MO_APPOINTMENT_ARRIVAL(32768),
    MO_PROVIDER_DETAILS(65536),
    /**
     * 131072 has no entry; like 128 and 1024 above, such a bit is skipped by toEnumSet.
     */
    TWO_FACTOR_INFO_FOR_LOGIN(262144),
    SELF_REPORTED_CLINICAL_UPDATES(524288);

    companion object : FeatureBit<EpicServicesAvailable2022>(EpicServicesAvailable2022.entries)
}
