/*
 * Defines one feature flag as bit 0x1; the companion passes all entries to FeatureBit.
 */
package com.brivitra.patientengagement.authentication.login.models

internal enum class EpicServicesAvailable2011(override val value: Long): IFeatureBit {
    TestResultDetailsWithAddenda(0x00000001);
    companion object: FeatureBit<EpicServicesAvailable2011>(entries)
}
