package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.util.InputWrapper

class ValidInputsLambda{
    suspend fun isValid(first: InputWrapper, second: InputWrapper, third: InputWrapper): Boolean {
        return when {
            // first and third are required, so a blank value fails before validation runs.
            !listOf(first, third).all { it.hasNonBlankValue() } ->
                false

            !first.isValidWithoutErrors() || !third.isValidWithoutErrors() ->
                false

            // The second input is optional: it only has to be valid once filled in
            else -> (if (second.value.isBlank()) null else second)
                ?.takeUnless { it.isValidWithoutErrors() } == null
        }

    }
}
