package org.galmero.physicianfinder.ui.prenatal.home

import org.galmero.physicianfinder.data.model.prenatal.PrenatalCareResponseItem

/**
 * Collector body for prenatal care items: every emission -> refreshPrenatalContent()
 */
class CareItemsCollector(private val viewModel: PrenatalHomeViewModel) {
    suspend operator fun invoke(it: List<PrenatalCareResponseItem>) {
        // The list content is ignored; even an empty list rebuilds the content.
        viewModel.refreshPrenatalContent()
    }
}
