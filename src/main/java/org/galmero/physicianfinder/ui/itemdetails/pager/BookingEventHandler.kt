/*
 * Forwards each booking event to the view model's openBooking and suspends until that call
 * returns.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.ui.util.BookingEvent

internal class BookingEventHandler(
    private val viewModel: ItemDetailsPagerViewModel,
) {
    suspend operator fun invoke(event: BookingEvent) = viewModel.openBooking(event)
}
