/*
 * Returns true only when both inputs hold blank values, e.g. "" and "  "; one non-blank input
 * gives false.
 */
package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.util.InputWrapper

internal suspend fun BlankInputsCheck(firstInput: InputWrapper, secondInput: InputWrapper): Boolean {
    val firstBlank = firstInput.value.isBlank()
    return firstBlank && secondInput.value.isBlank()
}
