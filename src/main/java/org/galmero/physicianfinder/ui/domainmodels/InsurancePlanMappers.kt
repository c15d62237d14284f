package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.booking.InsurancePlanUI
import org.galmero.physicianfinder.data.model.schedulingapi.InsurancePlan

// Extension functions (reusable mappers)
@Suppress("unused")
fun InsurancePlan.toInsurancePlanUI() = InsurancePlanUI(
    id = id,
    insuranceCarrier = insuranceCarrier,
    insuranceCarrierId = insuranceCarrierId,
    name = name
)
