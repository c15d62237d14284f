package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.ui.util.withCheckedInput

/**
 * Same function type as SetInputValueLambda, but goes through withCheckedInput instead.
 */
object UpdateInputValueLambda : (InputWrapper, String) -> InputWrapper {
    override fun invoke(
        inputWrapper: InputWrapper,
        inputValue: String
    ): InputWrapper {
        return withCheckedInput(inputWrapper, inputValue)
    }
}
