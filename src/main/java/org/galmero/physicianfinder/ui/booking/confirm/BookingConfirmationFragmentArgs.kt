package org.galmero.physicianfinder.ui.booking.confirm

import androidx.navigation.NavArgs
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI

/** The confirmation step's arguments; the view model reads them from its SavedStateHandle under these names. */
data class BookingConfirmationFragmentArgs(
    val selectedDepartment: DepartmentUI? = null,
    val provider: ProviderUI? = null,
    val timeslot: TimeSlotUI? = null,
    val patient: PatientInfoUI? = null
) : NavArgs
