package org.galmero.physicianfinder.ui.prenatal.mpj

import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem

class SelectedItemCollector(private val viewModel: MpjViewModel) {
    suspend fun invoke(item: BadgeItem) {
        // The flag is only ever set to true here and is never cleared.
        viewModel.itemSelectedState.value = true
        viewModel.selectedItemState.value = item
    }
}
