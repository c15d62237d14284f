package org.galmero.physicianfinder.ui.prenatal.home

import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem

/**
 * Collector body for the selected item: showDialog = true, selectedItem = item
 */
class ItemSelectedCollector(private val viewModel: PrenatalHomeViewModel) {
    suspend operator fun invoke(it: BadgeItem) {
        // Every emission, even the same item again, sets the dialog flag to show.
        viewModel.showDialog.value = true
        viewModel.selectedItem.value = it
    }
}
