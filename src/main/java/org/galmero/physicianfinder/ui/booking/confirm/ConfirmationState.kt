/*
 * Turns the view model's flows into the confirmation screen's state by collecting each one as a
 * Compose State that pauses collection below the lifecycle's STARTED state. Since it is a
 * composable, it must be called from composition, and each field is bound to the flow named beside
 * it.
 */
package org.galmero.physicianfinder.ui.booking.confirm

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.booking.BookingConfirmationScreenState

@Composable
internal fun BookingConfirmViewModel.toState() : BookingConfirmationScreenState {
   // Each collectAsStateWithLifecycle call starts with the flow's current value, and onEvent
   // passes screen events straight back to onUiEvent on the same view model.
   return BookingConfirmationScreenState(
        isLoading = loadingState.collectAsStateWithLifecycle(),
        bookingModel = bookingFlow.collectAsStateWithLifecycle(),
        providerInfo = providerFlow.collectAsStateWithLifecycle(),
        bookingConfirmedHeader = confirmMessage.collectAsStateWithLifecycle(),
        bookingConfirmedLabel = statusMessage.collectAsStateWithLifecycle(),
        appointmentDateLabel = summaryTitle.collectAsStateWithLifecycle(),
        appointmentTimeLabel = dateText.collectAsStateWithLifecycle(),
        appointmentArrivalLabel = nameMessage.collectAsStateWithLifecycle(),
        locationNameLabel = addressText.collectAsStateWithLifecycle(),
        locationAddressLabel = summaryText.collectAsStateWithLifecycle(),
        onEvent = ::onUiEvent)
}
