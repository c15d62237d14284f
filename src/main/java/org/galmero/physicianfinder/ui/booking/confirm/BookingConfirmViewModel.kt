/*
 * Backs the screen shown after an appointment is booked. It reads the department, provider, time
 * slot, patient and booking from saved state into state flows and derives display text from them.
 * refreshSummary builds a BookingConfirmedUI from the four input flows and puts it in bookingFlow,
 * and most text flows are mapped from that flow, so those texts show their defaults until a
 * booking value is present. UI events arrive through onUiEvent and lead to analytics tracking,
 * navigation, a book-again signal, or calendar and map intents built from the current booking.
 * onInitialize writes the four input values back into the saved state.
 */
package org.galmero.physicianfinder.ui.booking.confirm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import java.time.ZoneId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsTracker
import org.galmero.physicianfinder.analytics.AnalyticsValues
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uievents.booking.BookingConfirmationEvent
import org.galmero.physicianfinder.compose.uimodels.booking.BookingConfirmedUI
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.navigation.NavigationTarget
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.domainmodels.toPhysicianUI
import org.galmero.physicianfinder.ui.migrating.booking.BookingConfirmationDirections
import org.galmero.physicianfinder.ui.util.BookingEvent
import org.galmero.physicianfinder.ui.util.BookingEventType
import org.galmero.physicianfinder.ui.util.formatArrival
import org.galmero.physicianfinder.ui.util.formatLongDate
import org.galmero.physicianfinder.ui.util.formatTimeRange
import org.galmero.physicianfinder.util.ResourceResolver.StringResolver

