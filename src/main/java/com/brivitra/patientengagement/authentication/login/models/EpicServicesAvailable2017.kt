/*
 * Maps each bit of a Long feature mask to a named entry, and the companion decodes a whole mask
 * into an EnumSet of the entries that are set.
 */
package com.brivitra.patientengagement.authentication.login.models

enum class EpicServicesAvailable2017(override val value: Long) : IFeatureBit {
    MESSAGE_VIEWERS(2),
    GEOLOCATION_SIGNIN(4),
    VISIT_GUIDE(8),
    APPOINTMENT_FDI_LINKS(16),
    HAPPY_TOGETHER(32),
    PASSWORD_SERVICES(64),
    EXTERNALBILLINGPAGE(128),
    CARETEAM_SCHEDULING(256),
    PATIENT_ESTIMATES(512),
    /**
     * 1024 has no entry, nor does 1, so those bits in a mask are dropped when decoding.
     */
    MARK_HMTOPIC_COMPLETE(2048),
    MED_LEVEL_COMMENTS(4096),
    MYC3_PERSONALIZATION(8192),
    TODO(16384),
    EVISIT(32768),
    CAMPAIGNS(65536),
    SHARE_EVERYWHERE(131072),
    GOOGLE_FIT(262144),
    TICKET_SCHEDULING(524288);

    companion object : FeatureBit<EpicServicesAvailable2017>(EpicServicesAvailable2017.entries)
}
