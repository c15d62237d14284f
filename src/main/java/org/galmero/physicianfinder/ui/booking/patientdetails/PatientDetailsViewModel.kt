/*
 * Holds the state of the patient details step of appointment booking and turns it into the
 * scheduling requests. Form input arrives twice, as plain string flows and as InputWrapper flows,
 * and chains of combine build the two review-button flags from them. A carrier index, from the
 * drop-down or from restored state, passes through InsuranceCarrierIndexCollector to
 * onInsuranceCarrierSelected, which clears the plan and loads that carrier's plans; plan indexes
 * pass through InsurancePlanIndexCollector the same way. patientInfoSnapshot gathers the fields
 * into one PatientInfoUI for navigation, events and booking, and confirmAppointment registers the
 * patient before it posts the appointment with the returned id.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import android.text.SpannableString
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI
import org.galmero.physicianfinder.compose.uimodels.booking.InsurancePlanUI
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.compose.util.isAllLetters
import org.galmero.physicianfinder.compose.util.validateWithCallback
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.schedulingapi.postpatientappointment.PatientAppointmentRequest
import org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo.PatientInfoRequest
import org.galmero.physicianfinder.data.repository.SchedulingRepository
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.dialog.createCloseListener
import org.galmero.physicianfinder.ui.domainmodels.toInsuranceCarrierUI
import org.galmero.physicianfinder.ui.domainmodels.toInsurancePlanUI
import org.galmero.physicianfinder.ui.migrating.booking.BookingConfirmNavActions
import org.galmero.physicianfinder.ui.migrating.booking.BookingNavActions
import org.galmero.physicianfinder.ui.util.BookingEvent
import org.galmero.physicianfinder.ui.util.BookingEventType
import org.galmero.physicianfinder.ui.util.formatEpochSlash
import org.galmero.physicianfinder.ui.util.formatIsoDate
import org.galmero.physicianfinder.ui.util.formatMonthDayYear
import org.galmero.physicianfinder.ui.util.formatTime12
import org.galmero.physicianfinder.ui.util.formatSlotStart
import org.galmero.physicianfinder.ui.util.withZipCodeValidation
import org.galmero.physicianfinder.ui.util.withEmailValidation
import org.galmero.physicianfinder.ui.util.withMaxLength
import org.galmero.physicianfinder.ui.util.withPhoneValidation
import org.galmero.physicianfinder.ui.util.withValidation
import org.galmero.physicianfinder.util.ResourceResolver.StringArrayResolver
import org.galmero.physicianfinder.util.ResourceResolver.StringResolver

/**
 * The patient details step of the booking flow: the patient's name, birth date, gender, contact
 * details, insurance and visit reason, for the chosen provider, department and time slot. The XML
 * form binds the plain text flows (firstName, email, ...), the Compose form the input wrappers
 * (firstNameInputFlow, emailInputState, ...). A confirmed review books the slot: the patient is
 * registered with the scheduling service, then the appointment is posted.
 */
class PatientDetailsViewModel(val state: SavedStateHandle) : BaseViewModel() {
    /**
     * Koin's inject is lazy, so the repository is looked up on first use, which is the carrier
     * request started in init.
     */
    private val schedulingRepository: SchedulingRepository by inject()

    // The booking choices, handed over by the fragment from the shared booking view model
    val selectedProvider = MutableStateFlow<ProviderUI?>(state["provider"])
    /**
     * Like selectedProvider above, read from the saved state under the key that onInitialize
     * writes; null when nothing was saved. The isVirtual flag of the appointment request is taken
     * from this department.
     */
    val selectedDepartment = MutableStateFlow<DepartmentUI?>(state["department"])
    /**
     * The slot supplies the date, start time, department id and block type of the appointment
     * request; confirmAppointment returns without booking while it is null.
     */
    val selectedTimeSlot = MutableStateFlow<TimeSlotUI?>(state["timeSlot"])
    /**
     * Gates changeLocation: while false, the change-location action emits nothing. Nothing in this
     * class sets it to true.
     */
    val hasMultipleLocations = MutableStateFlow(false)

    // Form fields of the XML form (two-way bound)
    val firstName = MutableStateFlow("")
    val middleName = MutableStateFlow("")
    val lastName = MutableStateFlow("")
    val email = MutableStateFlow("")
    val phone = MutableStateFlow("")
    val zip = MutableStateFlow("")
    val reason = MutableStateFlow("")
    val dob = MutableStateFlow("")
    /**
     * Index into genderOptions; -1 means none chosen, and selectedGender maps it to null. The
     * gender text sent in the patient request is looked up by this index.
     */
    val genderIndexSelected = MutableStateFlow(-1)
    /**
     * Carrier and plan indexes use -1 for no choice. Each change is collected in init and turned
     * into a carrier or plan selection, so writing an index is enough to select.
     */
    val carrierIndexSelected = MutableStateFlow(-1)
    val planIndexSelected = MutableStateFlow(-1)
    val isShowingMiddleName = MutableStateFlow(false)
    val isAcceptanceChecked = MutableStateFlow(false)
    val isVirtualCareChecked = MutableStateFlow(false)
    /**
     * Reads through to the base class's loadingState on every access.
     */
    val isLoading: MutableStateFlow<Boolean> get() = loadingState
    /**
     * The birth date as epoch milliseconds; null until picked. Both review-button flags require it
     * to be non-null, and dob holds its formatted text.
     */
    private val birthDateMillis = MutableStateFlow<Long?>(null)

