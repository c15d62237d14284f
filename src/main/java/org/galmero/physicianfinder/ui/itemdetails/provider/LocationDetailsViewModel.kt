/*
 * Keeps the location carousel of a provider details screen and its booking slots in state flows.
 * loadItemDetails fills locations, departments and schedule days once, and the locations collector
 * may insert a virtual care entry at the front before selecting the first entry. The selection
 * picks a department, which filters schedule days into at most four slots; refreshTimeSlots turns
 * them into clickable slot UIs and writes the booking availability back into the selection and its
 * list entry. Derived flows drive the position label and the navigation buttons, while dialog
 * results and slot clicks become navigation and booking events.
 */
package org.galmero.physicianfinder.ui.itemdetails.provider

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.NextTimeSlotUI
import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType
import org.galmero.physicianfinder.navigation.NavigationTarget
import org.galmero.physicianfinder.service.NavigationController
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.booking.VirtualCareDefaults
import org.galmero.physicianfinder.ui.dialog.createCloseListener
import org.galmero.physicianfinder.ui.domainmodels.toNextTimeSlotUI
import org.galmero.physicianfinder.ui.util.BookingEvent
import org.galmero.physicianfinder.ui.util.BookingEventType
import org.galmero.physicianfinder.ui.util.containsAnyNullable

class LocationDetailsViewModel : BaseViewModel() {

    companion object

    private val service: NavigationController by inject()
    /**
     * Holds a mutable list, so changes made in place, as in the init collector and
     * refreshTimeSlots, do not make the flow emit; only a new list set through update does.
     */
    val locations = MutableStateFlow<MutableList<LocationDetailsUI>>(mutableListOf())
    private val departments =
        MutableStateFlow<List<DepartmentUI>>(mutableListOf())
    val scheduleDays = MutableStateFlow<List<ScheduleDayUI>>(mutableListOf())
    val virtualCareFlag = MutableStateFlow(false)
    val virtualCareState = MutableStateFlow(false)
    val selectedLocation = MutableStateFlow<LocationDetailsUI?>(null)
    val nextTimeSlots = MutableStateFlow<List<NextTimeSlotUI?>>(emptyList())
    val bookableState = MutableStateFlow(false)
    internal val patientType: MutableStateFlow<PatientType> =
        MutableStateFlow(PatientType.NEW)
    /**
     * Mirrors patientType, true only for ESTABLISHED; each change restarts the slot collection
     * through the collector in init.
     */
    val establishedState =
        MutableStateFlow(false)
    val locationsEmptyState = MutableStateFlow(false)

    /**
     * Both flags are read once when the view model is built, so later flag changes are not seen
     * here.
     */
    private val bookingNewVsEstablished =
        MutableStateFlow(FeatureFlags.BookingNewVsEstablished.isActive)
    private val nativeBooking =
        MutableStateFlow(FeatureFlags.NativeBooking.isActive)

    /**
     * True only with at least one location, both flags on and locationsEmptyState false.
     */
    val isDepartmentsEmpty: StateFlow<Boolean> = combine(
        locations,
        bookingNewVsEstablished,
        nativeBooking,
        locationsEmptyState
    ) { locations, bookingNewVsEstablished, nativeBooking, locationEmptyState ->
        locations.isNotEmpty() && bookingNewVsEstablished && nativeBooking && !locationEmptyState
    }.stateInScopeOrDefault(false)

