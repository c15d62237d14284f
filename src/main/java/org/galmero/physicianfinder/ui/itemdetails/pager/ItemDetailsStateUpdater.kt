/*
 * Pushes fields of one ItemDetailsUI into the pager view model's state holders: the image path,
 * the location tab count, the error-dialog flag and the busy flag. A null UI model leaves the
 * count null and both flags false.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.util.toAbsoluteUrl

class ItemDetailsStateUpdater(private val viewModel: ItemDetailsPagerViewModel) {

    suspend operator fun invoke(itemDetailsUI: ItemDetailsUI?) {
        val providerDataUI = itemDetailsUI?.providerDataUI
        // The provider image wins; the location image is the fallback.
        val imageUrl = providerDataUI?.imagePath?.toAbsoluteUrl() ?: itemDetailsUI?.locationDataUI?.imageUrl.toAbsoluteUrl()
        viewModel.imagePath.value = imageUrl
        // Example: three locations with online-bookable virtual visits gives 4, but null locations
        // stay null even then, because inc is reached only through the safe call.
        viewModel.locationTabCount.value = itemDetailsUI?.providerDataUI?.let {
            val locationCount = it.locations?.size
            // Online-bookable virtual visits count as one more location.
            if (it.allowVirtualVisits && it.enableOnlineScheduling == true) locationCount?.inc() else locationCount
        }
        viewModel.showErrorDialog.value = itemDetailsUI?.providerDataUI?.isPartOfGalmeRoGroup ?: false
        viewModel.isBusy.value = itemDetailsUI?.locationDataUI?.isGalmeRoLocation ?: false
    }

}
