package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.ui.util.withZipCodeValidation

/**
 * Same function type as SetInputValueLambda, but goes through withZipCodeValidation instead.
 */
object UpdateInputValueLambda : (InputWrapper, String) -> InputWrapper {
    override fun invoke(
        inputWrapper: InputWrapper,
        inputValue: String
    ): InputWrapper {
        return withZipCodeValidation(inputWrapper, inputValue)
    }
}
