/*
 * Combines two inputs' error-free validity with an outside flag into one boolean, and all three
 * must hold.
 */
package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.util.InputWrapper

class AllValidLambda{
    suspend fun combine(
        nameValid: InputWrapper,
        zipValid: InputWrapper,
        isReal: Boolean,
    ): Boolean {
        return nameValid.isValidWithoutErrors() &&
                zipValid.isValidWithoutErrors() &&
                isReal

    }

}
