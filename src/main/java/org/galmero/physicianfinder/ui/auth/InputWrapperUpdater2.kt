package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.ui.util.withNormalizedValue

/**
 * Validates the value as withNormalizedValue does; InputWrapperUpdaterAlt does not validate.
 */
internal object InputWrapperUpdater2 : (
    InputWrapper,
    String,
) -> InputWrapper {

    override fun invoke(inputWrapper: InputWrapper, inputValue: String):
        InputWrapper = withNormalizedValue(inputWrapper, inputValue)
}
