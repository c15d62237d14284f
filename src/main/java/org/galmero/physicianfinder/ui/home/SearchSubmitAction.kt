package org.galmero.physicianfinder.ui.home

import kotlinx.coroutines.CoroutineScope

class SearchSubmitAction(
    private val query: String,
    private val vm: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Newlines become spaces so the saved search and the navigation argument get the same
        // single-line string.
        val sanitized = query.replace('\n', ' ')
        vm.searchHistory.saveSearch(sanitized)
        vm.navigate(HomeFragmentDirections.actionHomeFragmentToSearchFragment(sanitized))
    }
}
