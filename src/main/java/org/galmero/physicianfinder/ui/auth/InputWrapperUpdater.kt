package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.ui.util.withValidation

/**
 * Stateless singleton, so one instance can be shared. It returns whatever withValidation produces for
 * the new value.
 */
internal object InputWrapperUpdater : (InputWrapper, String) -> InputWrapper {
    override fun invoke(inputWrapper: InputWrapper, inputValue: String): InputWrapper {
        return withValidation(inputWrapper, inputValue)
    }
}
