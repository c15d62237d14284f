package org.galmero.physicianfinder.ui.prenatal.home

import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem

/**
 * Collector body for loaded items: favorites = items; on the first load the first item is selected
 */
class FirestoreItemsLoadedCollector(private val viewModel: PrenatalHomeViewModel) {
    suspend operator fun invoke(it: List<BadgeItem>) {
        viewModel.favorites.value = it
        // The flag is cleared before selecting, so later emissions don't auto-select; an empty
        // first list still uses it up.
        if (viewModel.isFirstLoad) {
            viewModel.isFirstLoad = false
            it.firstOrNull()?.let { viewModel.selectItem(it, true) }
        }
    }
}
