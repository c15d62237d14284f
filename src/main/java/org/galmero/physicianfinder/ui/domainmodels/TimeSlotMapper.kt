package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.booking.NextTimeSlotUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI

/**
 * Passes this same slot instance as the timeSlot field.
 */
fun TimeSlotUI.toNextTimeSlotUI(): NextTimeSlotUI {

    return NextTimeSlotUI(
        timeSlot = this,
    )
}
