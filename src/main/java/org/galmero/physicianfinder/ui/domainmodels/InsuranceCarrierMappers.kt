package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierGroup
import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI
import org.galmero.physicianfinder.data.model.schedulingapi.InsuranceCarrier

// Extension functions (reusable mappers)
// The carrier type is used as the index of the group; an invalid index maps to Other.
fun InsuranceCarrier.toInsuranceCarrierGroup(): InsuranceCarrierGroup = try {
    // type is used as a zero-based index. For example, a negative type, or a type of 99 with fewer
    // entries, throws and falls back to Other.
    InsuranceCarrierGroup.entries[type]
} catch (ex: Exception) {
    InsuranceCarrierGroup.Other
}

@Suppress("unused")
fun InsuranceCarrier.toInsuranceCarrierUI() = InsuranceCarrierUI(
    id = id,
    isCommercial = isCommercial,
    name = name,
    type = type,
    group = this.toInsuranceCarrierGroup()
)
