/*
 * A function object that applies a new string to an input through withPhoneValidation and returns
 * the resulting wrapper.
 */
package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.ui.util.withPhoneValidation

object SetInputValueLambda : (InputWrapper, String) -> InputWrapper {
    override fun invoke(
        inputWrapper: InputWrapper,
        inputValue: String
    ): InputWrapper {
        return withPhoneValidation(inputWrapper, inputValue)
    }
}
