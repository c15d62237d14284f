package org.galmero.physicianfinder.ui.prenatal.home

import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem

/**
 * Collector body for a list flow: notNull -> checkNewbieWarning()
 */
class ListRefreshCollector(private val viewModel: PrenatalHomeViewModel) {
    suspend operator fun invoke(it: List<BadgeItem>?) {
        // A null list skips the check; an empty list still runs it.
        if (it != null) viewModel.checkNewbieWarning()
    }
}