    // Form fields of the Compose form
    val firstNameInputFlow = MutableStateFlow(InputWrapper())
    /**
     * In this class each wrapper is only ever replaced by a new value, so every change reaches the
     * combine chains that read it.
     */
    val middleNameInputFlow = MutableStateFlow(InputWrapper())
    val lastNameInputFlow = MutableStateFlow(InputWrapper())
    val emailInputState = MutableStateFlow(InputWrapper())
    val phoneInputState = MutableStateFlow(InputWrapper())
    val zipCodeInputState = MutableStateFlow(InputWrapper())
    /**
     * The reason wrapper has no focus-lost step and is not part of revalidate; it still counts
     * toward wrappersValid.
     */
    val reasonInputState = MutableStateFlow(InputWrapper())

    // Insurance: carriers load with the screen, a carrier's plans when it is chosen
    val insuranceCarriers = MutableStateFlow<List<InsuranceCarrierUI>>(emptyList())
    /**
     * Replaced by each plan load, emptied on a failed load and by reset. A plan's position in this
     * list is its planIndexSelected value.
     */
    val insurancePlans = MutableStateFlow<List<InsurancePlanUI>>(emptyList())
    /**
     * The chosen carrier object, set by onInsuranceCarrierSelected; selectedCarrier exposes it
     * read-only.
     */
    val selectedCarrierFlow = MutableStateFlow<InsuranceCarrierUI?>(null)
    /**
     * Restored from the saved plan key; InsurancePlanIndexCollector also falls back to that key
     * when an index is not in the current plan list.
     */
    private val selectedPlanFlow = MutableStateFlow<InsurancePlanUI?>(state["plan"])
    /**
     * True only while loadInsurancePlans waits for its response; it is one input of
     * carrierPlansEnabled.
     */
    private val plansLoading = MutableStateFlow(false)
    /**
     * Mirrors whether the last plan load returned any plans, kept apart from the computed
     * carrierPlansEnabled flag.
     */
    val carrierPlansEnabledViaState = MutableStateFlow(false)

    /**
     * Read once at construction; the order of this list defines the gender indexes, so
     * onGenderSelected, selectedGender and the patient request all depend on it.
     */
    val genderOptions: List<String> = StringArrayResolver(R.array.patient_gender_options).getStringArray().toList()
    /**
     * These three texts are built once at construction from string resources.
     */
    val acceptanceText = SpannableString(StringResolver(R.string.patient_details_acceptance).getString())
    val updateTimeText = SpannableString(StringResolver(R.string.patient_details_update_time).getString())
    val changeLocationText = SpannableString(StringResolver(R.string.patient_details_change_location).getString())

    /** The chosen slot as "date, time", read once by the form. */
    val appointmentDateTime: String
        get() = StringResolver(
            R.string.booking_confirmation_date_time,
            selectedTimeSlot.value?.dateTime.formatMonthDayYear() ?: "",
            selectedTimeSlot.value?.dateTime.formatTime12() ?: ""
        ).getString()

    // Events for the fragments
    val patientInfoFlow = MutableSharedFlow<PatientInfoUI>()
    /**
     * These shared flows have no replay and no buffer, so an emit with no active collector is
     * dropped, and one with collectors suspends until each has received it.
     */
    val reviewPatientInfoFlow = MutableSharedFlow<PatientInfoUI>()
    /**
     * The Boolean tells the receiver which change was asked for: true from changeLocation, false
     * from changeDateAndTime.
     */
    val bookingEventPairs = MutableSharedFlow<Pair<PatientInfoUI, Boolean>>()
    val slotRefreshEvents = MutableSharedFlow<Unit>()
    /**
     * Carries the booking error dialog from confirmAppointment.
     */
    val dialogEvents = MutableSharedFlow<DialogEvent>()
    /**
     * True while confirmAppointment runs its requests, false again after them.
     */
    val touchEventsDisabled = MutableStateFlow(false)
    /**
     * Nothing in this class sets it to true; onTimeSlotErrorDismissed clears it together with the
     * unavailable flag.
     */
    val showTimeSlotExpiredDialog = MutableStateFlow(false)
    /**
     * Set when registration or booking fails in confirmAppointment.
     */
    val showTimeSlotUnavailableDialog = MutableStateFlow(false)

    /**
     * A replay of one lets a collector that subscribes after the birth date was picked still get
     * the latest value; AppointmentDateFlowEmitter writes all three.
     */
    private val appointmentDate = MutableSharedFlow<Long>(replay = 1)
    private val formattedDate = MutableSharedFlow<String>(replay = 1)
    private val selectedDate = MutableSharedFlow<String>(replay = 1)

