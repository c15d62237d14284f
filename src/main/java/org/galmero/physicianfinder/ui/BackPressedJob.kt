/*
 * Collects the view model's back events and hands each one to a BackPressedCollector bound to the
 * activity.
 */
package org.galmero.physicianfinder.ui

internal class BackPressedJob(
    private val viewModel: MainActivityViewModel,
    private val activity: MainActivity
) {
    suspend fun collect() {
        viewModel.backEvents
            .collect(BackPressedCollector(activity))
    }
}
