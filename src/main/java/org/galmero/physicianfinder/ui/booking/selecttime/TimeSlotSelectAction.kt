/*
 * Wraps slot selection as a plain function, so a tapped time slot can be passed straight in as a
 * callback.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI

internal class TimeSlotSelectAction(private val viewModel: SelectTimeViewModel) :
  (TimeSlotUI) -> Unit {
  override fun invoke(it: TimeSlotUI) = onTimeSlotSelected(it)

  fun onTimeSlotSelected(timeSlot: TimeSlotUI) {
    // The slot is stored before navigateToBookingFlow runs, so it is already set when navigation
    // starts.
    viewModel.selectedTimeSlot.value = timeSlot
    viewModel.navigateToBookingFlow()
  }
}
