/*
 * On each emitted Unit, chooses one close action based on which actions the current destination
 * can reach, then navigates with it.
 */
package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.util.canNavigateTo

/**
 * Picks the close action that matches the current destination.
 */
class NavigateToMenuItemCollector(
    private val activity: MainActivity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = navigateToMenuItem(value)

    private suspend fun navigateToMenuItem(value: Unit) {
        val navController = activity.navController
        // Without a controller the event is dropped and nothing navigates.
        if (navController != null) {
            navController.navigate(
                when {
                    navController.canNavigateTo(R.id.closeSignUPFlow) -> R.id.cleanUpComplete
                    navController.canNavigateTo(R.id.closeLocationCity) -> R.id.close
                    else -> R.id.closeCleanUp
                }
            )
        }
    }
}