    /**
     * Each of these wraps selectedProvider or selectedTimeSlot in a mapping flow, so it changes
     * with the provider or slot.
     */
    val providerDistinctionHeader: StateFlow<PhysicianUI?> = PhysicianFlowMapper(selectedProvider).stateInScopeOrDefault(null)
    val providerImagePath: StateFlow<String> = ProviderImagePathFlow(selectedProvider).stateInScopeOrDefault("")
    val providerImageUrl: StateFlow<String> = ProviderImageUrlFlow(selectedProvider).stateInScopeOrDefault("")
    val timeSlotLabel: StateFlow<String> = TimeSlotLabelFlow(selectedTimeSlot).stateInScopeOrDefault("")
    /**
     * Updated only by patientInfoSnapshot, so birthDateText follows the last snapshot taken, not
     * each date pick.
     */
    private val patientSnapshots = MutableStateFlow<PatientInfoUI?>(null)
    val birthDateText: StateFlow<String> = DateOfBirthFlow(patientSnapshots).stateInScopeOrDefault("")

    /**
     * Recomputed whenever the carrier index, carrier, loading flag or plan list changes; its
     * result is also the has-plans input of insuranceValid.
     */
    val carrierPlansEnabled: StateFlow<Boolean> =
        combine(carrierIndexSelected, selectedCarrierFlow, plansLoading, insurancePlans) { index, carrier, loading, plans ->
            InsuranceSelectionValidator().validate(index, carrier, loading, plans)
        }.stateInScopeOrDefault(false)

    /** A carrier with plans to choose from needs one of them chosen. */
    private val insuranceValid: StateFlow<Boolean> =
        combine(planIndexSelected, selectedPlanFlow, carrierPlansEnabled) { index, plan, hasPlans ->
            InsuranceSelectionValidity().isSelectionValid(index, plan, hasPlans)
        }.stateInScopeOrDefault(false)

    /**
     * Works on the plain strings of the XML form; NonBlankFieldsValidator holds the letter rules.
     */
    private val namesValid: StateFlow<Boolean> = combine(firstName, middleName, lastName) { first, middle, last ->
        NonBlankFieldsValidator()(first, middle, last)
    }.stateInScopeOrDefault(false)

    /**
     * First and last name are checked again here, together with the contact fields.
     */
    private val detailsValid: StateFlow<Boolean> = combine(firstName, lastName, phone, zip, email) { first, last, phoneNumber, zipCode, mail ->
        RequiredFieldsValidator()(first, last, phoneNumber, zipCode, mail)
    }.stateInScopeOrDefault(false)

    /** The XML form's review button. */
    val buttonEnabled: StateFlow<Boolean> =
        combine(namesValid, detailsValid, insuranceValid, isAcceptanceChecked, birthDateMillis) { names, details, insurance, accepted, birthDate ->
            ValidityAndCombiner().combineFlags(names && details, birthDate != null, insurance) && accepted
        }.stateInScopeOrDefault(false)

    /**
     * The reason is passed as its text, the other fields as whole wrappers.
     */
    private val wrappersValid: StateFlow<Boolean> =
        combine(reasonInputState, firstNameInputFlow, lastNameInputFlow, phoneInputState, zipCodeInputState) { reasonText, first, last, phoneNumber, zipCode ->
            InputWrappersValidator()(reasonText.value, first, last, phoneNumber, zipCode)
        }.stateInScopeOrDefault(false)

    /**
     * Applies InputWrapperValidator, under which the middle name may stay blank.
     */
    private val nameWrappersValid: StateFlow<Boolean> =
        combine(firstNameInputFlow, middleNameInputFlow, lastNameInputFlow) { first, middle, last ->
            InputWrapperValidator()(first, middle, last)
        }.stateInScopeOrDefault(false)

    /** The Compose form's review button. */
    val isReviewEnabled: StateFlow<Boolean> =
        combine(wrappersValid, nameWrappersValid, selectedProvider, isAcceptanceChecked, birthDateMillis) { details, names, provider, accepted, birthDate ->
            ValidityAllCombiner().combineFlags(details && names, birthDate != null, provider != null) && accepted
        }.stateInScopeOrDefault(false)

    /**
     * getOrNull maps -1 and any other index outside genderOptions to null.
     */
    val selectedGender: StateFlow<String?> = genderIndexSelected.map { genderOptions.getOrNull(it) }.stateInScopeOrDefault(null)
    /**
     * Read-only views of the selection flows; the plan one hides the private mutable flow.
     */
    val selectedCarrier: StateFlow<InsuranceCarrierUI?> get() = selectedCarrierFlow
    val selectedPlan: StateFlow<InsurancePlanUI?> get() = selectedPlanFlow

    /**
     * Registers the review dialog's close listener under REVIEW_DIALOG_TAG; a positive close is
     * passed to ReviewAppointmentResultHandler.
     */
    init {
        registerDialog(REVIEW_DIALOG_TAG) { createCloseListener(onPositive = ReviewAppointmentResultHandler(this)) }
        // Started before the index collectors; if a carrier index is already set when the list
        // arrives, loadInsuranceCarriers applies it again.
        loadInsuranceCarriers()
        // The XML form's drop-downs write the chosen indexes
        launchMain { carrierIndexSelected.collect(InsuranceCarrierIndexCollector(this@PatientDetailsViewModel)) }
        // The selections made here write the same index back into these flows, and a StateFlow
        // does not emit an unchanged value again, so the round stops after one pass.
        launchMain { planIndexSelected.collect(InsurancePlanIndexCollector(this@PatientDetailsViewModel)) }
    }

