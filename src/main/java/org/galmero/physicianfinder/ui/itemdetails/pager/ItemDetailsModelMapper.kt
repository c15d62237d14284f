/*
 * Builds a ProfileInfo from the params' facet and the UI model's location type, using empty
 * strings when the facet, the UI model, its location data or the type is null.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams

class ItemDetailsModelMapper() {

    suspend operator fun invoke(params: ItemDetailsParams, itemDetailsUI: ItemDetailsUI?): ProfileInfo {
        return ProfileInfo(
            params.facet ?: "",
            itemDetailsUI?.locationDataUI?.locationType ?: ""
        )
    }
}
