/*
 * Holds the state for an appointment review screen, reading provider, patient, timeslot,
 * department and a multiple-locations flag from the SavedStateHandle into state flows. Derived
 * flows format the timeslot and the patient's birth date as display text. Each user action emits a
 * close action, paired with an optional result, on closeResults for an outside collector to act
 * on.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.dialog.CloseAction
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.util.epochToLocalDate
import org.galmero.physicianfinder.ui.util.formatMonthDayYear
import org.galmero.physicianfinder.ui.util.formatTime12
import org.galmero.physicianfinder.util.ResourceResolver
import java.time.LocalDateTime

class ReviewAppointmentViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val provider = MutableStateFlow(savedStateHandle.get<ProviderUI>("provider"))
    val patient = MutableStateFlow(savedStateHandle.get<PatientInfoUI>("patient"))
    val timeslotDate = MutableStateFlow(savedStateHandle.get<LocalDateTime>("timeslotDate"))
    val selectedDepartment = MutableStateFlow(savedStateHandle.get<DepartmentUI>("selectedDepartment"))
    /**
     * A missing flag defaults to false, which turns onChangeLocation into a no-op.
     */
    val multipleLocations = MutableStateFlow(savedStateHandle.get<Boolean>("multipleLocations") ?: false)

    /**
     * With no replay or buffer, an emission made while nothing is collecting is dropped.
     */
    val closeResults = MutableSharedFlow<Pair<CloseAction, ReviewAppointmentResult?>>()

    val dialogEvents = MutableSharedFlow<DialogEvent>()

    val title = MutableStateFlow("Providers")

    /**
     * A null timeslot still produces the formatted string, with both placeholders filled by empty
     * strings.
     */
    val timeslotText = timeslotDate.map{

        val time = it
        val dateText = time?.formatMonthDayYear()
        val timeText = time?.formatTime12()

        ResourceResolver.StringResolver(
            R.string.fmt_time_day,
            dateText ?: "",
            timeText ?: ""
        ).getString()
    }
        .stateInScopeOrDefault("")

    val patientBirthText = patient.map {
        val birthDate = it?.birthDateInstantMs?.epochToLocalDate()
        // The epoch milliseconds become a date at midnight so the LocalDateTime formatter can be
        // reused; a missing patient or birth date yields "".
        birthDate?.atStartOfDay().formatMonthDayYear() ?: ""
    }
        .stateInScopeOrDefault("")

    fun onChangeDateAndTime() {
        launchDefault {
            closeResults.emit(CloseAction.Positive to ReviewAppointmentResult.ChangeDateAndTime)
        }
    }

    fun onConfirm() {
        launchDefault {
            closeResults.emit(CloseAction.Positive to ReviewAppointmentResult.Confirm)
        }
    }

    fun onDismiss() {
        launchDefault {
            closeResults.emit(CloseAction.Dismiss to null)
        }
    }

    fun onChangeLocation() {
        launchDefault {
            // Only emits when several locations exist; otherwise nothing is sent.
            if (multipleLocations.value)
                closeResults.emit(CloseAction.Positive to ReviewAppointmentResult.ChangeLocation)
        }
    }

    // Writes the current values back into the saved state handle.
    override fun onInitialize() {
        // These keys must match the ones read in the field initializers, or a restored instance
        // starts with nulls.
        savedStateHandle["provider"] = provider.value
        savedStateHandle["patient"] = patient.value
        savedStateHandle["timeslotDate"] = timeslotDate.value
        savedStateHandle["selectedDepartment"] = selectedDepartment.value
        savedStateHandle["multipleLocations"] = multipleLocations.value
    }

}
