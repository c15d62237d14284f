package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.ui.util.TextUtils2

/**
 * Stateless singleton, so one instance can be shared. It returns whatever updateInput produces for
 * the new value.
 */
internal object InputWrapperUpdater : (InputWrapper, String) -> InputWrapper {
    override fun invoke(inputWrapper: InputWrapper, inputValue: String): InputWrapper {
        return TextUtils2.updateInput(inputWrapper, inputValue)
    }
}
