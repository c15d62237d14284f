/*
 * Holds composable lambdas that draw ConfirmationDetailsIntentLayout with mock confirmation data.
 * The second lambda pairs the appointment date with an add-to-calendar action, and the third pairs
 * the location address with a directions action. Both read their header from a freshly built mock
 * state and pass a no-op click handler, so tapping does nothing.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.booking.provideMockConfirmationScreenState

internal object ConfirmationDetailsIntentLayoutSingletons {
    // region Internal Lambdas
    internal val `lambda-1`: @Composable () -> Unit = {}

    internal val `lambda-2`: @Composable () -> Unit =
        {
            ConfirmationDetailsIntentLayout(
                headerText = provideMockConfirmationScreenState().appointmentDateLabel.value,
                intentText = stringResource(R.string.add_calendar_text),
                onClick = {},
                icon = R.drawable.ic_booking_calendar
            )
        }

    internal val `lambda-3`: @Composable () -> Unit =
        {
            ConfirmationDetailsIntentLayout(
                headerText = provideMockConfirmationScreenState().locationAddressLabel.value,
                intentText = stringResource(R.string.get_directions_text),
                onClick = {},
                icon = R.drawable.ic_booking_location
            )
        }
    // endregion
}
