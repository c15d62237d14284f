package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.ContactNumbersUI
import org.galmero.physicianfinder.data.model.getlocation.ContactNumbers

// Extension functions (reusable mappers)
fun ContactNumbers.toContactNumbersUI() = ContactNumbersUI(
    fax = fax,
    phone = phone
)
