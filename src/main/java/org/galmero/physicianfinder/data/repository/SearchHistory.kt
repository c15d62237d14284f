/*
 * Declares storage for two recent-search lists, general and wayfinding, each exposed as a
 * StateFlow with suspending save and clear.
 */
package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.StateFlow

interface SearchHistory {

    suspend fun saveWayfindingSearch(term: String)

    suspend fun saveSearch(term: String)

    val recentWayfindingSearches: StateFlow<List<String>>

    val recentSearches: StateFlow<List<String>>

    suspend fun clearSearches()

    suspend fun clearWayfindingSearches()
}
