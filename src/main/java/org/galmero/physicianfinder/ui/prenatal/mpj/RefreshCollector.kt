package org.galmero.physicianfinder.ui.prenatal.mpj

import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem

class RefreshCollector(private val viewModel: MpjViewModel) {
    /**
     * The emitted list is ignored; any emission only triggers selectPendingBadge.
     */
    suspend fun invoke(items: List<BadgeItem>) {
        viewModel.selectPendingBadge()
    }
}
