/*
 * Returns true only when the visit reason is non-empty, both names are non-blank, and the phone,
 * zip, first-name and last-name wrappers all report valid without errors; && stops at the first
 * check that fails.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import org.galmero.physicianfinder.compose.util.InputWrapper

internal class InputWrappersValidator {
    suspend operator fun invoke(
        visitReason: String,
        enteredFirstName: InputWrapper,
        enteredLastName: InputWrapper,
        phoneInputWrapper: InputWrapper,
        zipCodeWrapper: InputWrapper,
    ): Boolean = visitReason.isNotEmpty() &&
        enteredFirstName.hasNonBlankValue() &&
        enteredLastName.hasNonBlankValue() &&
        phoneInputWrapper.isValidWithoutErrors() &&
        zipCodeWrapper.isValidWithoutErrors() &&
        enteredFirstName.isValidWithoutErrors() &&
        enteredLastName.isValidWithoutErrors()
}
