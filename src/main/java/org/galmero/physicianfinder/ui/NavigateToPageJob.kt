/*
 * Collects the view model's dismiss events, sending each one to a NavigateToPageCollector, which
 * opens locationFinder.
 */
package org.galmero.physicianfinder.ui

internal class NavigateToPageJob(
    private val viewModel: MainActivityViewModel,
    private val activity: MainActivity
) {
    suspend fun collect() {
        viewModel.dismissEvents
            .collect(NavigateToPageCollector(activity))
    }
}
