/*
 * Lets a time slot tap act as a plain function that stores the slot and then starts booking.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI

internal class TimeSlotSelectionHandler(private val viewModel: SelectTimeViewModel) :
  (TimeSlotUI) -> Unit {
  override fun invoke(timeSlot: TimeSlotUI) = onTimeSlotSelected(timeSlot)

  fun onTimeSlotSelected(timeSlot: TimeSlotUI) {
    // The slot is stored before navigateToBookingFlow runs, so it is already set when navigation
    // starts.
    viewModel.selectedTimeSlot.value = timeSlot
    viewModel.navigateToBookingFlow()
  }
}
