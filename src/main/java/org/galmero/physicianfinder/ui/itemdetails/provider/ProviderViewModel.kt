/*
 * Holds provider details screen state: callers set detailsState, and a coroutine started at
 * construction copies its provider and location parts into providerState and locationState. Error
 * dialogs go out as one-off events through dialogEvents.
 */
package org.galmero.physicianfinder.ui.itemdetails.provider

import org.galmero.physicianfinder.ui.util.intToText
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDataUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.dialog.DialogEvent

class ProviderViewModel: BaseViewModel() {
    val detailsState = MutableStateFlow(ItemDetailsUI())
    private var statusText = MutableStateFlow("")
    val providerState = MutableStateFlow<ProviderUI?>(null)
    val locationState = MutableStateFlow<LocationDataUI?>(null)
    val dialogEvents = MutableSharedFlow<DialogEvent>()

    init {
        // keep provider and location in sync with the current item details
        launchDefault {
            // StateFlow delivers its current value first, so both fields are filled at once from
            // the empty ItemDetailsUI, then again on each distinct new value.
            detailsState.collect { ui ->
                providerState.value = ui.providerDataUI
                locationState.value = ui.locationDataUI
            }
        }
    }
    fun showErrorDialog() = launchDefault {

        // With no replay or buffer, emit waits until every collector takes the event; if nothing
        // is collecting, the event is lost.
        dialogEvents.emit(
            DialogEvent(
                title = R.string.dialog_title_error.intToText(),
                internalMsg = R.string.dialog_message_contact_support,
            )
        )
    }
}
