package org.galmero.physicianfinder.ui.booking.patientdetails

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the patient form accepts before it can be reviewed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PatientDetailsFormRulesTest {

    @Test
    fun reviewWaitsForValidFieldsAndAPlanOfTheChosenCarrier() {
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext())
        val form = PatientDetailsViewModel(SavedStateHandle()).apply {
            selectedProvider.value = ProviderUI(name = "Maya Patel", locations = emptyList(), providerId = "1467503421")
            // The button's state is kept current only through this collector, as on the review
            // screen.
            viewModelScope.launch { buttonEnabled.collect {} }
        }
        settle { form.insuranceCarriers.value.isNotEmpty() }
        // Choosing a carrier starts its plans loading, which the next settle waits for.
        form.onInsuranceCarrierSelected(form.insuranceCarriers.value.first { it.name == "Aetna" })
        settle { form.insurancePlans.value.isNotEmpty() }
        form.setSelectedPlan(form.insurancePlans.value.first())
        form.onFirstNameInputEntered("Ann")
        form.onLastNameInputEntered("Lee")
        form.onPhoneInputEntered("7705550100")
        form.onZipInputEntered("30106")
        form.onReasonInputEntered("Yearly checkup")
        form.updateDateOfBirth(LocalDate.of(1990, 5, 1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        form.onAgreementChecked(true)

        // The email is entered last, so the button turning on follows from a valid address.
        form.onEmailInputEntered("ann.lee@example.com")
        settle { form.buttonEnabled.value }
        assertTrue(form.buttonEnabled.value)
        assertTrue(form.buttonEnabled.value)

        // An address without a domain closes the review again
        form.onEmailInputEntered("ann.lee@")
        // Waits for the button to turn off, since it updates asynchronously.
        settle { !form.buttonEnabled.value }
        assertFalse(form.buttonEnabled.value)
        form.onEmailInputEntered("ann.lee@example.com")
        settle { form.buttonEnabled.value }
        assertTrue(form.buttonEnabled.value)

        // Names take letters only; the middle name may stay empty
        form.onMiddleNameInputEntered("J3")
        // A digit in the middle name is enough to turn the button off.
        settle { !form.buttonEnabled.value }
        assertFalse(form.buttonEnabled.value)
        // Clearing the middle name is accepted, so the button turns on again.
        form.onMiddleNameInputEntered("")
        settle { form.buttonEnabled.value }
        assertTrue(form.buttonEnabled.value)

        // Another carrier drops the plan chosen for the first one, and the review waits for a new plan
        form.onInsuranceCarrierSelected(form.insuranceCarriers.value.first { it.name == "Medicare" })
        // These are checked without settling, so the plan and its index (-1 for none) are cleared
        // within the carrier change itself.
        assertNull(form.selectedPlan.value)
        assertEquals(-1, form.planIndexSelected.value)
        // Waits until the new carrier's list holds its single plan, with no plan chosen and so the
        // button off.
        settle { form.insurancePlans.value.singleOrNull()?.name == "Medicare Part B" && !form.buttonEnabled.value }
        assertFalse(form.buttonEnabled.value)
    }

    /** The form opened again on the same patient (back from the review) restores the carrier that was chosen. */
    @Test
    fun aSavedPatientIsRestoredWithTheCarrierChosen() {
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext())
        // No provider is set here; only the carrier list is needed.
        val form = PatientDetailsViewModel(SavedStateHandle())
        // At least two carriers are needed, because the second one is used.
        settle { form.insuranceCarriers.value.size > 1 }
        val carrier = form.insuranceCarriers.value[1]
        // Female is the first gender, index 0
        form.updatePatientInfo(PatientInfoUI(null, "ann.lee@example.com", "Ann", 0, 1, carrier, -1, null, "Lee", "", "7705550100", "", "30106"))
        // The carrier is restored asynchronously from the patient info.
        settle { form.selectedCarrier.value != null }
        assertEquals(carrier, form.selectedCarrier.value)
    }

    /** Back on the form (its plan kept in saved state), another carrier does not bring the first carrier's plan back. */
    @Test
    fun anotherCarrierAfterReturningToTheFormLeavesNoPlanChosen() {
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext())
        val form = PatientDetailsViewModel(SavedStateHandle())
        settle { form.insuranceCarriers.value.isNotEmpty() }
        form.onInsuranceCarrierSelected(form.insuranceCarriers.value.first { it.name == "Aetna" })
        settle { form.insurancePlans.value.isNotEmpty() }
        // The plan is chosen by index this time, and the index is awaited before the form is
        // initialized again.
        form.onPlanIndexSelected(0)
        settle { form.planIndexSelected.value == 0 }
        // Running onInitialize again stands in for returning to the form, with the plan index
        // still held.
        form.onInitialize()

        form.onInsuranceCarrierSelected(form.insuranceCarriers.value.first { it.name == "Medicare" })
        settle { form.insurancePlans.value.singleOrNull()?.name == "Medicare Part B" }
        // The plan stays unset even after the new carrier's plans have loaded.
        assertNull(form.selectedPlan.value)
    }
}