    init {
        launchDefault {
            // virtualCareFlag is read at each emission, so setting it after locations was filled
            // has no effect until locations emits again.
            locations.collect { locationList ->
                if (virtualCareFlag.value) {
                    val phoneNumber: String? = locationList.firstOrNull()?.phone

                    // The virtual entry counts as bookable when any schedule day is already loaded
                    // at this moment.
                    val appointmentBookingOnline =
                        scheduleDays.value.isNotEmpty()

                    val virtualCareLocationUI =
                        VirtualCareDefaults.virtualCareLocation().copy(
                            phone = phoneNumber,
                            availableForBooking = appointmentBookingOnline
                        )

                    // Add Virtual Care Location to the list if it doesn't exist
                    with(locationList) {
                        // The check keeps the virtual entry single when a list that already has it
                        // is emitted again.
                        if (any { it.isVirtualCareLocation }.not()) {
                            add(index = 0, element = virtualCareLocationUI)
                        }
                    }

                    virtualCareState.value = true
                }
                // After an insertion the first entry is the virtual one, so it becomes the
                // selection.
                selectedLocation.value = locationList.firstOrNull()
            }
        }

        launchDefault {
            // collectLatest with refreshTimeSlots restarts the slot collection, so new slot UIs
            // carry the new patient type.
            establishedState.collectLatest {
                refreshTimeSlots()
            }
        }

        viewModelScope.launch {
            patientType.collectLatest {
                establishedState.value = it == PatientType.ESTABLISHED
            }
        }

        // Positive results of the location details dialog are dispatched here; any other result is
        // ignored.
        registerDialog("locationDetailsDialogTag") {
            createCloseListener(onPositive = { result ->
                when (result) {
                    ProviderLocationDetailsResult.HeartClicked -> {
                        onHeartClicked()
                    }

                    ProviderLocationDetailsResult.CallLocation -> {
                        dialPhone()
                    }

                    ProviderLocationDetailsResult.GetDirections -> {
                        openDirections()
                    }

                    else -> {

                    }
                }
            })
        }
    }

    /**
     * Receives the real location behind the selection when loadLocationPhoto is called.
     */
    val selectedLocationEventsFlowState: MutableSharedFlow<LocationDetailsUI> = MutableSharedFlow()

    val bookingEventsFlow = MutableSharedFlow<BookingEvent>()

    /**
     * Emitted by requestPatientTypeRefresh; with no collector at that moment the event is dropped.
     */
    val patientTypeEventsFlow = MutableSharedFlow<Unit>()

    /**
     * Receives each updated selection written by refreshTimeSlots.
     */
    val selectedLocationEvents: MutableSharedFlow<LocationDetailsUI> = MutableSharedFlow()

    val locationCountLabel: StateFlow<String> = locations.combine(
        selectedLocation
    ) { locations, selectedLocation ->
        val size = locations.size
        // indexOf works by equality, so a selection missing from the list gives index 0. Example:
        // the second of three entries selected gives "2 of 3".
        val index = locations.indexOf(selectedLocation) + 1
        "$index of $size"
    }.stateInScopeOrDefault("")

    /**
     * Enabled when the list is empty or the selection is the virtual care entry.
     */
    val isPreviousEnabled: StateFlow<Boolean> = locations.combine(
        virtualCareState
    ) { locations, virtualCareEnabled ->
        locations.isEmpty() || virtualCareEnabled
    }.stateInScopeOrDefault(false)

    /**
     * && binds before ||, so this is true when locations are flagged empty, the list is empty, or
     * a selection exists and is available for booking.
     */
    val isNextEnabled: StateFlow<Boolean> = combine(
        locations,
        selectedLocation,
        locationsEmptyState
    ) { locations, selectedLocation, locationsEmpty ->
        locationsEmpty || locations.isEmpty() || selectedLocation != null && selectedLocation.availableForBooking
    }.stateInScopeOrDefault(false)

    val hasFirstLocation: StateFlow<Boolean> = selectedLocation.combine(
        locations
    ) { selectedLocation, locations ->
        val firstLocation = locations.firstOrNull()
        // True when an entry exists before the selection, and also when the selection is null but
        // the list is not empty.
        firstLocation != null && firstLocation != selectedLocation
    }.stateInScopeOrDefault(false)

    val isTimeSlotsEmpty: StateFlow<Boolean> = selectedLocation.combine(
        locations
    ) { selectedLocation, locations ->
        val lastLocation = locations.lastOrNull()
        // True when an entry exists after the selection, and also when the selection is null but
        // the list is not empty.
        lastLocation != null && lastLocation != selectedLocation
    }.stateInScopeOrDefault(false)

