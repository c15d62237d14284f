/*
 * Adapts PatientDetailsViewModel into the two Compose state holders used in booking: the patient
 * details form and the review confirmation dialog. Each view-model flow becomes a lifecycle-aware
 * Compose State, and each handler is passed as a function reference, so the screens can read
 * values and send events without touching the view model directly. Nullable selections go through
 * two private helpers. One replaces a null carrier or plan with a fixed placeholder; the other
 * drops nulls but requires a value to be present already. Both mappers use remember and
 * collectAsStateWithLifecycle, so they can only be called during composition.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.galmero.physicianfinder.compose.booking.PatientDetailsScreenState
import org.galmero.physicianfinder.compose.booking.ReviewConfirmationScreenState
import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierGroup
import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI
import org.galmero.physicianfinder.compose.uimodels.booking.InsurancePlanUI
import org.galmero.physicianfinder.compose.util.stateOf

/**
 * Builds the form state on every recomposition, but the remembered flows and the remembered
 * gendersList keep their instances between recompositions. gendersList is remembered with no key,
 * so genderOptions is read once and then kept while this call stays in composition.
 * timeSlotSelected goes through collectSetAsState, so composing this screen while selectedTimeSlot
 * is still null throws IllegalStateException from checkNotNull. The carrier and plan selections
 * instead fall back to noCarrier and noPlan.
 */
@Composable
fun PatientDetailsViewModel.toState(): PatientDetailsScreenState {
    // Every flow is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED and resumes with the latest value. Some parameter names differ
    // from the view-model members they bind, for example agreementChecked from isAcceptanceChecked
    // and onDOBClickedCompose from updateDateOfBirth, so search by the referenced member.
    return PatientDetailsScreenState(
        isLoading = isLoading.collectAsStateWithLifecycle(),
        isMiddleNameShown = isShowingMiddleName.collectAsStateWithLifecycle(),
        agreementChecked = isAcceptanceChecked.collectAsStateWithLifecycle(),
        hasMultipleLocations = hasMultipleLocations.collectAsStateWithLifecycle(),
        isVirtualCareChecked = isVirtualCareChecked.collectAsStateWithLifecycle(),
        isReviewEnabled = isReviewEnabled.collectAsStateWithLifecycle(),
        carrierPlansEnabled = carrierPlansEnabled.collectAsStateWithLifecycle(),
        timeSlotSelected = selectedTimeSlot.collectSetAsState(),
        image = providerImageUrl.collectAsStateWithLifecycle(),
        onDobSelected = dob.collectAsStateWithLifecycle(),
        providerInfo = selectedProvider.collectAsStateWithLifecycle(),
        selectedDepartment = selectedDepartment.collectAsStateWithLifecycle(),
        firstNameWrapper = firstNameInputFlow.collectAsStateWithLifecycle(),
        middleNameWrapper = middleNameInputFlow.collectAsStateWithLifecycle(),
        lastNameWrapper = lastNameInputFlow.collectAsStateWithLifecycle(),
        emailWrapper = emailInputState.collectAsStateWithLifecycle(),
        phoneWrapper = phoneInputState.collectAsStateWithLifecycle(),
        zipWrapper = zipCodeInputState.collectAsStateWithLifecycle(),
        reasonWrapper = reasonInputState.collectAsStateWithLifecycle(),
        changeLocationClick = ::onChangeLocationClicked,
        updateTimeClick = ::onUpdateTimeClicked,
        carriers = insuranceCarriers.collectAsStateWithLifecycle(),
        plans = insurancePlans.collectAsStateWithLifecycle(),
        onFirstNameEntered = ::onFirstNameInputEntered,
        onFirstNameFocusLost = ::onFirstNameFocusLost,
        onMiddleNameEntered = ::onMiddleNameInputEntered,
        onMiddleNameFocusLost = ::onMiddleNameFocusLost,
        onLastNameEntered = ::onLastNameInputEntered,
        onLastNameFocusLost = ::onLastNameFocusLost,
        onEmailEntered = ::onEmailInputEntered,
        onEmailFocusLost = ::onEmailFocusLost,
        onPhoneEntered = ::onPhoneInputEntered,
        onPhoneFocusLost = ::onPhoneFocusLost,
        onZipEntered = ::onZipInputEntered,
        onZipFocusLost = ::onZipFocusLost,
        onReasonEntered = ::onReasonInputEntered,
        onDOBClicked = ::onDateOfBirthClicked,
        onDOBClickedCompose = ::updateDateOfBirth,
        onGenderSelected = selectedGender.collectAsStateWithLifecycle(),
        onGenderEntered = ::onGenderSelected,
        onShowMiddleNameClick = ::onAddMiddleNameClicked,
        carrierIndexSelected = carrierIndexSelected.collectAsStateWithLifecycle(),
        carrierChanged = selectedCarrier.collectOrAsState(noCarrier),
        planIndexSelected = planIndexSelected.collectAsStateWithLifecycle(),
        planChanged = selectedPlan.collectOrAsState(noPlan),
        genderIndexSelected = genderIndexSelected.collectAsStateWithLifecycle(),
        onCarrierIndexSelected = ::onCarrierIndexSelected,
        onCarrierSelected = ::onInsuranceCarrierSelected,
        onPlanIndexSelected = ::onPlanIndexSelected,
        onPlanSelected = ::setSelectedPlan,
        onAgreementChecked = ::onAgreementChecked,
        onVirtualAgreementChecked = ::onVirtualAgreementChecked,
        onLinkClicked = ::onLinkClicked,
        onReviewClick = ::onReviewClicked,
        gendersList = remember { genderOptions.stateOf() },
        showTimeSlotExpiredDialog = showTimeSlotExpiredDialog.collectAsStateWithLifecycle(),
        showTimeSlotUnavailableDialog = showTimeSlotUnavailableDialog.collectAsStateWithLifecycle(),
        onTimeSlotErrorDismissed = ::onTimeSlotErrorDismissed
    )
}

