package org.galmero.physicianfinder.ui.booking.patientdetails

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.booking.PatientDetailsScreenState
import org.galmero.physicianfinder.compose.booking.ReviewConfirmationScreenState
import org.galmero.physicianfinder.compose.util.stateOf

/**
 * Must be called from composition because collectAsStateWithLifecycle is composable. Each field is
 * passed as a State, so only the composables that read a value recompose when it changes.
 */
@Composable
fun PatientDetailsViewModel.toState(): PatientDetailsScreenState {
    // Every flow is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED and resumes with the latest value. bookingText is the exception:
    // isError() is called each time this function runs, so it holds the value from that
    // composition and changes only when the caller recomposes. Some parameter names differ from
    // the view-model members they bind, for example birthdateIsError from isBirthdateError and
    // getBirthdate from updateDateOfBirth, so search by the referenced member.
    return PatientDetailsScreenState(
        isLoadingState = isLoadingState.collectAsStateWithLifecycle(),
        showReview = showReview.collectAsStateWithLifecycle(),
        isVirtualCare = isVirtualCare.collectAsStateWithLifecycle(),
        showAlert = showAlert.collectAsStateWithLifecycle(),
        errorMessage = errorMessage.collectAsStateWithLifecycle(),
        showTimeSlotError = showTimeSlotError.collectAsStateWithLifecycle(),
        showDepartment = showDepartment.collectAsStateWithLifecycle(),
        timeSlotErrorMessage = timeSlotErrorMessage.collectAsStateWithLifecycle(),
        doctorName = doctorName.collectAsStateWithLifecycle(),
        department = department.collectAsStateWithLifecycle(),
        errorText = errorText.collectAsStateWithLifecycle(),
        selectedCarrierName = selectedCarrierName.collectAsStateWithLifecycle(),
        selectedPlanName = selectedPlanName.collectAsStateWithLifecycle(),
        showPlanDropDown = showPlanDropDown.collectAsStateWithLifecycle(),
        hasMultipleLocations = hasMultipleLocations.collectAsStateWithLifecycle(),
        timeAvailableAt = timeAvailableAt.collectAsStateWithLifecycle(),
        createdOnDateTime = createdOnDateTime.collectAsStateWithLifecycle(),
        selectedDoctorName = selectedDoctorName.collectAsStateWithLifecycle(),
        inPersonReasons = inPersonReasons.collectAsStateWithLifecycle(),
        inVideoReasons = inVideoReasons.collectAsStateWithLifecycle(),
        showDoctorName = showDoctorName.collectAsStateWithLifecycle(),
        birthdateIsError = isBirthdateError.collectAsStateWithLifecycle(),
        carrierNames = carrierNames.collectAsStateWithLifecycle(),
        planNames = planNames.collectAsStateWithLifecycle(),
        isCarrierSelectedError = isCarrierSelectedError.collectAsStateWithLifecycle(),
        isPlanSelectedError = isPlanSelectedError.collectAsStateWithLifecycle(),
        changeLocationClick = ::changeLocationClick,
        updateTimeClick = ::updateTimeClick,
        onFirstNameInputEntered = ::onFirstNameInputEntered,
        onFirstNameFocusLost = ::onFirstNameFocusLost,
        onMiddleNameInputEntered = ::onMiddleNameInputEntered,
        onMiddleNameFocusLost = ::onMiddleNameFocusLost,
        onLastNameInputEntered = ::onLastNameInputEntered,
        onLastNameFocusLost = ::onLastNameFocusLost,
        onEmailInputEntered = ::onEmailInputEntered,
        onEmailFocusLost = ::onEmailFocusLost,
        onPhoneInputEntered = ::onPhoneInputEntered,
        onPhoneFocusLost = ::onPhoneFocusLost,
        onZipInputEntered = ::onZipInputEntered,
        onZipFocusLost = ::onZipFocusLost,
        onClickDateOfBirth = ::clickDateOfBirth,
        getBirthdate = ::updateDateOfBirth,
        addMiddleNameClick = ::addMiddleNameClick,
        showMiddleNameInput = showMiddleNameInput.collectAsStateWithLifecycle(),
        onGenderSelected = ::onGenderSelected,
        onCarrierIndexSelected = ::onCarrierIndexSelected,
        selectedCarrier = ::selectedCarrier,
        onPlanIndexSelected = ::onPlanIndexSelected,
        selectedPlan = ::selectedPlan,
        onReasonInputEntered = ::onReasonInputEntered,
        onAgreementChecked = ::onAgreementChecked,
        onVirtualAgreementChecked = ::onVirtualAgreementChecked,
        onLinkClicked = ::onLinkClicked,
        onReviewClicked = ::reviewClicked,
        bookingText = stateOf(isError()),
        became18 = became18.collectAsStateWithLifecycle(),
        timeSlotErrorText = timeSlotErrorText.collectAsStateWithLifecycle(),
        onTimeSlotErrorDismissed = ::onTimeSlotErrorDismissed
    )
}

/**
 * Reads the same doctorName, department, showDepartment and isVirtualCare flows as toState, so the
 * review dialog and the details form always show the same values. Its change-location and
 * change-schedule actions call the same handlers as the form.
 */
@Composable
fun PatientDetailsViewModel.toReviewStateState(): ReviewConfirmationScreenState =
    ReviewConfirmationScreenState(
        doctorImage = doctorImage.collectAsStateWithLifecycle(),
        doctorName = doctorName.collectAsStateWithLifecycle(),
        patientName = patientName.collectAsStateWithLifecycle(),
        birthDate = birthDate.collectAsStateWithLifecycle(),
        department = department.collectAsStateWithLifecycle(),
        showDepartment = showDepartment.collectAsStateWithLifecycle(),
        selectedDepartment = selectedDepartment.collectAsStateWithLifecycle(),
        isVirtualCare = isVirtualCare.collectAsStateWithLifecycle(),
        onChangeLocationClick = ::changeLocationClick,
        onChangeScheduleClick = ::updateTimeClick,
        onBookConfirmed = ::bookConfirmedAppointment,
        onDismiss = ::reviewDismissClicked
    )