    /**
     * Expose the private replaying flows, still mutable, so AppointmentDateFlowEmitter can emit
     * into them.
     */
    fun appointmentDateFlow(): MutableSharedFlow<Long> = appointmentDate
    fun formattedDateFlow(): MutableSharedFlow<String> = formattedDate
    fun selectedDateFlow(): MutableSharedFlow<String> = selectedDate

    /**
     * On failure the carrier list stays as it was and nothing here retries the request.
     */
    private fun loadInsuranceCarriers() = launchMain {
        val result = schedulingRepository.getInsuranceCarriers()
        if (result is ApiResult.Success) {
            // Sorted before any index is used, so every carrier index refers to this sorted order.
            insuranceCarriers.value = result.data.map { it.toInsuranceCarrierUI() }.sortedWith(InsuranceCarrierNameComparator())
            // A carrier restored before the list arrived is selected again by its index
            carrierIndexSelected.value.takeIf { it > -1 }?.let { onCarrierIndexSelected(it) }
        }
    }

    /**
     * Runs on each carrier choice; plansLoading is true between the request and the list update.
     */
    private fun loadInsurancePlans(carrier: InsuranceCarrierUI) = launchMain {
        plansLoading.value = true
        // Example: a carrier with id 42 requests its plans with the text "42".
        val result = schedulingRepository.getInsurancePlans(carrier.id.toString())
        // A failed request gives an empty list, which removes any plans of the previous carrier
        // and sets carrierPlansEnabledViaState to false.
        val plans = if (result is ApiResult.Success) result.data.map { it.toInsurancePlanUI() }.sortedWith(InsurancePlanNameComparator()) else emptyList()
        insurancePlans.value = plans
        carrierPlansEnabledViaState.value = plans.isNotEmpty()
        plansLoading.value = false
    }

    /**
     * Keeps three things in step: the millis, the dob text for the XML form, and the replaying
     * date flows.
     */
    fun setBirthDateMillis(millis: Long?) {
        birthDateMillis.value = millis
        // A null clears the text to empty.
        dob.value = millis?.formatEpochSlash() ?: ""
        // Only a non-null date is emitted; after null the replaying flows keep their last date.
        millis?.let { launchMain { AppointmentDateFlowEmitter(it, this@PatientDetailsViewModel).run() } }
    }

    /**
     * Same as setBirthDateMillis, for callers that always have a date.
     */
    fun updateDateOfBirth(millis: Long) = setBirthDateMillis(millis)

    /**
     * Stores the text as given; onReasonInputEntered cuts it to REASON_MAX_LENGTH before calling.
     */
    fun setReason(text: String) {
        reason.value = text
    }

    fun onInsuranceCarrierSelected(carrier: InsuranceCarrierUI) {
        selectedCarrierFlow.value = carrier
        // indexOf gives -1 when this carrier object is not in the loaded list, for example before
        // the carriers arrive.
        carrierIndexSelected.value = insuranceCarriers.value.indexOf(carrier)
        // A new carrier clears the plan of the previous one
        setSelectedPlan(null)
        // Started after the plan is cleared, so a plan of the old carrier cannot stay selected
        // while the new plans load.
        loadInsurancePlans(carrier)
    }

    fun onCarrierIndexSelected(index: Int) {
        // Calls the collector's emit directly instead of going through carrierIndexSelected; an
        // index with no carrier in the list does nothing.
        launchMain { InsuranceCarrierIndexCollector<Int>(this@PatientDetailsViewModel).emit(index) }
    }

    fun setSelectedPlan(plan: InsurancePlanUI?) {
        selectedPlanFlow.value = plan
        // -1 when the plan is null or not found in the current plan list.
        planIndexSelected.value = plan?.let { insurancePlans.value.indexOf(it) } ?: -1
    }

    fun onPlanIndexSelected(index: Int) {
        // Like onCarrierIndexSelected: -1 keeps the current plan, an index not in the list falls
        // back to the saved plan.
        launchMain { InsurancePlanIndexCollector<Int>(this@PatientDetailsViewModel).emit(index) }
    }

    fun onGenderSelected(gender: String) {
        // indexOf gives -1 for a text not in genderOptions, which selectedGender shows as no
        // choice.
        genderIndexSelected.value = genderOptions.indexOf(gender)
    }

    /**
     * Each of these handlers writes both the plain flow for the XML form and the wrapper for the
     * Compose form, so the checks of either form see the typed text.
     */
    fun onFirstNameInputEntered(text: String) {
        firstName.value = text
        // The wrapper is rebuilt from its previous state and the new text by the same transform
        // object used on focus loss.
        firstNameInputFlow.value = InputValueTransformFlagC(firstNameInputFlow.value, text)
    }

