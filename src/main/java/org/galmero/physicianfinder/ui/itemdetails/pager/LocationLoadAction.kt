/*
 * Loads details for one facet and location through the view model, logs analytics that depend on
 * the kind of result, and publishes the resulting state. A failed call shows a sorry dialog with a
 * back button instead.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.itemdetails.DetailsState
import org.galmero.physicianfinder.ui.util.intToText

class LocationLoadAction(
    private val owner: ItemDetailsPagerViewModel,
    private val locationId: String,
    private val facetId: String
) {

    suspend operator fun invoke(): Unit = with(owner) {
        when (val result = getItemDetails(facetId, locationId)) {
            is ApiResult.Success -> {
                // The facet id decides how the data is mapped; only provider and location
                // successes get extra logging, and other states are simply published.
                val itemDetailsState = toItemDetailsState(facetId, result.data)
                if (itemDetailsState is DetailsState.ProviderDetailSuccess) {
                    val data = itemDetailsState.providerDetailsResponse
                    logProviderDetailView(getAnalyticsParams(data))
                    // A null enableOnlineScheduling is handled as unavailable, the same as false.
                    if (data.enableOnlineScheduling != true) {
                        logBookingUnavailable(data)
                    }
                } else if (itemDetailsState is DetailsState.LocationDetailSuccess) {
                    logContactNumbers(itemDetailsState.locationDetailsResponse)
                }
                // The state flow is set only after logging, and for every successful result,
                // including states not matched above.
                itemDetailsStateFlow.value = itemDetailsState
            }

            is ApiResult.Failure -> {
                // On failure the state flow is left unchanged.
                showDialog(
                    DialogEvent(
                        title = R.string.alert_sorry.intToText(),
                        negative = R.string.menu_back,
                        dismissOnFun = true
                    )
                )
            }
        }
    }
}
