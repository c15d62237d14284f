/*
 * Bundles everything the appointment confirmation screen reads: the loading flag, the booking and
 * provider models, the display strings, and the callback that receives user events.
 */
package org.galmero.physicianfinder.compose.booking

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.booking.BookingConfirmationEvent
import org.galmero.physicianfinder.compose.uimodels.booking.BookingConfirmedUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI

/**
 * The fields hold State objects, so data-class equality and copy compare and share the holders
 * themselves, not their current values.
 */
data class BookingConfirmationScreenState(
    val isLoading: State<Boolean>,
    val bookingModel: State<BookingConfirmedUI?>,
    val providerInfo: State<ProviderUI?>,
    val bookingConfirmedHeader: State<String>,
    val bookingConfirmedLabel: State<String>,
    val appointmentDateLabel: State<String>,
    val appointmentTimeLabel: State<String>,
    val appointmentArrivalLabel: State<String>,
    val locationNameLabel: State<String>,
    val locationAddressLabel: State<String>,
    val onEvent: (BookingConfirmationEvent) -> Unit,
)