    fun onMiddleNameInputEntered(text: String) {
        middleName.value = text
        middleNameInputFlow.value = InputValueTransformFlagD(middleNameInputFlow.value, text)
    }

    fun onLastNameInputEntered(text: String) {
        lastName.value = text
        lastNameInputFlow.value = InputValueTransformFlagB(lastNameInputFlow.value, text)
    }

    fun onEmailInputEntered(text: String) {
        email.value = text
        emailInputState.value = InputValueTransformI(emailInputState.value, text)
    }

    fun onPhoneInputEntered(text: String) {
        phone.value = text
        phoneInputState.value = InputValueTransformF(phoneInputState.value, text)
    }

    fun onZipInputEntered(text: String) {
        zip.value = text
        zipCodeInputState.value = InputValueTransformK(zipCodeInputState.value, text)
    }

    fun onReasonInputEntered(text: String) {
        // Example: a 300-character paste stores its first 250 characters in reason, while the
        // wrapper receives the full text together with REASON_MAX_LENGTH.
        setReason(text.take(REASON_MAX_LENGTH))
        reasonInputState.value = withMaxLength(reasonInputState.value, text, REASON_MAX_LENGTH, true)
    }

    fun onFirstNameFocusLost() {
        // validateWithCallback is given the field's transform object, the same one applied on each
        // keystroke.
        firstNameInputFlow.value = firstNameInputFlow.value.validateWithCallback(InputValueTransformFlagC)
    }

    fun onMiddleNameFocusLost() {
        middleNameInputFlow.value = middleNameInputFlow.value.validateWithCallback(InputValueTransformFlagD)
    }

    fun onLastNameFocusLost() {
        lastNameInputFlow.value = lastNameInputFlow.value.validateWithCallback(InputValueTransformFlagB)
    }

    fun onEmailFocusLost() {
        emailInputState.value = emailInputState.value.validateWithCallback(InputValueTransformI)
    }

    fun onPhoneFocusLost() {
        phoneInputState.value = phoneInputState.value.validateWithCallback(InputValueTransformF)
    }

    fun onZipFocusLost() {
        zipCodeInputState.value = zipCodeInputState.value.validateWithCallback(InputValueTransformK)
    }

    /** Validates every filled field again, as if each had lost focus. */
    fun revalidate() {
        // Runs the six focus-lost steps in form order; the reason is not among them.
        onFirstNameFocusLost()
        onMiddleNameFocusLost()
        onLastNameFocusLost()
        onEmailFocusLost()
        onPhoneFocusLost()
        onZipFocusLost()
    }

    fun onCollectionFinished() {
        // Runs inside a coroutine; RevalidateSuspendAction only calls revalidate.
        launchMain { RevalidateSuspendAction(this@PatientDetailsViewModel).run() }
    }

    fun onAddMiddleNameClicked() {
        // Only shows the field; it is hidden again only by reset.
        isShowingMiddleName.value = true
    }

    fun onAgreementChecked(checked: Boolean) {
        isAcceptanceChecked.value = checked
    }

    fun onVirtualAgreementChecked(checked: Boolean) {
        isVirtualCareChecked.value = checked
    }

    fun onLinkClicked(url: String) {
        openLink(url)
    }

    fun onDateOfBirthClicked() {
        // Only emits on slotRefreshEvents; it changes no form state.
        launchMain { slotRefreshEvents.emit(Unit) }
    }

    /** The date picker's answer for the birth date. */
    fun selectTimeSlot(millis: Long) = setBirthDateMillis(millis)

    /**
     * Both delegate to the methods the review dialog handler also calls.
     */
    fun onChangeLocationClicked() = changeLocation()

    fun onUpdateTimeClicked() = changeDateAndTime()

    /**
     * Sends a snapshot of the current form paired with true.
     */
    fun changeLocation() {
        // Without another location to pick there is nothing to change
        if (hasMultipleLocations.value) launchMain { bookingEventPairs.emit(patientInfoSnapshot() to true) }
    }

    fun changeDateAndTime() {
        // Also the positive action of the booking error dialog.
        launchMain { bookingEventPairs.emit(patientInfoSnapshot() to false) }
    }

    fun onReviewClicked() {
        // Taking the snapshot also refreshes birthDateText.
        launchMain { reviewPatientInfoFlow.emit(patientInfoSnapshot()) }
    }

    /**
     * Clears both error flags before asking for a new slot.
     */
    fun onTimeSlotErrorDismissed() {
        showTimeSlotExpiredDialog.value = false
        showTimeSlotUnavailableDialog.value = false
        changeDateAndTime()
    }

    /** Fills the form from the patient info kept by the booking flow (XML form). */
    fun onPatientInfoChanged(info: PatientInfoUI?) = launchMain { PatientInfoCollector(this@PatientDetailsViewModel, info).collect() }

    /** Fills the form from the patient info kept by the booking flow (Compose form). */
    fun updatePatientInfo(info: PatientInfoUI?) = launchMain { PatientInputWrapperCollector(this@PatientDetailsViewModel, info).collect() }

