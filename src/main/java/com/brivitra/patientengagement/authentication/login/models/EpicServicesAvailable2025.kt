/*
 * Names three bits of a Long feature mask, 0x2000 being 8192, which the companion decodes into an
 * EnumSet.
 */
package com.brivitra.patientengagement.authentication.login.models

enum class EpicServicesAvailable2025(override val value: Long) : IFeatureBit {
    MYCHART_EPIC_FUN_FACTS(0x1),
    MYCHART_PREVIEW_FEATURES(0x8),
    ORGAN_DONOR(0x2000);

    companion object : FeatureBit<EpicServicesAvailable2025>(EpicServicesAvailable2025.entries)
}
