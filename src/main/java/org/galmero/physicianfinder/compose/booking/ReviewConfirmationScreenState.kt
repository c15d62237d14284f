package org.galmero.physicianfinder.compose.booking

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI

/**
 * model showing possible UI states on the Review + Confirmation Screen
 */
data class ReviewConfirmationScreenState(
    val providerInfo: State<ProviderUI>,
    val providerImagePath: State<String>,
    val patientInfo: State<PatientInfoUI>,
    val birthdateString: State<String>,
    val selectedDepartment: State<DepartmentUI>,
    val selectedTimeSlot: State<TimeSlotUI>,
    val timeSlotString: State<String>,
    val hasMultipleLocations: State<Boolean>,

    //clickevents
    val onReviewLocationClick: () -> Unit,
    val onReviewAppointmentClick: () -> Unit,
    val onConfirmClick: () -> Unit,
    val onDismissClick: () -> Unit,
)
