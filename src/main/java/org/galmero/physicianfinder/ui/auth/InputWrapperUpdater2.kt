package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.ui.util.withNormalizedValue

/**
 * Leaves validate at its default in withNormalizedValue; InputWrapperUpdaterAlt passes false.
 */
internal object InputWrapperUpdater2 : (
    InputWrapper,
    String,
) -> InputWrapper {

    override fun invoke(inputWrapper: InputWrapper, inputValue: String):
        InputWrapper = inputWrapper.withNormalizedValue(inputValue)
}
