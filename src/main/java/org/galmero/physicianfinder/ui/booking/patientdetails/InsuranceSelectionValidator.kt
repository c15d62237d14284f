/*
 * Accepts the insurance step only when three things hold: a choice exists, either as an index
 * above -1 or as a non-null carrier; plans have finished loading; and at least one plan is
 * present.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI
import org.galmero.physicianfinder.compose.uimodels.booking.InsurancePlanUI

/**
 * Validates insurance selection state.
 */
class InsuranceSelectionValidator {
    suspend fun validate(
        genderIndex: Int,
        selectedCarrier: InsuranceCarrierUI?,
        isLoading: Boolean,
        plans: List<InsurancePlanUI>
    ): Boolean {
        return (genderIndex > -1 || selectedCarrier != null)
            && !isLoading
            && plans.isNotEmpty()
    }
}
