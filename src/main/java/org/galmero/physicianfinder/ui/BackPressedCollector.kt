/*
 * Turns each Unit emitted by a flow into a back press sent through the activity's
 * OnBackPressedDispatcher.
 */
package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.FlowCollector

class BackPressedCollector(
    private val activity: MainActivity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = onBackPressed(value)

    private suspend fun onBackPressed(backPressed: Unit) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
