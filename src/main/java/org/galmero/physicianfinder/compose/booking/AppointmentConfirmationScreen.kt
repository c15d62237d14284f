/*
 * Renders the booking confirmation screen from a BookingConfirmationScreenState: every visible
 * string comes from the state's String holders, and every tap is sent back through state.onEvent
 * as a BookingConfirmationEvent rather than handled here. The composable lays out a scrolling
 * column, top to bottom: a header, a date and time block with a calendar action, a location block
 * with a directions action, a Done button and a provider footer. The content only appears once
 * bookingModel holds a value.
 */
package org.galmero.physicianfinder.compose.booking

import org.galmero.physicianfinder.compose.widgets.GalmeroButton

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.booking.widgets.ConfirmationDetailsIntentLayout
import org.galmero.physicianfinder.compose.booking.widgets.ConfirmationFooterLayout
import org.galmero.physicianfinder.compose.booking.widgets.ConfirmationHeaderLayout
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.colorsLocal
import org.galmero.physicianfinder.compose.resources.dimensLocal
import org.galmero.physicianfinder.compose.uievents.booking.BookingConfirmationEvent
import org.galmero.physicianfinder.compose.util.applySystemNavBarPadding
import org.galmero.physicianfinder.compose.widgets.GalmeroLoadingIndicator

/**
 * Reading each State's value during composition subscribes this function to it, so a change to any
 * holder in BookingConfirmationScreenState recomposes the screen without a new state object being
 * passed in.
 */
@Composable
fun AppointmentConfirmationScreen(
    state: BookingConfirmationScreenState,
    modifier: Modifier = Modifier
) {
    // The loading indicator does not replace the content: it is emitted before the column, so
    // while isLoading is true and bookingModel is non-null, both are composed together.
    if (state.isLoading.value) {
        GalmeroLoadingIndicator(
            color = GalmeroColorPalette.loadingIndicator
        )
    }

    // A null bookingModel skips the whole column, leaving at most the loading indicator. The
    // booking itself is only consulted for isVirtualCareLocation; all visible text comes from the
    // label holders.
    val bookingConfirmedModel = state.bookingModel.value
    bookingConfirmedModel?.let { booking ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .applySystemNavBarPadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Header and label text are taken directly from the state holders, not derived from
            // the booking model.
            ConfirmationHeaderLayout(
                headerText = state.bookingConfirmedHeader.value,
                labelText = state.bookingConfirmedLabel.value
            )

            //Date Section
            ConfirmationDetailsIntentLayout(
                headerText = state.appointmentDateLabel.value,
                intentText = stringResource(id = R.string.add_calendar_text),
                onClick = {
                    state.onEvent(BookingConfirmationEvent.CalendarClick)
                },
                icon = R.drawable.ic_booking_calendar,
                linkText = stringResource(R.string.calendar_accessibility)
            ) {
                // IntrinsicSize.Min bounds the row to its tallest text, which gives the divider's
                // fillMaxHeight a finite height to fill; inside the vertically scrolled column the
                // height constraint would otherwise be unbounded.
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min)
                ) {
                    // End padding of spacingLarge keeps the time clear of the divider that may
                    // follow it.
                    Text(
                        text = state.appointmentTimeLabel.value,
                        modifier = Modifier.padding(
                            end = dimensLocal.current.spacingLarge,
                        ),
                        style = GalmeroTypography.bodyLarge.copy(
                            color = GalmeroColorPalette.textPrimary,
                            fontFamily = GalmeroTypography.workSansFamily,
                            letterSpacing = 0.01.sp
                        ),
                    )

                    // Arrival label is only shown for in-person locations
                    if (!booking.isVirtualCareLocation) {
                        // The divider's width comes from the dimens local, and its height follows
                        // the row through fillMaxHeight.
                        VerticalDivider(
                            modifier = Modifier
                                .width(dimensLocal.current.dividerWidth)
                                .fillMaxHeight(),
                            color = colorResource(id = R.color.progressbar_background),
                        )
                        // The two chained paddings add spacingLarge before the arrival text (after
                        // the divider) and spacingSmall after it. For a virtual-care booking, both
                        // the divider and the arrival label are absent, so the row holds only the
                        // time.
                        Text(
                            text = state.appointmentArrivalLabel.value,
                            modifier = Modifier
                                .padding(
                                    start = dimensLocal.current.spacingLarge
                                )
                                .padding(
                                    end = dimensLocal.current.spacingSmall
                                ),
                            style = GalmeroTypography.bodyLarge.copy(
                                color = colorResource(id = R.color.secondary_grey_subdued),
                                fontFamily = GalmeroTypography.workSansFamily,
                                letterSpacing = 0.01.sp
                            ),
                        )
                    }
                }
            }

            //Location Section
            ConfirmationDetailsIntentLayout(
                headerText = state.locationNameLabel.value,
                intentText = stringResource(id = R.string.get_directions_text),
                onClick = {
                    state.onEvent(BookingConfirmationEvent.DirectionsClick)
                },
                linkText = stringResource(id = R.string.accessibility_map_marker),
                icon = R.drawable.ic_booking_location
            ) {
                // The address spans the full width, so long addresses wrap within the section
                // instead of sizing it to the text.
                Text(
                    text = state.locationAddressLabel.value,
                    modifier = Modifier.fillMaxWidth(),
                    style = GalmeroTypography.bodyLarge.copy(
                        color = colorResource(id = R.color.secondary_grey_subdued),
                        fontFamily = GalmeroTypography.workSansFamily,
                        letterSpacing = 0.01.sp
                    ),
                )
            }

            // Done is always enabled because it receives a constant true, and hideBorder evaluates
            // to false alongside a 1 dp borderWidth. Top padding of spacingXLarge separates it
            // from the location section, and horizontal padding is applied after that.
            GalmeroButton(
    modifier = Modifier
                    .padding(
                        top = dimensLocal.current.spacingXLarge
                    )
                    .padding(
                        horizontal = dimensLocal.current.spacingHorizontal
                    ),
    enabled = true,
    labelRes = R.string.done,
    onClick = {
                    state.onEvent(BookingConfirmationEvent.DoneClick)
                },
    containerColor = colorResource(id = R.color.rat_confirm_button),
    textColor = GalmeroColorPalette.ink,
    hideBorder = !(true),
    borderWidth = 1.dp,
    shape = RoundedCornerShape(dimensLocal.current.buttonCornerRadius)
)

            // providerInfo is nullable and is forwarded as is, including null. The primary action
            // requests another booking with the same provider, and the secondary action requests
            // one with a different provider.
            ConfirmationFooterLayout(
                modifier = Modifier.padding(
                    bottom = dimensLocal.current.spacingMedium
                ),
                provider = state.providerInfo.value,
                onPrimaryClick = {
                    state.onEvent(BookingConfirmationEvent.BookSameProviderClick)
                },
                onSecondaryClick = {
                    state.onEvent(BookingConfirmationEvent.BookDifferentProviderClick)
                }
            )
        }
    }
}