    /**
     * The first department sharing any id with the selection's scheduling department ids; null
     * without a selection or without those ids.
     */
    private val selectedDepartment: StateFlow<DepartmentUI?> = selectedLocation.combine(
        departments
    ) { selectedLocation: LocationDetailsUI?, departments: List<DepartmentUI> ->
        selectedLocation?.schedulingDepartmentIDs?.let { departmentIDs ->
            departments.firstOrNull { department ->
                department.idList.containsAnyNullable(departmentIDs)
            }
        }
    }.stateInScope()

    /**
     * Recomputed when the selection, department or schedule days change, but not on
     * establishedState, whose value is only read here.
     */
    private val timeSlots: StateFlow<List<TimeSlotUI>> = combine(
        selectedLocation,
        selectedDepartment,
        scheduleDays
    ) { selectedLocation: LocationDetailsUI?, selectedDepartment: DepartmentUI?, scheduleDays: List<ScheduleDayUI> ->
        val departmentIDs: List<String> =
            selectedDepartment?.idList ?: selectedLocation?.schedulingDepartmentIDs ?: emptyList()

        scheduleDays.filter { scheduleDay ->
            departmentIDs.contains(
                scheduleDay.departmentId
            )
        }
            .flatMap { scheduleDay ->
                scheduleDay.timeSlots.map { timeSlot ->
                    TimeSlotUI(
                        timeSlot.dateTime,
                        timeSlot.departmentId,
                        PatientType.fromEstablishedFlag(establishedState.value).value
                    )
                }
            }
            .take(4)
    }.stateInScopeOrDefault(emptyList())

    init {
        viewModelScope.launch {
            selectedLocation.collectLatest {
                // The virtual care entry and a missing selection are never bookable here.
                bookableState.value =
                    it != null && it.isVirtualCareLocation.not()
            }
        }
    }

    private fun dialPhone() {
        launchDefault {
            // From the virtual entry the first real location's phone is dialed; nothing is emitted
            // without a phone number.
            pickNonVirtualLocation(selectedLocation.value)?.phone?.let { phoneNumber ->
                navigationEvents.emit(NavigationTarget.DialIntent(phoneNumber))
            }
        }
    }

    private fun openDirections() {
        launchDefault {
            pickNonVirtualLocation(selectedLocation.value)?.navigationalAddress?.let { address ->
                navigationEvents.emit(NavigationTarget.MapNavIntent(address))
            }
        }
    }

    /**
     * Null stays null and a real location is returned as is; for the virtual entry the first real
     * location is returned, or the virtual entry itself when none exists.
     */
    private fun pickNonVirtualLocation(currentLocation: LocationDetailsUI?): LocationDetailsUI? {
        return if (currentLocation == null) null else if (currentLocation.isVirtualCareLocation.not()) {
            currentLocation
        } else {
            locations.value.firstOrNull { it.isVirtualCareLocation.not() } ?: currentLocation
        }
    }

    // Trailing slot without a time that leads to the time selection
    private fun createNextTimeSlotUI(): NextTimeSlotUI {
        return NextTimeSlotUI().apply {
            listener = {
                emitBookingEvent()
            }
        }
    }

    // Patient details for a chosen slot, otherwise the time selection
    private fun emitBookingEvent(timeSlot: TimeSlotUI? = null) {
        viewModelScope.launch {
            // Department and patient type are read when the slot is clicked, not when the slot UI
            // was built.
            bookingEventsFlow.emit(
                timeSlot?.let {
                    BookingEvent(
                        type = BookingEventType.PATIENT_DETAILS,
                        timeSlot = it,
                        departmentUI = selectedDepartment.value,
                        initialPatientType = PatientType.fromEstablishedFlag(establishedState.value)
                    )
                } ?: BookingEvent(type = BookingEventType.TIME_SELECTION)
            )
        }
    }

    fun onHeartClicked() {
    }

