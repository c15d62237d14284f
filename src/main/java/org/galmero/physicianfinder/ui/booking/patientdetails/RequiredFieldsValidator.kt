package org.galmero.physicianfinder.ui.booking.patientdetails

import org.galmero.physicianfinder.compose.util.InputValidation
import org.galmero.physicianfinder.ui.util.TextUtils2

internal class RequiredFieldsValidator {
    /**
     * Phone must be non-empty and also pass the format check. Zip and email get no separate
     * emptiness check; their validators decide.
     */
    suspend operator fun invoke(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        zip: String,
        email: String,
    ): Boolean = listOf(firstName, lastName, phoneNumber).all { it.isNotEmpty() } &&
        TextUtils2.isZipCode(zip) &&
        TextUtils2.isValidEmail(email) &&
        InputValidation.isValidPhone(phoneNumber)
}
