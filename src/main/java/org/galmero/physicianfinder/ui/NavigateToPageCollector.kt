/*
 * Navigates the activity's controller to locationFinder for each emitted Unit; when navController
 * is null the event is ignored.
 */
package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.R

class NavigateToPageCollector(
    private val activity: MainActivity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = navigateToPage(value)

    private suspend fun navigateToPage(value: Unit) {
        val navController = activity.navController
        navController?.navigate(R.id.locationFinder)
    }
}
