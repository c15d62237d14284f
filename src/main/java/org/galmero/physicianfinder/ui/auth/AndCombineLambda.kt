/*
 * Returns true only when both the validity and isReal flags hold.
 */
package org.galmero.physicianfinder.ui.auth

class AndCombineLambda{
    suspend fun combine(
        isValid: Boolean,
        isReal: Boolean,
    ): Boolean {
        return isValid && isReal
    }
}
