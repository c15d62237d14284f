/*
 * Navigates the activity's controller to walletAddPaymentMethod for each emitted Unit; while
 * navController is null the event is dropped.
 */
package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.R

class NavigateToDestinationCollector(
    private val activity: MainActivity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = navigateToDestination(value)

    private suspend fun navigateToDestination(value: Unit) {
        activity.navController?.navigate(R.id.walletAddPaymentMethod)
    }
}
