/*
 * Collects the view model's Epic navigation events, passing each payload to an
 * EpicNavigationCollector bound to the activity.
 */
package org.galmero.physicianfinder.ui

internal class EpicNavigationJob(
    private val viewModel: MainActivityViewModel,
    private val activity: MainActivity
) {
    suspend fun collect() {
        viewModel.epicNavigationEvents
            .collect(EpicNavigationCollector(activity))
    }
}