    fun loadLocationPhoto() {
        launchDefault {
            pickNonVirtualLocation(selectedLocation.value)?.let {
                selectedLocationEventsFlowState.emit(it)
            }
        }
    }

    fun showNextLocation() {
        // A selection missing from the list gives indexOf -1 and so moves to the first entry; past
        // the last entry getOrNull gives null and the selection is cleared.
        selectedLocation.value = locations.value.getOrNull(
            locations.value.indexOf(selectedLocation.value) + 1
        )
        // virtualCareState changes only for a non-null selection, so it keeps its old value when
        // the selection is cleared.
        selectedLocation.value?.let { location ->
            virtualCareState.value = location.isVirtualCareLocation
        }
    }

    fun showPreviousLocation() {
        // From the first entry the index becomes -1 and the selection becomes null.
        selectedLocation.value = locations.value.getOrNull(
            locations.value.indexOf(selectedLocation.value) - 1
        )
        selectedLocation.value?.let { location ->
            virtualCareState.value = location.isVirtualCareLocation
        }
    }

    fun loadItemDetails(itemDetails: ItemDetailsUI?) {
        // Each source is filled only while empty, so a repeated call keeps loaded data; the new
        // locations list makes the init collector run and pick a selection.
        if (locations.value.isEmpty()) {
            locations.update { itemDetails?.providerDataUI?.locations?.toMutableList() ?: mutableListOf() }
        }

        if (departments.value.isEmpty()) {
            departments.update {
                itemDetails?.providerDataUI?.departments?.toMutableList() ?: mutableListOf()
            }
        }

        if (scheduleDays.value.isEmpty()) {
            scheduleDays.update {
                itemDetails?.providerDataUI?.scheduleDays?.toMutableList() ?: mutableListOf()
            }
        }

        refreshTimeSlots()
    }

    /**
     * The event is emitted before the refresh starts; the returned Job lets a caller wait for
     * both.
     */
    fun requestPatientTypeRefresh(): Job {
        return viewModelScope.launch {
            patientTypeEventsFlow.emit(Unit)
            refreshTimeSlots()
        }
    }

    private var refreshJob: Job? = null

    fun refreshTimeSlots() {
        // Cancelling the previous job keeps a single collector on timeSlots; without it every call
        // would add another one writing nextTimeSlots.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            timeSlots.collectLatest { timeSlots ->
                val nextTimeSlotUIs = timeSlots.map { timeSlot ->
                    timeSlot.copy(
                        slotBlockType = PatientType.fromEstablishedFlag(establishedState.value).value
                    ).toNextTimeSlotUI().apply {
                        listener = { timeSlot ->
                            emitBookingEvent(timeSlot)
                        }
                    }
                }.toMutableList()

                // Example: four slots give three timed slots plus the trailing one, while three
                // slots stay as three timed slots with no trailing entry.
                if (nextTimeSlotUIs.size > 3) {
                    nextTimeSlotUIs.removeAt(nextTimeSlotUIs.lastIndex)
                    nextTimeSlotUIs.add(createNextTimeSlotUI())
                }

                // The selection counts as bookable when any entry has a non-null timeSlot.
                val allAppointmentBookingDisplay =
                    nextTimeSlotUIs.any { it.timeSlot != null }

                selectedLocation.value?.let { locationDetailsUI ->
                    val updatedLocationDetailsUI =
                        locationDetailsUI.copy(availableForBooking = allAppointmentBookingDisplay)
                    // The list and the selection get the same updated copy. locationCountLabel and
                    // the next/previous moves find the selection with indexOf, so the selection
                    // must stay equal to an element of locations. The list is changed in place, so
                    // locations does not emit and its collector in init keeps the selection.
                    val index = locations.value.indexOf(locationDetailsUI)
                    if (index >= 0) {
                        locations.value[index] = updatedLocationDetailsUI
                    }
                    selectedLocation.value = updatedLocationDetailsUI
                    selectedLocationEvents.emit(updatedLocationDetailsUI)
                }

                nextTimeSlots.value = nextTimeSlotUIs
            }
        }
    }
}