    fun onBackPressed(event: BookingEvent?) {
        // The route back to the time step needs a non-null provider, so a null provider leaves the
        // flow instead.
        val provider = selectedProvider.value
        // event may be null; a null event is not PATIENT_DETAILS, so with a provider set it goes
        // back to the time step.
        if (provider == null || event?.type == BookingEventType.PATIENT_DETAILS) {
            // Entered on this step: back leaves the booking flow
            navigateToRoot()
        } else {
            // The feature flag picks the booking graph whose time step this goes back to.
            navigate(
                if (FeatureFlags.BookingFlowV2.isActive)
                    BookingNavActions.toSelectTime(provider, event, false, patientInfoSnapshot())
                else
                    PatientDetailsFragmentDirections.actionPatientDetailsFragmentToSelectTimeFragment(
                        provider, event, false, patientInfoSnapshot()
                    )
            )
        }
    }

    /**
     * Clears form input and selections only; the booking choices, the loaded carrier list and the
     * saved state keep their values.
     */
    fun reset() {
        listOf(firstName, middleName, lastName, email, phone, zip, reason, dob).forEach { it.value = "" }
        listOf(firstNameInputFlow, middleNameInputFlow, lastNameInputFlow, emailInputState, phoneInputState, zipCodeInputState, reasonInputState)
            .forEach { it.value = InputWrapper() }
        // The -1 indexes reach the index collectors, which do nothing with them: no carrier sits
        // at -1, and a plan index of -1 returns early.
        listOf(genderIndexSelected, carrierIndexSelected, planIndexSelected).forEach { it.value = -1 }
        birthDateMillis.value = null
        selectedCarrierFlow.value = null
        selectedPlanFlow.value = null
        // The empty plan list and -1 indexes are picked up by carrierPlansEnabled and
        // insuranceValid.
        insurancePlans.value = emptyList()
        isShowingMiddleName.value = false
        isAcceptanceChecked.value = false
        isVirtualCareChecked.value = false
    }

    /**
     * Reads every field's current value into a new PatientInfoUI and also stores it in
     * patientSnapshots; callers receive that same object.
     */
    fun patientInfoSnapshot(): PatientInfoUI = PatientInfoUI(
        birthDateInstantMs = birthDateMillis.value,
        email = email.value,
        firstName = firstName.value,
        genderIndex = genderIndexSelected.value,
        insuranceCarrierIndex = carrierIndexSelected.value,
        insuranceCarrier = selectedCarrierFlow.value,
        insurancePlanIndex = planIndexSelected.value,
        insurancePlan = selectedPlanFlow.value,
        lastName = lastName.value,
        middleName = middleName.value,
        phoneNumber = phone.value,
        reason = reason.value,
        zipCode = zip.value
    ).also { patientSnapshots.value = it }

    /**
     * Books the reviewed slot: registers the patient, then posts the appointment for the patient
     * id that came back, and opens the confirmation.
     */
    fun confirmAppointment() = launchMain {
        // Without a provider or slot the launch ends silently: no dialog is shown and touch events
        // stay enabled.
        val provider = selectedProvider.value ?: return@launchMain
        val slot = selectedTimeSlot.value ?: return@launchMain
        val patient = patientInfoSnapshot()
        // Set before both requests and cleared after the wrap block.
        touchEventsDisabled.value = true
        loadingState.wrap {
            // Every nullable field has a default, an empty string or 0, so the request is built
            // even from an incomplete form.
            val registered = schedulingRepository.postPatientInfo(
                PatientInfoRequest(
                    birthDate = patient.birthDateInstantMs?.formatEpochSlash() ?: "",
                    email = patient.email,
                    firstName = patient.firstName,
                    gender = genderOptions.getOrNull(patient.genderIndex) ?: "",
                    insuranceCarrier = patient.insuranceCarrier?.name ?: "",
                    insurancePlan = patient.insurancePlan?.name ?: "",
                    insurancePlanId = patient.insurancePlan?.id ?: 0,
                    lastName = patient.lastName,
                    middleName = patient.middleName,
                    phoneNumber = patient.phoneNumber,
                    zipCode = patient.zipCode
                )
            )
            // The appointment is posted only after registration succeeded, because it needs the
            // patient id from that response; a failed registration is passed on as the result.
            val booked = if (registered is ApiResult.Success) {
                // Example: a department marked as a virtual care location sends isVirtual true;
                // with no department it is false.
                schedulingRepository.postPatientAppointment(
                    PatientAppointmentRequest(
                        appointmentDate = slot.dateTime.formatIsoDate() ?: "",
                        appointmentTime = slot.formatSlotStart(),
                        comments = patient.reason,
                        departmentId = slot.departmentId,
                        insuranceCarrierId = patient.insuranceCarrier?.id ?: 0,
                        insurancePlanId = patient.insurancePlan?.id ?: 0,
                        patientId = registered.data.resource.patientId,
                        providerNpi = provider.providerId ?: "",
                        isVirtual = selectedDepartment.value?.isVirtualCareLocation ?: false,
                        slotBlockType = slot.slotBlockType
                    )
                )
            } else registered
            // Both a failed registration and a failed booking end in the unavailable dialog with
            // the time slot error message.
            if (booked is ApiResult.Success) {
                // Emitted before navigation, so active collectors receive the booked patient
                // before the confirmation opens.
                patientInfoFlow.emit(patient)
                navigate(
                    if (FeatureFlags.BookingFlowV2.isActive) BookingConfirmNavActions.confirmAction()
                    else PatientDetailsFragmentDirections.actionWithoutArgsFirst()
                )
            } else {
                showTimeSlotUnavailableDialog.value = true
                // Its positive action goes back to the time step through changeDateAndTime.
                dialogEvents.emit(DialogEvent(internalMsg = R.string.api_error_time_slot_message, positiveFun = ::changeDateAndTime))
            }
        }
        // Reached once the wrap block returns normally.
        touchEventsDisabled.value = false
    }

