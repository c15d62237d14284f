/*
 * Holds the state of one booking flow as mutable state flows: the current step, a pending event,
 * and the chosen department, provider, time slot, patient info and patient type.
 */
package org.galmero.physicianfinder.ui.booking

import kotlinx.coroutines.flow.MutableStateFlow
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.util.BookingEvent

class BookingViewModel : BaseViewModel() {
    /**
     * Step index, starting at 0.
     */
    val step: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Null until a BookingEvent is set.
     */
    val event = MutableStateFlow<BookingEvent?>(null)

    //Data
    val department: MutableStateFlow<DepartmentUI?> = MutableStateFlow(null)
    /**
     * Each selection below starts null until it is set.
     */
    val provider: MutableStateFlow<ProviderUI?> = MutableStateFlow(null)
    val timeSlot: MutableStateFlow<TimeSlotUI?> = MutableStateFlow(null)
    val patientInfo: MutableStateFlow<PatientInfoUI?> = MutableStateFlow(null)
    val patientType: MutableStateFlow<PatientType?> = MutableStateFlow(null)

}
