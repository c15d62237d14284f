/*
 * Collects the view model's close events and hands each to a NavigateToMenuItemCollector bound to
 * the activity.
 */
package org.galmero.physicianfinder.ui

class NavigateToMenuItemJob(
    private val viewModel: MainActivityViewModel,
    private val activity: MainActivity
) {
    suspend fun collect() {
        viewModel.closeEvents
            .collect(NavigateToMenuItemCollector(activity))
    }
}