    fun bookConfirmedAppointment() = confirmAppointment()

    /** The review was closed without booking: the sheet hides, the form stays as it is. */
    @OptIn(ExperimentalMaterial3Api::class)
    fun reviewDismissClicked() = updateSheetState(SheetValue.Hidden)

    /**
     * Writes the current choices back under the keys the constructor reads, so a recreated view
     * model starts with them and InsurancePlanIndexCollector can fall back to the plan.
     */
    override fun onInitialize() {
        state["provider"] = selectedProvider.value
        state["department"] = selectedDepartment.value
        state["timeSlot"] = selectedTimeSlot.value
        state["plan"] = selectedPlanFlow.value
    }

    companion object {
        const val REVIEW_DIALOG_TAG = "reviewAppointmentDialogTag"
        /**
         * Upper bound for the reason text, applied to both the plain flow and the wrapper.
         */
        private const val REASON_MAX_LENGTH = 250
    }
}

/**
 * Each transform object wraps one validation helper, so the same rule serves typing and focus
 * loss; this one is the email rule.
 */
object InputValueTransformI : (InputWrapper, String) -> InputWrapper {
    override fun invoke(inputWrapper: InputWrapper, inputValue: String): InputWrapper = withEmailValidation(inputWrapper, inputValue)
}

/**
 * The phone rule, used by onPhoneInputEntered and onPhoneFocusLost.
 */
object InputValueTransformF : (InputWrapper, String) -> InputWrapper {
    override fun invoke(inputWrapper: InputWrapper, inputValue: String): InputWrapper = withPhoneValidation(inputWrapper, inputValue)
}

/**
 * The zip code rule, used by onZipInputEntered and onZipFocusLost.
 */
object InputValueTransformK : (InputWrapper, String) -> InputWrapper {
    override fun invoke(inputWrapper: InputWrapper, inputValue: String): InputWrapper = withZipCodeValidation(inputWrapper, inputValue)
}

/**
 * The first name's rule, with the default required check.
 */
object InputValueTransformFlagC : (InputWrapper, String) -> InputWrapper {
    override fun invoke(inputWrapper: InputWrapper, inputValue: String): InputWrapper = withValidation(inputWrapper, inputValue)
}

object InputValueTransformFlagD : (InputWrapper, String) -> InputWrapper {
    /**
     * Differs from FlagC and FlagB only by passing isRequired = false (the middle name is optional).
     */
    override fun invoke(inputWrapper: InputWrapper, inputValue: String): InputWrapper = withValidation(inputWrapper, inputValue, isRequired = false)
}

/**
 * The last name's rule, with the default required check.
 */
object InputValueTransformFlagB : (InputWrapper, String) -> InputWrapper {
    override fun invoke(inputWrapper: InputWrapper, inputValue: String): InputWrapper = withValidation(inputWrapper, inputValue)
}

/**
 * Turns a plan index, from planIndexSelected or onPlanIndexSelected, into a plan selection.
 */
class InsurancePlanIndexCollector<T>(private val viewModel: PatientDetailsViewModel) : FlowCollector<T> {
    suspend fun selectInsurancePlan(index: Int) {
        // Index -1 leaves the current plan as it is; an index outside the list falls back to the
        // plan from saved state.
        val plan = when {
            // Returns before setSelectedPlan, so reset and a cleared plan, which both write -1, do
            // not trigger the saved-state fallback.
            index == -1 -> return
            else -> viewModel.insurancePlans.value.getOrNull(index)
        }
        // Falls back to the plan kept in the saved state
        viewModel.setSelectedPlan(plan ?: viewModel.state.get<InsurancePlanUI>("plan"))
    }

    override suspend fun emit(value: T) {
        // T must be a Number at runtime; the cast throws for anything else.
        selectInsurancePlan((value as Number).toInt())
    }
}

/**
 * Decides whether the Compose form's names are valid, from their wrappers.
 */
