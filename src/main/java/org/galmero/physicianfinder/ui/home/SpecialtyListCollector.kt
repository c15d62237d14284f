package org.galmero.physicianfinder.ui.home

import kotlinx.coroutines.flow.FlowCollector

class SpecialtyListCollector(
    private val vm: HomeViewModel,
) : FlowCollector<List<String>?> {
    override suspend fun emit(list: List<String>?) {
        // A null list clears the recent searches.
        vm.recentSearches.value = list.orEmpty()
    }
}
