package org.galmero.physicianfinder.ui.prenatal.mpj

import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem

class SelectedItemCollector(private val viewModel: MpjViewModel) {
    suspend fun invoke(item: BadgeItem) {
        // The flag is set to true here; dismissing the badge dialog clears it.
        viewModel.isBusy.value = true
        viewModel.selectedBadge.value = item
    }
}
