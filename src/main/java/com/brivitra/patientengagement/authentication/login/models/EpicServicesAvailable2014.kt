/*
 * Defines six feature flags as distinct single bits, 0x1 through 0x20, so a Long mask can hold any
 * mix; the companion passes every entry to FeatureBit.
 */
package com.brivitra.patientengagement.authentication.login.models

internal enum class EpicServicesAvailable2014(override val value: Long): IFeatureBit {
    CustomFeatures(0x00000001),
    PatientEnteredFlowsheets(0x00000002),
    GetMedications(0x00000004),
    AutoWaitList(0x00000008),
    Insurance(0x00000010),
    GoogleFitMultiRow(0x00000020);
    companion object: FeatureBit<EpicServicesAvailable2014>(entries)
}