// Shown in the carrier and plan fields while none is chosen: an empty name
private val noCarrier = InsuranceCarrierUI(-1, false, "", InsuranceCarrierGroup.Other.type, InsuranceCarrierGroup.Other)
/**
 * Plan counterpart of noCarrier, passed to collectOrAsState for selectedPlan. Because it is a
 * single top-level instance, every null plan maps to this same object. Two "no plan" states
 * therefore compare equal, and Compose sees no change between them.
 */
private val noPlan = InsurancePlanUI(-1, null, -1, "")

/**
 * Turns a nullable StateFlow into a non-null State by putting the given placeholder in place of
 * each null. The mapped flow is remembered with the source flow as its key, so it is rebuilt only
 * when a different StateFlow is passed, not on each recomposition. The starting value is the
 * flow's current value, or the placeholder if that is null, so the first frame already shows the
 * real selection. For example, if selectedCarrier holds null, the State holds noCarrier. When a
 * carrier is emitted, the State holds that carrier, and a later null brings noCarrier back. Unlike
 * collectSetAsState, this helper never throws and never drops a null.
 */
@Composable
private fun <T : Any> StateFlow<T?>.collectOrAsState(empty: T): State<T> =
    remember(this) { map { it ?: empty } }.collectAsStateWithLifecycle(value ?: empty)

/**
 * For the booking choices that the booking flow hands over before the screen is shown: the
 * provider, department and time slot.
 */
@Composable
private fun <T : Any> StateFlow<T?>.collectSetAsState(): State<T> =
    remember(this) { filterNotNull() }.collectAsStateWithLifecycle(checkNotNull(value))

/**
 * Reads the same provider, department and location flows as toState, so the review dialog and the
 * details form always show the same values. Its change-location and
 * change-schedule actions call the same handlers as the form.
 */
@Composable
fun PatientDetailsViewModel.toReviewStateState(): ReviewConfirmationScreenState =
    ReviewConfirmationScreenState(
        providerInfo = selectedProvider.collectSetAsState(),
        providerImagePath = providerImageUrl.collectAsStateWithLifecycle(),
        patientInfo = remember { patientInfoSnapshot().stateOf() },
        birthdateString = birthDateText.collectAsStateWithLifecycle(),
        selectedDepartment = selectedDepartment.collectSetAsState(),
        selectedTimeSlot = selectedTimeSlot.collectSetAsState(),
        timeSlotString = timeSlotLabel.collectAsStateWithLifecycle(),
        hasMultipleLocations = hasMultipleLocations.collectAsStateWithLifecycle(),
        onReviewLocationClick = ::onChangeLocationClicked,
        onReviewAppointmentClick = ::onUpdateTimeClicked,
        onConfirmClick = ::bookConfirmedAppointment,
        onDismissClick = ::reviewDismissClicked
    )
