/*
 * Gathers everything a patient-details booking form reads and triggers into one value: current
 * data arrives as Compose State objects, and user actions leave as function values. Data moves one
 * way: whoever builds this object owns the State instances and updates them when a callback fires,
 * and composables that read a State's value recompose when it changes. Each text field pairs an
 * InputWrapper state with an entered callback, and all but the reason field also have a focus-lost
 * callback. Carrier and plan each expose both a selected index and a selected object, with
 * matching callbacks for each. Both time-slot dialog flags share one dismissal callback.
 */
package org.galmero.physicianfinder.compose.booking

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI
import org.galmero.physicianfinder.compose.uimodels.booking.InsurancePlanUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.compose.util.InputWrapper

/**
 * No member has a default, so every constructor call must supply all of them. onDobSelected and
 * onGenderSelected are read-only State values, not callbacks; the screen reads them and never
 * calls them. Holding State rather than plain values lets one instance outlive many recompositions
 * while still showing fresh data.
 */
data class PatientDetailsScreenState(
    val isLoading: State<Boolean>,
    val isMiddleNameShown: State<Boolean>,
    val agreementChecked: State<Boolean>,
    val hasMultipleLocations: State<Boolean>,
    val isVirtualCareChecked: State<Boolean>,
    val isReviewEnabled: State<Boolean>,
    val carrierPlansEnabled: State<Boolean>,

    val timeSlotSelected: State<TimeSlotUI>,
    val image: State<String?>,

    val onDobSelected: State<String>,
    val providerInfo: State<ProviderUI?>,
    val selectedDepartment: State<DepartmentUI?>,

    val firstNameWrapper: State<InputWrapper>,
    val middleNameWrapper: State<InputWrapper>,
    val lastNameWrapper: State<InputWrapper>,
    val emailWrapper: State<InputWrapper>,
    val phoneWrapper: State<InputWrapper>,
    val zipWrapper: State<InputWrapper>,
    val reasonWrapper: State<InputWrapper>,

    val changeLocationClick: () -> Unit,
    val updateTimeClick: () -> Unit,

    val carriers: State<List<InsuranceCarrierUI>>,
    val plans: State<List<InsurancePlanUI>>,

    val onFirstNameEntered: (String) -> Unit,
    val onFirstNameFocusLost: () -> Unit,
    val onMiddleNameEntered: (String) -> Unit,
    val onMiddleNameFocusLost: () -> Unit,
    val onLastNameEntered: (String) -> Unit,
    val onLastNameFocusLost: () -> Unit,
    val onEmailEntered: (String) -> Unit,
    val onEmailFocusLost: () -> Unit,
    val onPhoneEntered: (String) -> Unit,
    val onPhoneFocusLost: () -> Unit,
    val onZipEntered: (String) -> Unit,
    val onZipFocusLost: () -> Unit,
    val onReasonEntered: (String) -> Unit,
    val onDOBClicked: () -> Unit,
    val onDOBClickedCompose: (Long) -> Unit,
    val onGenderSelected: State<String?>,
    val onGenderEntered: (String) -> Unit,
    val onShowMiddleNameClick: () -> Unit,

    val carrierIndexSelected: State<Int>,
    val carrierChanged: State<InsuranceCarrierUI>,
    val planIndexSelected: State<Int>,
    val planChanged: State<InsurancePlanUI>,
    val genderIndexSelected: State<Int>,

    val onCarrierIndexSelected: (Int) -> Unit,
    val onCarrierSelected: (InsuranceCarrierUI) -> Unit,
    val onPlanIndexSelected: (Int) -> Unit,
    val onPlanSelected: (InsurancePlanUI) -> Unit,

    val onAgreementChecked: (Boolean) -> Unit,
    val onVirtualAgreementChecked: (Boolean) -> Unit,
    val onLinkClicked: (String) -> Unit,
    val onReviewClick: () -> Unit,


    val gendersList: State<List<String>>,

    val showTimeSlotExpiredDialog: State<Boolean>,
    val showTimeSlotUnavailableDialog: State<Boolean>,
    val onTimeSlotErrorDismissed: () -> Unit,

)
