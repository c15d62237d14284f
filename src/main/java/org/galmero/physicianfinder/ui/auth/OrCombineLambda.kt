/*
 * Returns true when either the email or the password flag reports an error.
 */
package org.galmero.physicianfinder.ui.auth

class OrCombineLambda{
    suspend fun combine(
        emailHasError: Boolean,
        passwordHasError: Boolean,
    ): Boolean {
        return emailHasError ||
                passwordHasError
    }
}
