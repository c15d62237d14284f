package org.galmero.physicianfinder.ui.home

import kotlinx.coroutines.flow.FlowCollector

class SpecialtyListCollector(
    private val vm: HomeViewModel,
) : FlowCollector<List<String>?> {
    override suspend fun emit(list: List<String>?) {
        // A null list is passed straight through, so recentSearches can hold null.
        vm.recentSearches.value = list
    }
}
