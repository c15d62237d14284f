package org.galmero.physicianfinder.ui.prenatal.home

import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem

/**
 * Collector body for loaded items: nearbyItems = items.filter { isActive },
 * searchResults = items.filter { badgeEarned }
 */
class FilteredItemsCollector(private val viewModel: PrenatalHomeViewModel) {
    suspend operator fun invoke(it: List<BadgeItem>) {
        // Both filters read the same input separately; an item may land in both lists or neither,
        // order kept.
        viewModel.nearbyItems.value = it.filter { it.isActive }
        viewModel.searchResults.value = it.filter { it.badgeEarned }
    }
}
