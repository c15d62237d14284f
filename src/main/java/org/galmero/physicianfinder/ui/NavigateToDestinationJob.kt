/*
 * Collects the view model's cancel events and hands each to a NavigateToDestinationCollector, so
 * every cancel opens walletAddPaymentMethod.
 */
package org.galmero.physicianfinder.ui

internal class NavigateToDestinationJob(
    private val viewModel: MainActivityViewModel,
    private val activity: MainActivity
) {
    suspend fun collect() {
        viewModel.cancelEvents
            .collect(NavigateToDestinationCollector(activity))
    }
}
