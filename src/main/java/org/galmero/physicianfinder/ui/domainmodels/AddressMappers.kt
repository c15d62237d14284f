/*
 * Converts between the data-layer Address and Links models and their UI versions. Going to the UI,
 * null fields become empty strings; going back, empty strings become null. So a missing field
 * stays missing after a round trip, but a field that held "" comes back as null. Links are reduced
 * to one href string each.
 */
package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.auth.AddressUI
import org.galmero.physicianfinder.compose.uimodels.auth.LinksUI
import org.galmero.physicianfinder.data.model.idp.Address
import org.galmero.physicianfinder.data.model.idp.Links

// Extension functions (reusable mappers)
fun AddressUI.toAddress(): Address {
    // A field such as city = "" is sent as null, while " " is kept because ifEmpty only checks for
    // length zero.
    return Address(
        streetAddress = streetAddress.ifEmpty { null },
        city = city.ifEmpty { null },
        stateAbbreviation = stateAbbreviation.ifEmpty { null },
        zipCode = zipCode.ifEmpty { null },
        countryCode = countryCode.ifEmpty { null }
    )
}
fun Address.toAddressUI(): AddressUI {
    return AddressUI(
        streetAddress = streetAddress ?: "",
        city = city ?: "",
        stateAbbreviation = stateAbbreviation ?: "",
        zipCode = zipCode ?: "",
        countryCode = countryCode ?: ""

    )
}

/**
 * A link that is null, or whose href is null, becomes "".
 */
fun Links.toLinksUI(): LinksUI {
    return LinksUI(
        self = self?.href ?: "",
        environment = environment?.href ?: "",
        population = population?.href ?: "",
        devices = devices?.href ?: "",
        roleAssignments = roleAssignments?.href ?: "",
        password = password?.href ?: "",
        passwordReset = passwordReset?.href ?: "",
        passwordSet = passwordSet?.href ?: "",
        passwordCheck = passwordCheck?.href ?: "",
        passwordRecover = passwordRecover?.href ?: "",
        linkedAccounts = linkedAccounts?.href ?: "",
        accountSendVerificationCode = accountSendVerificationCode?.href ?: "",
        memberOfGroups = memberOfGroups?.href ?: ""
    )
}
