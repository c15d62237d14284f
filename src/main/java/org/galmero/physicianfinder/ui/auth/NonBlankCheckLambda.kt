/*
 * Checks that both inputs are valid without errors and that both name strings are non-blank, so a
 * null first name fails.
 */
package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.util.InputWrapper

class NonBlankCheckLambda {
    suspend fun createInputs(first: InputWrapper, second: InputWrapper, firstName: String?,lastName: String): Boolean {
        return when{
            !first.isValidWithoutErrors() -> false
            !second.isValidWithoutErrors() -> false
            firstName == null -> false
            firstName.isBlank() -> false
            lastName.isBlank() -> false
            else -> true
        }
    }
}
