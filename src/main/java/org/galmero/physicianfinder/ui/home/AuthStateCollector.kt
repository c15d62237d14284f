package org.galmero.physicianfinder.ui.home

import kotlinx.coroutines.flow.FlowCollector

class AuthStateCollector(
    private val vm: HomeViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only true refreshes the home screen; false emissions do nothing and never undo it.
        if (value) vm.refresh()
    }
}
