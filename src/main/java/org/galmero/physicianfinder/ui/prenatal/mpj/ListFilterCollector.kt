/*
 * Filters each emitted badge list twice. Active items go to allBadges and earned items go to
 * displayedBadges, so one item can appear in both.
 */
package org.galmero.physicianfinder.ui.prenatal.mpj

import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem

class ListFilterCollector(private val viewModel: MpjViewModel) {
    suspend fun invoke(items: List<BadgeItem>) {
        viewModel.allBadges.value = items.filter { it.isActive }
        viewModel.displayedBadges.value = items.filter { it.badgeEarned }
    }
}
