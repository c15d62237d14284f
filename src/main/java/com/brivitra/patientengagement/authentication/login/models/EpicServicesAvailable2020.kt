/*
 * Names the bits of one Long feature mask, and the companion turns a mask into an EnumSet of the
 * entries present in it.
 */
package com.brivitra.patientengagement.authentication.login.models

enum class EpicServicesAvailable2020(override val value: Long) : IFeatureBit {
    MO_MESSAGES(1),
    MO_SHORTCUT_PERSONALIZATION(2),
    EXPLORE_MORE_AUDITING(4),
    COVID_STATUS(8),
    MO_CONTACT_VERIFICATION(16),
    MO_TO_DO_CHANGE_DETAILS(32),
    /**
     * 64 and 256 have no entry, so those bits are ignored on decode.
     */
    BRANDING_PATHS_LOOKUP(128),
    TO_DO_PERSISTENT_QUESTIONNAIRES(512);


    companion object : FeatureBit<EpicServicesAvailable2020>(EpicServicesAvailable2020.entries)
}
