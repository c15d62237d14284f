package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.Department

// Extension functions (reusable mappers)
fun Department.toDepartmentUI() = DepartmentUI(
    ids = idList.map { it.id },
    name = name,
    displayAddress = address.lines.joinToString(", "),
    displayLongAddress = "${address.street}, ${address.state.abbreviation} ${address.zip}",
    displayShortAddress = "${address.street}, ${address.state.abbreviation}",
    displayHighlightedShortAddress = "${address.lines.firstOrNull()}, ${address.street}, ${address.state.abbreviation}",
    isSelected = false
)
