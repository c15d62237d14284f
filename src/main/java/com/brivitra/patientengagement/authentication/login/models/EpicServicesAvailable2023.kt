/*
 * Names five bits of a Long feature mask in hex (0x10 is 16, 0x10000 is 65536), and the companion
 * decodes a mask into an EnumSet of them.
 */
package com.brivitra.patientengagement.authentication.login.models

enum class EpicServicesAvailable2023(override val value: Long) : IFeatureBit {
    MO_APPOINTMENT_TICKET_DECLINE(0x10),
    BDSD_MO_TEST_RESULTS(0x40),
    PERSONAL_NOTES(0x100),
    MO_PROVIDER_FINDER(0x200),
    NPP_FDI_LINK(0x10000);

    companion object : FeatureBit<EpicServicesAvailable2023>(EpicServicesAvailable2023.entries)
}
