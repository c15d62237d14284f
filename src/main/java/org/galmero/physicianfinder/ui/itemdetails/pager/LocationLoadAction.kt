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
        when (val result = fetchLocationDetails(locationId, facetId)) {
            is ApiResult.Success -> {
                val itemDetailsState = createItemDetailsState(locationId, result.data)
                if (itemDetailsState is DetailsState.ProviderDetailSuccess) {
                    val data = itemDetailsState.providerDetailsResponse
                    // Analytics is sent for every provider success, whether or not the provider is
                    // available.
                    onCustomAnalytics(buildAnalytics(data))
                    // A null isAvailable is handled as unavailable, the same as false.
                    if (data.isAvailable != true) {
                        onProviderUnavailable(data)
                    }
                } else if (itemDetailsState is DetailsState.LocationDetailSuccess) {
                    onLocationInfo(itemDetailsState.locationDetailsResponse)
                }
                // The state is published only after the callbacks above have run.
                itemDetailsStateFlow.value = itemDetailsState
            }

            is ApiResult.Failure -> {
                // On failure only a dialog is shown, and the state flow keeps its previous value.
                showDialog(
                    DialogEvent(
                        title = R.string.alert_sorry.intToText(),
                        secondButtonResId = R.string.menu_back,
                        isOnTop = true
                    )
                )
            }
        }
    }
}
