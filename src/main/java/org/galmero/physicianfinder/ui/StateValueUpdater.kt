/*
 * Records the last value and pushes it into the view model's loading state.
 */
package org.galmero.physicianfinder.ui

class StateValueUpdater(private val viewModel: BaseViewModel) {
    var flag: Boolean = false

    suspend fun runWithValue(value: Boolean) {
        flag = value
        viewModel.loadingState.value = flag
    }
}