class InputWrapperValidator {
    suspend operator fun invoke(
        firstNameFlow: InputWrapper,
        middleNameFlow: InputWrapper,
        lastNameFlow: InputWrapper
    ): Boolean {
        // First and last name must have a non-blank value; the middle name is not required.
        if (listOf(firstNameFlow, lastNameFlow).any { !it.hasNonBlankValue() }) return false

        // All must be valid (no errors) for the overall form to be valid
        if (!firstNameFlow.isValidWithoutErrors() || !lastNameFlow.isValidWithoutErrors()) return false

        // If middle name is blank it's OK
        val middleName = if (middleNameFlow.value.isBlank()) null else middleNameFlow
        // A blank middle name counts as valid whatever errors its wrapper holds.
        return middleName == null || middleName.isValidWithoutErrors()
    }
}

/**
 * Turns a carrier index into onInsuranceCarrierSelected for the carrier at that place in the
 * sorted list.
 */
class InsuranceCarrierIndexCollector<T>(
    private val viewModel: PatientDetailsViewModel
) : FlowCollector<T> {
    suspend fun selectInsuranceCarrier(index: Int) {
        // An index of -1 or past the end finds no carrier, and nothing happens; this covers
        // indexes set before the list loaded.
        viewModel.insuranceCarriers
            .value
            .getOrNull(index)
            ?.let(viewModel::onInsuranceCarrierSelected)
    }

    override suspend fun emit(value: T) {
        // As with plans, T must be a Number at runtime or the cast throws.
        val index = (value as Number).toInt()
        selectInsuranceCarrier(index)
    }
}

/**
 * Maps the review dialog's result to an action; any other result, including null, is ignored.
 */
class ReviewAppointmentResultHandler(private val viewModel: PatientDetailsViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (result) {
            ReviewAppointmentResult.Confirm -> viewModel.confirmAppointment()
            ReviewAppointmentResult.ChangeLocation -> viewModel.changeLocation()
            ReviewAppointmentResult.ChangeDateAndTime -> viewModel.changeDateAndTime()
        }
    }
}

/**
 * Decides whether the plan choice is complete; the third argument receives carrierPlansEnabled.
 */
class InsuranceSelectionValidity {
    fun isSelectionValid(
        selectedIndex: Int,
        selectedOption: InsurancePlanUI?,
        hasCashPay: Boolean
    ): Boolean {
        // With plans available: index 2 is valid; index -1 with a plan restored from saved state
        // is valid; index -1 with no plan is not.
        if (hasCashPay && selectedIndex != -1) return true
        // Without plans: no index, or an index with no plan object, is valid; only an index
        // together with a plan is rejected.
        if (!hasCashPay && selectedIndex == -1) return true
        if (hasCashPay && null != selectedOption) return true
        if (!hasCashPay && null == selectedOption) return true
        // All other cases are invalid
        return false
    }
}

/**
 * Sends one birth date to the three replaying date flows.
 */
class AppointmentDateFlowEmitter(private val date: Long?, private val viewModel: PatientDetailsViewModel) {
    suspend fun run() {
        // A null date emits nothing.
        val utcMillis = date ?: return  // early exit if null

        // The millis go out first, then the same formatted text to both string flows.
        viewModel.appointmentDateFlow().emit(utcMillis)

        utcMillis.formatEpochSlash().let {
            viewModel.formattedDateFlow().emit(it)
            viewModel.selectedDateFlow().emit(it)
        }
    }
}

/**
 * Decides whether the XML form's names are valid, from plain strings.
 */
class NonBlankFieldsValidator {
    suspend operator fun invoke(
        firstNameFlow: String,
        middleNameFlow: String,
        lastNameFlow: String
    ): Boolean {
        // Check for empty values in mandatory fields
        val mandatoryFields = listOf(
            firstNameFlow, lastNameFlow
        )

        // Return false if any mandatory field is empty
        if (mandatoryFields.any { it.isEmpty() }) return false

        // Check if first, middle, and last names contain only letters
        // Note: middle name can be empty or blank
        val isFirstNameLetters = firstNameFlow.isAllLetters()
        // Mandatory fields are tested with isEmpty, so a first or last name of only spaces passes
        // that test and is decided by isAllLetters alone.
        val isLastNameLetters = lastNameFlow.isAllLetters()
        val isMiddleNameLettersOrBlank = middleNameFlow.isBlank() || (middleNameFlow.isAllLetters())

        // The form is valid only if everything passes
        return isFirstNameLetters && isLastNameLetters && isMiddleNameLettersOrBlank
    }
}

/**
 * Wraps revalidate as a suspend call for onCollectionFinished.
 */
class RevalidateSuspendAction(private val viewModel: PatientDetailsViewModel) {
  suspend fun run() {
    viewModel.revalidate()
  }
}

// Maps the selected provider to its image path, or an empty string when there is none
class ProviderImagePathFlow(private val source: Flow<ProviderUI?>) : Flow<String> {
  /**
   * A cold flow: each collect subscribes to the source again and maps every provider it emits.
   */
  override suspend fun collect(collector: FlowCollector<String>) {
    source.collect(ProviderImagePathCollector(collector))
  }

  /**
   * The value is cast to ProviderUI?, so the source may emit only providers or null.
   */
  class ProviderImagePathCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    /**
     * A null provider, or one whose imagePath is null, becomes an empty string.
     */
    override suspend fun emit(value: T) {
      collector.emit(((value as ProviderUI?)?.imagePath) ?: "")
    }
  }
}
