package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.ui.util.withPhoneValidation

/**
 * Validates the value as withPhoneValidation does; UnvalidatedInputWrapperUpdater does not validate.
 */
internal object PhoneInputWrapperUpdater : (
    InputWrapper,
    String,
) -> InputWrapper {

    override fun invoke(inputWrapper: InputWrapper, inputValue: String):
        InputWrapper = withPhoneValidation(inputWrapper, inputValue)
}
