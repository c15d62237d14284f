/*
 * Mirrors the current provider into the view model: its id, and CTA visibility taken from MyChart
 * scheduling; a null provider clears the id and hides the CTA.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI

internal class ProviderUpdateHandler(
    private val viewModel: ItemDetailsPagerViewModel,
) {
    suspend operator fun invoke(providerUi: ProviderUI?) {
        viewModel.providerId.value = providerUi?.providerId
        viewModel.showAppointmentRequestCta.value =
            providerUi?.enableMyChartScheduling == true
    }
}
