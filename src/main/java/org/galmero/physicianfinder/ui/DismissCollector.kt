/*
 * Reacts to each emitted flag by finishing a pending booking navigation and clearing the loading
 * state.
 */
package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.FlowCollector

class DismissCollector(private val viewModel: BaseViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleValue(value)
    }

    fun handleValue(value: Boolean) {
        val flag = viewModel.navigationState.observeVisibility().value as Boolean
        if (flag) {
            viewModel.trackBookingCompleted()
            viewModel.navigationState.reset()
        }
        // Runs whether or not visibility was set, so loading is cleared on both paths.
        viewModel.loadingState.value = false
    }
}
