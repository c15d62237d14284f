/*
 * Combines a location detail response and an already-built provider UI model into one item details
 * UI model.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.data.model.getlocation.LocationDetailResponse
import org.galmero.physicianfinder.ui.domainmodels.toLocationDataUI

internal class ItemDetailsBuilder {
    suspend operator fun invoke(
        location: LocationDetailResponse,
        provider: ProviderUI
    ): ItemDetailsUI {
        // The location response is converted through toLocationDataUI. The provider model is
        // passed through as is.
        return ItemDetailsUI(
            locationDataUI = location.toLocationDataUI(),
            providerDataUI = provider
        )
    }
}
