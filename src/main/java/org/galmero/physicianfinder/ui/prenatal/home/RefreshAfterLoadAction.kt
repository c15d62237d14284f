package org.galmero.physicianfinder.ui.prenatal.home

import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository

/**
 * Coroutine body: loads the data, then clears the lists and refreshes the content
 */
class RefreshAfterLoadAction(private val viewModel: PrenatalHomeViewModel) {
    suspend operator fun invoke() {
        val dataManager: UserAccomplishmentRepository = viewModel.dataManager
        // Lists are cleared and refreshed only after refresh() returns; if it throws, neither step
        // runs.
        dataManager.refresh()
        viewModel.clearLists()
        viewModel.refreshPrenatalContent()
    }
}
