package org.galmero.physicianfinder.ui.booking.confirm

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.booking.BookingConfirmationScreenArgs

/**
 * Each flow is collected only while the lifecycle is at least STARTED, so the screen stops
 * receiving updates in the background. This must be called from composition.
 */
@Composable
internal fun BookingConfirmViewModel.toState() : BookingConfirmationScreenArgs {
   return BookingConfirmationScreenArgs(
        loadingState = loadingState.collectAsStateWithLifecycle(),
        bookingFlow = bookingFlow.collectAsStateWithLifecycle(),
        providerFlow = providerFlow.collectAsStateWithLifecycle(),
        confirmMessage = confirmMessage.collectAsStateWithLifecycle(),
        statusMessage = statusMessage.collectAsStateWithLifecycle(),
        summaryTitle = summaryTitle.collectAsStateWithLifecycle(),
        dateText = dateText.collectAsStateWithLifecycle(),
        nameMessage = nameMessage.collectAsStateWithLifecycle(),
        addressText = addressText.collectAsStateWithLifecycle(),
        summaryText = summaryText.collectAsStateWithLifecycle(),
        onEvent = ::onEvent)
}
