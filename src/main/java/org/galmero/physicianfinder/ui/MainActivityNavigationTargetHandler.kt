/*
 * Hands each navigation target the activity, so the target performs its own navigation.
 */
package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.navigation.NavigationTarget

internal class MainActivityNavigationTargetHandler(private val activity: MainActivity) {
    suspend fun emitTarget(value : NavigationTarget) {
        value.navigate(activity)
    }
}
