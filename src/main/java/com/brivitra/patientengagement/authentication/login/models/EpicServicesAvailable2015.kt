/*
 * Defines three feature flags as distinct single bits, 0x1, 0x2 and 0x4; the companion passes
 * every entry to FeatureBit.
 */
package com.brivitra.patientengagement.authentication.login.models

internal enum class EpicServicesAvailable2015(override val value: Long): IFeatureBit {
    MobileOptimizedWeb(0x00000001),
    CheckMessageReply(0x00000002),
    NonPatientBilling(0x00000004);
    companion object: FeatureBit<EpicServicesAvailable2015>(entries)
}
