/*
 * Collects pending actions and runs each one in its own view-model coroutine; null actions are
 * skipped.
 */
package org.galmero.physicianfinder.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class MainActivityPendingActionsCollector(
    private val viewModel: MainActivityViewModel
) {
    suspend fun run() {
        viewModel.pendingActions.collect { action ->
            viewModel.viewModelScope.launch {
                action?.invoke()
            }
        }
    }
}
