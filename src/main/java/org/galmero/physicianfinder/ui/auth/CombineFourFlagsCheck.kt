/*
 * With firstPredicate true the result is firstFlag AND secondFlag; otherwise firstFlag drops out
 * and it is secondFlag AND secondPredicate, e.g. (false, true, false, true) gives true.
 */
package org.galmero.physicianfinder.ui.auth

internal suspend fun CombineFourFlagsCheck(firstFlag: Boolean, secondFlag: Boolean, firstPredicate: Boolean, secondPredicate: Boolean): Boolean {
    val combined = if (firstPredicate) {
        firstFlag && secondFlag
    } else {
        if (firstFlag) {
            firstFlag && secondFlag && secondPredicate
        } else {
            secondFlag && secondPredicate
        }
    }
    return combined
}
