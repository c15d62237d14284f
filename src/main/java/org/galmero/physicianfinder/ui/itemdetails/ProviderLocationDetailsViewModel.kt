/*
 * Turns the location dialog's button clicks into close events. Each handler emits a CloseAction
 * paired with a result, or with null on dismiss, onto closeEvents. locationDetails starts as null
 * until a location is set.
 */
package org.galmero.physicianfinder.ui.itemdetails

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.dialog.CloseAction
import org.galmero.physicianfinder.ui.itemdetails.provider.ProviderLocationDetailsResult

class ProviderLocationDetailsViewModel : BaseViewModel() {

    val locationDetails = MutableStateFlow<LocationDetailsUI?>(null)
    /**
     * This flow has no replay or buffer, so emit waits for current collectors and an event with no
     * collector is lost.
     */
    val closeEvents = MutableSharedFlow<Pair<CloseAction, ProviderLocationDetailsResult?>>()

    fun onCallLocationClicked() {
        // A coroutine is needed because emit is a suspend function.
        launchDefault {
            closeEvents.emit(CloseAction.Positive to ProviderLocationDetailsResult.CallLocation)
        }
    }

    fun onGetDirectionsClicked() {
        launchDefault {
            closeEvents.emit(CloseAction.Positive to ProviderLocationDetailsResult.GetDirections)
        }
    }

    fun onDismissClicked() {
        launchDefault {
            closeEvents.emit(CloseAction.Dismiss to null)
        }
    }

    fun onHeartClicked() {
        launchDefault {
            closeEvents.emit(CloseAction.Positive to ProviderLocationDetailsResult.HeartClicked)
        }
    }

}