class BookingConfirmViewModel(private val savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    /**
     * Each input flow is seeded once from its saved-state key at construction, and a missing key
     * gives null. Later writes to the handle do not reach these flows.
     */
    val departmentFlow = MutableStateFlow<DepartmentUI?>(savedStateHandle["selectedDepartment"])
    val providerFlow = MutableStateFlow<ProviderUI?>(savedStateHandle["provider"])
    val timeSlotFlow = MutableStateFlow<TimeSlotUI?>(savedStateHandle["timeslot"])
    val patientFlow =
        MutableStateFlow<PatientInfoUI?>(savedStateHandle["patient"])
    val bookingFlow = MutableStateFlow<BookingConfirmedUI?>(savedStateHandle["booking"])

    /**
     * No replay is configured, so an emit made while nothing is collecting is dropped rather than
     * delivered later.
     */
    val bookAgainTrigger = MutableSharedFlow<Boolean>()

    val physicianFlow = providerFlow.map { it?.toPhysicianUI() }.stateInScopeOrDefault(null)
    val confirmMessage = bookingFlow.map {
        StringResolver(R.string.booking_confirmation_message, it?.patientName ?: "").getString()
    }.stateInScopeOrDefault("")
    val providerMessage =
        providerFlow.map { StringResolver(R.string.booking_success_message, it?.name).getString() }.stateInScopeOrDefault(null)
    /**
     * summaryTitle carries the long date and dateText carries the time range, both formatted in
     * buildBookingSummary.
     */
    val summaryTitle = bookingFlow.map { it?.appointmentDate ?: "" }.stateInScopeOrDefault("")
    val dateText = bookingFlow.map { it?.appointmentTime ?: "" }.stateInScopeOrDefault("")
    val nameMessage =
        bookingFlow.map { StringResolver(R.string.booking_success_arrival, it?.arrivalTime ?: "").getString() }
            .stateInScopeOrDefault("")
    /**
     * In the virtual-care branch the == true check has already proven the booking non-null, so
     * providerName is read without a safe call. Otherwise a null booking yields the success
     * message with an empty name.
     */
    val statusMessage = bookingFlow.map {
        if (it?.isVirtualCareLocation == true)
            StringResolver(R.string.booking_success_virtual_care, it.providerName).getString()
        else
            StringResolver(R.string.booking_success, it?.providerName ?: "").getString()
    }.stateInScopeOrDefault("")

    /**
     * The elvis binds only to the else branch. A null booking or null location name gives an empty
     * string, while virtual care gives the fixed label.
     */
    val addressText = bookingFlow.map {
        if (it?.isVirtualCareLocation == true) StringResolver(R.string.booking_virtual_care).getString() else it?.locationName
            ?: ""
    }.stateInScopeOrDefault("")

    /**
     * For in-person locations the two address lines fill the resource's arguments. With a null
     * booking both arguments are null.
     */
    val summaryText = bookingFlow.map {
        if (it?.isVirtualCareLocation == true) {
            StringResolver(
                R.string.booking_success_virtual_care_health_plan,
            ).getString()
        } else StringResolver(
            R.string.provider_details_address_and_karma,
            it?.locationAddressLine1,
            it?.locationAddressLine2
        ).getString()
    }.stateInScopeOrDefault("")

    /**
     * Every tracked action reports the same screen-view type and differs only in the item name
     * parameter.
     */
    private fun trackBookingConfirmView(itemName: String) {
        AnalyticsTracker.trackScreenView(
            viewType = AnalyticsViewTypes.BOOKINGCONFIRMVIEW,
            customParams = mutableMapOf<Any, Any>(AnalyticsParamTypes.ItemName to itemName)
        )
    }

    /**
     * Reads the current value of each input flow, so the result reflects whatever they hold at
     * call time, and missing pieces become empty strings, 0 or false. For example, a 10:00 slot
     * with the defaults gives an end time of 11:00, 60 minutes later. Both times become epoch
     * milliseconds in the system zone, and the arrival text is formatted with 15 minutes. A null
     * slot makes both times 0 and every date text empty.
     */
    private fun buildBookingSummary(
        rangeInMinutes: Long = 60,
        arrivalInMinutes: Long = 15,
        zoneOffset: ZoneId = ZoneId.systemDefault(),
    ): BookingConfirmedUI {
        val patientName = patientFlow.value?.firstName ?: ""
        val providerName = providerFlow.value?.name ?: ""
        val dateTime = timeSlotFlow.value?.dateTime
        return BookingConfirmedUI(
            patientName = patientName,
            providerName = providerName,
            appointmentDate = dateTime?.formatLongDate() ?: "",
            appointmentTime = dateTime?.formatTimeRange(rangeInMinutes) ?: "",
            appointmentStartTime = dateTime?.atZone(zoneOffset)?.toInstant()?.toEpochMilli() ?: 0,
            appointmentEndTime = dateTime?.plusMinutes(rangeInMinutes)?.atZone(zoneOffset)
                ?.toInstant()?.toEpochMilli() ?: 0,
            arrivalTime = dateTime?.formatArrival(arrivalInMinutes) ?: "",
            locationName = departmentFlow.value?.name ?: "",
            locationShortAddressLine1 = departmentFlow.value?.shortDisplayAddress ?: "",
            locationAddressLine1 = departmentFlow.value?.displayAddressLine1 ?: "",
            locationAddressLine2 = departmentFlow.value?.displayAddressLine2 ?: "",
            providerSpecialty = providerFlow.value?.primarySpecialty ?: "",
            isVirtualCareLocation = departmentFlow.value?.isVirtualCareLocation ?: false
        )
    }

    /**
     * Tracks the different-provider choice before signalling. The returned Job is discarded when
     * this is called from onUiEvent.
     */
    fun requestBookAgain(): Job = viewModelScope.launch {
        trackBookingConfirmView(AnalyticsValues.BookAgainDifferent.eventName)
        bookAgainTrigger.emit(true)
    }

    fun navigateToTimeSelection() {
        trackBookingConfirmView(AnalyticsValues.BookAgainSame.eventName)
        // Start the new booking without the previous reason
        val patient = patientFlow.value?.copy(reason = "")
        // When no provider is set nothing is navigated, though the tracking call above has already
        // run. Both branches pass the same provider, a time-selection event and the patient; the
        // feature flag only picks the destination.
        providerFlow.value?.let {
            navigate(
                if (FeatureFlags.BookingFlowV2.isActive)
                    BookingConfirmationDirections.toComposeBookingFlow(
                        it,
                        BookingEvent(BookingEventType.TIME_SELECTION),
                        patient
                    )
                else
                    BookingConfirmationFragmentDirections.actionToBookingFlow(
                        it,
                        BookingEvent(BookingEventType.TIME_SELECTION),
                        patient
                    )
            )
        }
    }



    /**
     * Does nothing when there is no booking. The event location is the two full address lines
     * joined by one space.
     */
    fun emitShareEvent() {
        launchDefault {
            bookingFlow.value?.let {
                navigationEvents.emit(
                    NavigationTarget.CalendarIntent(
                        eventLocation = it.locationAddressLine1 + " " + it.locationAddressLine2,
                        title = StringResolver(R.string.booking_confirmation_appointment).getString(),
                        startTime = it.appointmentStartTime,
                        endTime = it.appointmentEndTime
                    )
                )
            }
        }
    }

    /**
     * Does nothing when there is no booking. The map address uses the short first address line,
     * unlike the calendar event, which uses the full one.
     */
    fun emitContactEvent() {
        launchDefault {
            bookingFlow.value?.let {
                navigationEvents.emit(
                    NavigationTarget.MapNavIntent(
                        address = it.locationShortAddressLine1 + " " + it.locationAddressLine2
                    )
                )
            }
        }
    }

    /**
     * navigateToDone is public as well, so calling it directly skips this tracking step.
     */
    fun onDoneBooking() {
        launchDefault {
            trackBookingConfirmView(AnalyticsValues.DoneBooking.eventName)
            navigateToDone()
        }
    }

    /**
     * The same feature flag as in navigateToTimeSelection chooses between the two direction sets,
     * so both paths follow one flag.
     */
    fun navigateToDone() {
        navigate(
            if (FeatureFlags.BookingFlowV2.isActive)
                BookingConfirmationDirections.toBookingFlowStart()
            else
                BookingConfirmationFragmentDirections.toBookingFlowDefault()
        )
    }

    fun onUiEvent(event: BookingConfirmationEvent) {
        // The when is exhaustive over BookingConfirmationEvent. A new event must be routed here to compile.
        when (event) {
            BookingConfirmationEvent.CalendarClick -> emitShareEvent()
            BookingConfirmationEvent.BookDifferentProviderClick -> requestBookAgain()
            BookingConfirmationEvent.BookSameProviderClick -> navigateToTimeSelection()
            BookingConfirmationEvent.DirectionsClick -> emitContactEvent()
            BookingConfirmationEvent.DoneClick -> onDoneBooking()
        }
    }

    /**
     * Must run after the input flows hold their values. Until it does, bookingFlow keeps its
     * saved-state value or null, and the derived texts show their defaults.
     */
    fun refreshSummary() {
        viewModelScope.launch {
            bookingFlow.value = buildBookingSummary()
        }
    }

    /**
     * Only the four inputs are written back, each keyed by the matching argument property name;
     * bookingFlow is not among them.
     */
    override fun onInitialize() {
        savedStateHandle[BookingConfirmationFragmentArgs::selectedDepartment.name] =
            departmentFlow.value
        savedStateHandle[BookingConfirmationFragmentArgs::provider.name] =
            providerFlow.value
        savedStateHandle[BookingConfirmationFragmentArgs::timeslot.name] =
            timeSlotFlow.value
        savedStateHandle[BookingConfirmationFragmentArgs::patient.name] =
            patientFlow.value
    }
}
