/*
 * Keeps general and wayfinding recent searches in a preference store and mirrors each list into a
 * StateFlow. Construction starts both loads on the injected scope, so the flows read empty until
 * those finish. Each save or clear writes the store and then reloads, so a flow shows what the
 * store returns.
 */
package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope

class SearchHistoryRepository : SearchHistory, KoinComponent {

    companion object

    /**
     * Resolved from Koin; init uses the scope at once, so it must be bound before construction.
     */
    private val dispatchers: AppCoroutineScope by inject()
    private val store: PlainPreferenceStore by inject()
    
    /**
     * Only the load functions write these; the getters expose them read-only.
     */
    private val _recentSearches = MutableStateFlow<List<String>>(emptyList())
    private val _recentWayfindingSearches = MutableStateFlow<List<String>>(emptyList())

    override val recentWayfindingSearches: StateFlow<List<String>>
        get() = _recentWayfindingSearches

    override val recentSearches: StateFlow<List<String>>
        get() = _recentSearches

    init {
        // Separate coroutines, so either list may fill first.
        dispatchers.launch {
            loadRecentSearches()
        }
        dispatchers.launch {
            loadRecentWayfindingSearches()
        }
    }

    override suspend fun saveWayfindingSearch(term: String) {
        // Reloads from the store first, so the new list builds on what is stored.
        loadRecentWayfindingSearches()
        val current = recentWayfindingSearches.value

        // Newest term first, without duplicates
        val updated = (listOf(term) + current)
            .distinct()
        // Unlike general searches, this list is not trimmed. Example: stored [b, a], saving a
        // gives [a, b, a], then [a, b].
        store.setValue("recent_wayfinding_searches", updated)
        // Publishes the stored list; without it observers keep the old value.
        loadRecentWayfindingSearches()
    }

    override suspend fun saveSearch(term: String) {
        loadRecentSearches()
        val current = recentSearches.value

        // Newest term first, without duplicates, at most three entries
        val updated = (listOf(term) + current)
            .distinct()
            .take(3)
        // Example: stored [x, y, z], saving w gives [w, x, y].
        store.setValue("recent_searches", updated)
        loadRecentSearches()
    }

    override suspend fun clearSearches() {
        // The reload turns a missing or non-list value into an empty list.
        store.setValue("recent_searches", null)
        loadRecentSearches()
    }

    override suspend fun clearWayfindingSearches() {
        store.setValue("recent_wayfinding_searches", null)
        loadRecentWayfindingSearches()
    }

    suspend fun loadRecentSearches() {

        // A missing value, a non-list value or any store exception all yield an empty list.
        val list = try {
            (store.getTyped("recent_searches", List::class) as? List<String>) ?: emptyList()
        } catch (e: Exception) {
            emptyList<String>()
        }

        _recentSearches.value = list
    }

    suspend fun loadRecentWayfindingSearches() {
        _recentWayfindingSearches.value = try {
            (store.getTyped("recent_wayfinding_searches", List::class) as? List<String>) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
