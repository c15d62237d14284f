/*
 * Validates raw form strings: first name, last name and phone must be non-empty, then zip, email
 * and phone must pass their format helpers. && short-circuits, so an empty phone never reaches the
 * phone format check.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import org.galmero.physicianfinder.compose.util.isValidPhone
import org.galmero.physicianfinder.ui.util.isValidEmail
import org.galmero.physicianfinder.ui.util.isZipCode

internal class RequiredFieldsValidator {
    suspend operator fun invoke(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        zip: String,
        email: String,
    ): Boolean = listOf(firstName, lastName, phoneNumber).all { it.isNotEmpty() } &&
        zip.isZipCode() &&
        email.isValidEmail() &&
        phoneNumber.isValidPhone()
}
