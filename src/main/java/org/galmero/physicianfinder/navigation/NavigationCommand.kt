/*
 * Wraps a navigation request as a value and carries it out on a NavController. In navigate, each
 * subtype maps to one navigate, navigateUp or popBackStack call. NavigationCommandObserver applies
 * commands as they arrive.
 */
package org.galmero.physicianfinder.navigation

import android.os.Bundle
import androidx.annotation.AnyRes
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

sealed class NavigationCommand {
    data class Directions(val directions: NavDirections) : NavigationCommand()
    data class Action(@AnyRes val destinationId: Int) : NavigationCommand()
    data class ActionWithBundle(@AnyRes val destinationId: Int, val bundle: Bundle) : NavigationCommand()
    object NavigateUp : NavigationCommand()

    /**
     * Invokes Navigation Pop Backstacks
     * @param destinationId - Destination id for the `popUpTo`; -1 pops the current entry
     * @param inclusive - Indicates the Pop should be `Inclusive`
     */
    data class Back(@IdRes val destinationId: Int = -1, val inclusive: Boolean = false) : NavigationCommand()

    companion object

    fun navigate(navController: NavController) {
        when (this) {
            is Directions -> navController.navigate(directions)
            is Action -> navController.navigate(destinationId)
            is ActionWithBundle -> navController.navigate(destinationId, bundle)
            // NavigateUp is an object, so this branch matches it by equality rather than by type
            // check.
            NavigateUp -> navController.navigateUp()
            is Back -> {
                // -1 means no target, so only the top entry is popped. Any other id pops back to
                // that destination, and also removes it when inclusive is true.
                if (destinationId == -1) {
                    navController.popBackStack()
                } else {
                    navController.popBackStack(destinationId, inclusive)
                }
            }
        }
    }
}
