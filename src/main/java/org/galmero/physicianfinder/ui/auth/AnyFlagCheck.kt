/*
 * Suspending helper that returns true when at least one flag is set.
 */
package org.galmero.physicianfinder.ui.auth

internal suspend fun AnyFlagCheck(firstFlag: Boolean, secondFlag: Boolean): Boolean {
    return firstFlag || secondFlag
}
