package org.galmero.physicianfinder.ui.booking.patientdetails

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.repository.SchedulingRepository
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.domainmodels.toScheduleDayUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The booking's patient step: a filled, reviewed form books the slot with the stand-in scheduling service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PatientDetailsBookingTest {

    @Test
    fun aReviewedFormBooksTheSlotOnceAndTheSlotIsThenTaken() {
        val koin = StandInDataLayer.koin(ApplicationProvider.getApplicationContext())
        val npi = "1467503421"
        // The range runs from tomorrow through 14 days ahead. getSchedules suspends, hence
        // runBlocking.
        val schedule = runBlocking { koin.get<SchedulingRepository>().getSchedules(npi, LocalDate.now().plusDays(1), LocalDate.now().plusDays(14)) }
        // The cast throws if the call did not succeed, and first throws if no day in the range has
        // a slot.
        val slot = (schedule as ApiResult.Success).value.scheduleDays.map { it.toScheduleDayUI() }.first { it.timeSlots.isNotEmpty() }.timeSlots.first()

        // Each call builds a new view model with its own SavedStateHandle, so the second form
        // shares no state with the first, only the slot.
        fun filledForm() = PatientDetailsViewModel(SavedStateHandle()).apply {
            selectedProvider.value = ProviderUI(name = "Maya Patel", locations = emptyList(), providerId = npi)
            selectedTimeSlot.value = slot
            // As the form's review button does: it watches whether the form is complete
            viewModelScope.launch { buttonEnabled.collect {} }
            // Carriers load asynchronously, and a carrier's plans load only after it is selected,
            // so each list is awaited before picking from it.
            settle { insuranceCarriers.value.isNotEmpty() }
            onInsuranceCarrierSelected(insuranceCarriers.value.first { it.name == "Aetna" })
            settle { insurancePlans.value.isNotEmpty() }
            setSelectedPlan(insurancePlans.value.first())
            onFirstNameInputEntered("Ann")
            onLastNameInputEntered("Lee")
            onEmailInputEntered("ann.lee@example.com")
            onPhoneInputEntered("7705550100")
            onZipInputEntered("30106")
            onReasonInputEntered("Yearly checkup")
            onGenderSelected("Female")
            // Midnight UTC on 1 May 1990 in epoch milliseconds; the form later shows it as
            // 05/01/1990.
            updateDateOfBirth(LocalDate.of(1990, 5, 1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
            // Every field but the agreement is filled, so the button stays off until the agreement
            // is checked.
            assertFalse(buttonEnabled.value)
            onAgreementChecked(true)
            settle { buttonEnabled.value }
        }

        val form = filledForm()
        assertTrue(form.buttonEnabled.value)
        assertEquals("05/01/1990", form.dob.value)
        val commands = mutableListOf<NavigationCommand>()
        // observeForever captures the LiveData's commands without a lifecycle owner.
        form.getNavigationDirections().observeForever { commands += it }
        form.confirmAppointment()
        settle { commands.isNotEmpty() }
        assertEquals(
            R.id.action_patientDetailsFragment_to_AppointmentBookedFragment_from_Google,
            (commands.single() as NavigationCommand.Directions).directions.actionId
        )

        // Same provider and slot as the booking just made, so the service should now refuse it.
        val late = filledForm()
        late.confirmAppointment()
        settle { late.showTimeSlotUnavailableDialog.value }
        assertTrue(late.showTimeSlotUnavailableDialog.value)
    }
}
