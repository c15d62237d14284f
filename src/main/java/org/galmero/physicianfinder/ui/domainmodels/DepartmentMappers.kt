package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.Department

// Extension functions (reusable mappers)
fun Department.toDepartmentUI() = DepartmentUI(
    idList = idList.map { it.id },
    name = name,
    displayAddressLine1 = address.streetAddress.joinToString(", "),
    cityState = "${address.city}, ${address.state.abbreviation} ${address.postalCode}",
    shortDisplayAddress = "${address.city}, ${address.state.abbreviation}",
    displayAddressLine2 = "${address.streetAddress.firstOrNull()}, ${address.city}, ${address.state.abbreviation}",
    isVirtualCareLocation = false
)
