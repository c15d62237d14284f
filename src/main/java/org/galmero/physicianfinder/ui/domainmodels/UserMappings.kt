/*
 * Converts user data between the identity response, the UI model, the booking patient form and the
 * update request. A response becomes a UserUI with empty-string and false defaults. That UserUI
 * then feeds either PatientInfoUI for booking or UpdateUserRequest for saving, where empty strings
 * turn back into null.
 */
package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.data.model.idp.Names
import org.galmero.physicianfinder.data.model.idp.UpdateUserRequest
import org.galmero.physicianfinder.data.model.idp.UserResponse
import org.galmero.physicianfinder.data.repository.getSortOptionLabels
import org.galmero.physicianfinder.ui.util.toMillis

/**
 * genderIndex is the position of gender in the list from getSortOptionLabels, so a value that is
 * not in that list gives -1. birthDateInstantMs is null only when dateOfBirth is null.
 */
internal fun UserUI.toPatientInfoUI(): PatientInfoUI {
    // The unnamed -1, null and "" arguments are matched by position. This works only while every
    // named argument before them sits in its declared slot. Reordering these arguments, or the
    // PatientInfoUI parameters, shifts the values into the wrong fields or stops the call from
    // compiling.
    return PatientInfoUI(
        birthDateInstantMs = this.dateOfBirth?.let { it.toMillis()},
        email = this.email ?: "",
        firstName = this.firstName ?: "",
        genderIndex = getSortOptionLabels().indexOf(this.gender),
        -1,
        null,
        -1,
        null,
        lastName = this.lastName?: "",
        middleName = this.middleName ?: "",
        phoneNumber = this.primaryPhone ?: "",
        "",
        zipCode = this.address?.zipCode ?: ""
    )
}

/**
 * Each string goes through ifEmpty, so both null and "" are sent as null. For example, a UserUI
 * built by toUserUI with a missing middle name, which holds "", sends middle as null. The address
 * is converted by toAddress without this step.
 */
internal fun UserUI.toUpdateUserRequest(): UpdateUserRequest {
    // Names is always built, even when all three of its parts end up null.
    return UpdateUserRequest(
        name = Names(
            first = firstName?.ifEmpty { null },
            middle = middleName?.ifEmpty { null },
            last = lastName?.ifEmpty { null }
        ),
        email = email?.ifEmpty { null },
        username = username?.ifEmpty { null },
        address = address?.toAddress(),
        dateOfBirth = dateOfBirth?.ifEmpty { null },
        gender = gender?.ifEmpty { null },
        primaryPhone = primaryPhone?.ifEmpty { null },
        mobilePhone = mobilePhone?.ifEmpty { null },
        carrier = carrier?.ifEmpty { null },
        plan = plan?.ifEmpty { null },
        galmeroEmail = galmeroEmail?.ifEmpty { null },
        persistentId = persistentId?.ifEmpty { null },
        myChartID = myChartID?.ifEmpty { null }
    )
}

/**
 * email falls back to username when it is missing. Phones keep only their digits, so "(555)
 * 123-4567" becomes "5551234567". Other missing strings become "" and missing flags become false,
 * but galmeroEmail, persistentId and myChartID stay nullable.
 */
internal fun UserResponse.toUserUI(): UserUI {
    // links and address stay null when missing instead of getting defaults, and password takes
    // only its nested value.
    return UserUI(
        links = this.links?.toLinksUI(),
        id = this.id ?: "",
        environmentId = this.environment?.id ?: "",
        accountCanAuthenticate = this.account?.canAuthenticate ?: false,
        accountStatus = this.account?.status ?: "",
        email = this.email ?: this.username ?: "",
        galmeroEmail = this.galmeroEmail,
        persistentId = this.persistentId,
        myChartID = this.myChartID,
        username = this.username ?: "",
        password = this.password?.value ?: "",
        populationId = this.population?.id ?: "",
        identityProviderType = this.identityProvider?.type ?: "",
        lifecycleStatus = this.lifecycle?.status ?: "",
        firstName = this.name?.first ?: "",
        middleName = this.name?.middle ?: "",
        lastName = this.name?.last ?: "",
        address = this.address?.toAddressUI(),
        dateOfBirth = this.dateOfBirth ?: "",
        gender = this.gender ?: "",
        primaryPhone = this.primaryPhone?.filter { it.isDigit() } ?: "",
        mobilePhone = this.mobilePhone?.filter { it.isDigit() } ?: "",
        carrier = this.carrier ?: "",
        plan = this.plan ?: "",
        createdAt = this.createdAt ?: "",
        updatedAt = this.updatedAt ?: "",
        enabled = this.enabled ?: false,
        mfaEnabled = this.mfaEnabled ?: false,
        verifyStatus = this.verifyStatus ?: "",
    )
}
