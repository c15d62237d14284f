/*
 * Replaces the view model's recentSearchTerms value with the given list of recent searches.
 */
package org.galmero.physicianfinder.ui.wayfinding

internal class ListUpdater(
    private val viewModel: WayfindingViewModel
) {
    suspend operator fun invoke(recentSearches: List<String>) {
        viewModel.recentSearchTerms.value = recentSearches
    }
}
