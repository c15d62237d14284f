package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.ui.util.withNormalizedValue

/**
 * Same as InputWrapperUpdater2, except withNormalizedValue gets validate = false.
 */
internal object InputWrapperUpdaterAlt : (InputWrapper, String) -> InputWrapper {
    override fun invoke(inputWrapper: InputWrapper, inputValue: String):
        InputWrapper = inputWrapper.withNormalizedValue(inputValue, validate = false)
}
