package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.util.InputWrapper

/**
 * Same as PhoneInputWrapperUpdater, except the value is taken without validation.
 */
internal object UnvalidatedInputWrapperUpdater : (InputWrapper, String) -> InputWrapper {
    override fun invoke(inputWrapper: InputWrapper, inputValue: String):
        InputWrapper = inputWrapper.copy(value = inputValue)
}
