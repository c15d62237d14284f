/*
 * Drives the booking screen where a time slot is chosen. applyNavArgs supplies the provider,
 * patient info and booking event. Collectors on providers and patientTypeState then fetch that
 * provider's schedules for the current patient type. A successful response fills departments and
 * scheduleDays. The department collector selects index 0, scheduleDayList filters and sorts that
 * department's days, and the day collector resets selectedDayFlow to the first day; the three-day
 * window and paging flags follow from that. The patient type toggle stores a boolean in
 * PlainPreferenceStore, which is read back when the view model is built.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType
import org.galmero.physicianfinder.data.repository.IdpUserApi
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import org.galmero.physicianfinder.data.repository.SchedulingRepository
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.booking.withVirtualCare
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.domainmodels.toDepartmentUI
import org.galmero.physicianfinder.ui.domainmodels.toScheduleDayUI
import org.galmero.physicianfinder.ui.domainmodels.toPhysicianUI
import org.galmero.physicianfinder.ui.migrating.booking.BookingNavActions
import org.galmero.physicianfinder.ui.util.BookingEvent
import org.galmero.physicianfinder.ui.util.JobRegistry
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.isPatientDetailsEvent
import timber.log.Timber
import org.galmero.physicianfinder.ui.util.log

class SelectTimeViewModel : BaseViewModel() {

    /**
     * Holds the booking event from the last applyNavArgs call; refreshBookingEvent publishes it to
     * bookingEventState and isLoading.
     */
    private var navEvent: BookingEvent? = null

    private val scheduleRepository: SchedulingRepository by inject()

    val providerRepository: IdpUserApi by inject()

    private val bookingRepository: PlainPreferenceStore by inject()

    /**
     * Set by applyNavArgs. Every non-null value starts a fetch; its providerId keys the request,
     * and allowVirtualVisits shapes the days in scheduleDayList.
     */
    val providers: MutableStateFlow<ProviderUI?> = MutableStateFlow(null)

    val patientInfo: MutableStateFlow<PatientInfoUI?> = MutableStateFlow(null)

    private val isPrefillEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val bookingEventState: MutableStateFlow<BookingEvent?> = MutableStateFlow(null)

    /**
     * Null until applyNavArgs or the stored flag sets it. Every non-null value starts a fetch, and
     * every change clears selectedDayFlow.
     */
    val patientTypeState: MutableStateFlow<PatientType?> = MutableStateFlow(null)

    /**
     * Written only by the stored-flag check at construction.
     */
    val isEstablishedPatient: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // The initial null starts no fetch; each later non-null type does, including
            // ESTABLISHED restored from storage.
            patientTypeState.collectLatest { type ->
                if (type != null) fetchSchedules()
            }
        }

        // Only a stored true changes anything. If ESTABLISHED is already written, applyNavArgs
        // keeps it, because applyNavArgs only fills a null type.
        viewModelScope.launch {
            // A stored true means established. togglePatientType writes this flag.
            if (bookingRepository.getBoolean("patientTypeState", false)) {
                patientTypeState.value = PatientType.ESTABLISHED
                isEstablishedPatient.value = true
            }
        }
    }

    private val selectedDeptTime: MutableSharedFlow<Pair<DepartmentUI, TimeSlotUI>> = MutableSharedFlow()

    /**
     * Has no replay or buffer, so dates from emitSelectedDates reach only collectors subscribed at
     * that moment.
     */
    val selectedDatesFlow: MutableSharedFlow<List<LocalDate>> = MutableSharedFlow()

    /**
     * A non-null value describes the error dialog; dismissErrorDialog clears it.
     */
    val dialogState: MutableStateFlow<DialogEvent?> = MutableStateFlow(null)

    /**
     * Set only by refreshBookingEvent. The derived visibility flows read loadingState instead.
     */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Wraps each schedule fetch and feeds isCombinedLoading.
     */
    private val isFetchingSchedule: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val departments: MutableStateFlow<List<DepartmentUI>> = MutableStateFlow(emptyList())

    val scheduleDays: MutableStateFlow<List<ScheduleDayUI>> = MutableStateFlow(emptyList())

    val isMapMoving: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Read from the feature flag once, when the view model is created.
     */
    val isNewVsEstablishedEnabled: MutableStateFlow<Boolean> =
        MutableStateFlow(FeatureFlags.BookingNewVsEstablished.isActive)

    /**
     * Index into displayedLocations; locationsList marks the item at this index as selected.
     */
    val selectedIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Reset to 0 whenever scheduleDayList changes.
     */
    val selectedTimeIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Example: metrics of 1080 by 2340 give (1080, 2340, 1080), the third value being the shorter
     * side.
     */
    val layoutDimensions: StateFlow<Triple<Int, Int, Int>> = screenMetrics.map { (width, height) -> Triple(width, height, minOf(width, height)) }.stateInScopeOrDefault(Triple(0, 0, 0))

    /**
     * Mirrors departments unchanged; the collector in the next init block selects index 0 on each
     * new list.
     */
    val displayedLocations: StateFlow<List<DepartmentUI>> = departments.map { it }.stateInScopeOrDefault(emptyList())

    val mapCenter: MutableStateFlow<LatLng> = MutableStateFlow(LatLng(0.0, 0.0))

    /**
     * True while either source is true, e.g. loading false and fetching true gives true.
     */
    val isCombinedLoading: StateFlow<Boolean> = combine(loadingState, isFetchingSchedule) { loading, fetching -> loading || fetching }.stateInScopeOrDefault(true)

    /**
     * Example: three departments with selectedIndex 1 give selection flags false, true, false.
     */
    val locationsList: StateFlow<List<SelectTimeBindableItem>> = combine(displayedLocations, selectedIndex) { list, selectedIndex ->
            list.mapIndexed { index, department -> SelectTimeBindableItem(index == selectedIndex, department, null) }
        }.stateInScopeOrDefault(emptyList())

    /**
     * Written only by onChangeDept; scheduleDayList keeps only days whose departmentId is in its
     * idList.
     */
    val selectedDepartment: MutableStateFlow<DepartmentUI?> = MutableStateFlow(null)

    /**
     * While loading, both this and displayMapContainer are false.
     */
    val daysVisible: StateFlow<Boolean> = combine(loadingState, selectedDepartment) { loading, department -> !loading && department != null }.stateInScopeOrDefault(false)

    /**
     * Passes the same two inputs as daysVisible to DepartmentSelectablePredicate.
     */
    val displayMapContainer: StateFlow<Boolean> = combine(loadingState, selectedDepartment) { loading, department -> DepartmentSelectablePredicate().evaluate(loading, department) }.stateInScopeOrDefault(false)

    val displayVirtualCareGraphic: StateFlow<Boolean> = combine(loadingState, selectedDepartment) { loading, department -> DepartmentActivePredicate().evaluate(loading, department) }.stateInScopeOrDefault(false)

    /**
     * Null while no provider is set.
     */
    val providerDistinctionHeader: StateFlow<PhysicianUI?> = providers.map { it?.toPhysicianUI() }.stateInScopeOrDefault(null)

    init {
        // An empty list leaves the earlier selectedIndex and selectedDepartment in place.
        launchMain {
            // Each new department list selects the first department, which in turn clears
            // selectedTimeSlot.
            displayedLocations.collect { list ->
                if (list.isNotEmpty()) selectDepartmentIndex(0)
            }
        }
    }

    // Days of the selected department, limited to the visit types the providers offers
    private val scheduleDayList: StateFlow<List<ScheduleDayUI>> = combine(selectedDepartment, scheduleDays) { department, days ->
            days.withVirtualCare(providers.value?.allowVirtualVisits == true)
                .onEach { day -> day.listener = TimeSlotSelectAction(this) }
                .filter { day -> (department?.idList ?: emptyList()).contains(day.departmentId) }
                .sortedBy { it.date }
        }.stateInScopeOrDefault(emptyList())

    /**
     * First day of the visible window. Paging and the collector below write it; a patient type
     * change sets it to null. Because displayedDays skips nulls, a null keeps the old window until
     * a day arrives.
     */
    val selectedDayFlow: MutableStateFlow<ScheduleDayUI?> = MutableStateFlow(null)

    init {
        launchMain {
            // Any recompute of the filtered list, from a new department or new schedules, jumps
            // back to the first day, or to null when the list is empty.
            scheduleDayList.collect { days ->
                selectedDayFlow.value = days.firstOrNull()
            }
        }
    }

    // Three days are shown, starting at the selected one
    val displayedDays: StateFlow<List<ScheduleDayUI>> = combine(selectedDayFlow.filterNotNull(), scheduleDayList) { day, days ->
            days.drop(days.indexOf(day).coerceAtLeast(0)).take(3)
        }.stateInScopeOrDefault(emptyList())

    /**
     * Example: five days with a window of three give true; two days shown out of two give false.
     */
    val hasAdditionalDaysAvailable: StateFlow<Boolean> = combine(scheduleDayList, displayedDays) { days, visible -> days.size > visible.size }.stateInScopeOrDefault(false)

    /**
     * Written by the slot listeners attached to each day, and set to null again on every
     * department change.
     */
    val selectedTimeSlot: MutableStateFlow<TimeSlotUI?> = MutableStateFlow(null)

    init {
        launchMain {
            scheduleDayList.collect {
                selectedTimeIndex.value = 0
            }
        }
    }

    /**
     * True once loading ends and the window is empty. An empty scheduleDayList still empties
     * displayedDays, because combine reuses the last non-null day and index 0 of an empty list
     * yields nothing.
     */
    val showNoAvailability: StateFlow<Boolean> = combine(loadingState, displayedDays) { loading, days -> !loading && days.isEmpty() }.stateInScopeOrDefault(false)

    /**
     * Example: with days d0 to d4, selecting d1 enables back, and selecting d0 or null disables
     * it.
     */
    val scheduleBackEnabled: StateFlow<Boolean> = combine(selectedDayFlow, scheduleDayList) { day, days -> day != null && day != days.firstOrNull() }.stateInScopeOrDefault(false)

    /**
     * Example: with days d0 to d4, window d1 to d3 enables forward, while window d2 to d4 disables
     * it.
     */
    val scheduleForwardEnabled: StateFlow<Boolean> = combine(displayedDays, scheduleDayList) { visible, days -> visible.isNotEmpty() && visible.last() != days.lastOrNull() }.stateInScopeOrDefault(false)

    /**
     * True only when both a department and a slot are chosen.
     */
    private val canContinue: StateFlow<Boolean> =
        combine(selectedDepartment, selectedTimeSlot) { department, slot -> department != null && slot != null }.stateInScopeOrDefault(false)

    init {
        viewModelScope.launch {
            // A new providers also triggers a fetch, so a fetch for the same patient type can run
            // more than once.
            providers.filterNotNull().collect {
                fetchSchedules()
            }
        }

        viewModelScope.launch {
            patientTypeState.collectLatest {
                // After a type change the old window stays visible until new days arrive and the
                // day collector picks the first one.
                selectedDayFlow.value = null
            }
        }
    }

    private fun loadPatientInfo(persistedPatientInfo: PatientInfoUI?): Job =
        launchMain { patientInfo.value = persistedPatientInfo }

    /**
     * A null patient type is requested as NEW.
     */
    private fun fetchSchedules(): Job = launchMain {
        // Without a providers id nothing is fetched and the lists keep their previous values.
        providers.value?.providerId?.let { providerId ->
            isFetchingSchedule.wrap {
                fetchScheduleInfoFor(providerId, patientTypeState.value ?: PatientType.NEW)
            }
        }
    }

    /**
     * The department is set first, which refilters the days; then the slot is cleared.
     */
    private fun onChangeDept(dept: DepartmentUI) {
        selectedDepartment.value = dept
        // The department argument is not read there; the only effect is clearing selectedTimeSlot.
        loadDepartmentDetails(dept)
    }

    fun dismissErrorDialog() {
        dialogState.value = null
    }

    /**
     * Requests tomorrow through 90 days ahead, computed from the current date on each call.
     * Example: on day D the range is D+1 to D+90. It runs under the key "fetchScheduleInfo", the
     * same key checked in JobRegistry when a failure arrives.
     */
    suspend fun fetchScheduleInfoFor(
        providerId: String,
        patientType: PatientType?
    ) {
        runKeyed("fetchScheduleInfo") {
            val scheduleResponse = scheduleRepository.getSchedules(
                providerId,
                LocalDate.now().plusDays(1),
                LocalDate.now().plusDays(90),
                patientType
            )

            when (scheduleResponse) {
                is ApiResult.Success -> {
                    // Replacing the list makes displayedLocations emit, which selects department 0
                    // again.
                    departments.value = scheduleResponse.data.departments.map {
                        it.toDepartmentUI()
                    }
                    scheduleDays.value = scheduleResponse.data.scheduleDays.map {
                        // Each slot tap writes selectedTimeSlot. scheduleDayList attaches the same
                        // callback again after filtering.
                        it.toScheduleDayUI().apply { listener = { slot -> selectedTimeSlot.value = slot } }
                    }
                }
                is ApiResult.Failure -> {
                    // Failures caused by cancellation are only logged; any other failure opens the
                    // error dialog.
                    if (!JobRegistry.isJobCancelled("fetchScheduleInfo") &&
                        scheduleResponse !is ApiResult.Failure.CoroutineCancellation
                    ) {
                        // Exiting the dialog clears navEvent, so refreshBookingEvent does nothing
                        // afterwards.
                        dialogState.value = DialogEvent(
                            title = R.string.information_error_title.intToText(),
                            internalMsg = R.string.no_appointment_available_msg,
                            positiveFun = { dismissErrorDialog() },
                            negativeFun = { navEvent = null },
                            isCancellable = true,
                            exitVisibility = View.GONE,
                        )
                    } else {
                        Timber.i("fetch schedule info query [CANCELLED]")
                    }
                }
            }
        }
    }

    private fun loadDepartmentDetails(dept: DepartmentUI): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // MutableStateFlow accepts writes from any thread, so clearing the slot from the IO
            // dispatcher is allowed.
            selectedTimeSlot.value = null
        }

    fun navigateToBookingFlow() {
        // The feature flag chooses between the newer booking flow's first step and this screen's
        // generated next action.
        val directions: NavDirections = if (FeatureFlags.BookingFlowV2.isActive) {
            BookingNavActions.firstStepAction()
        } else {
            SelectTimeFragmentDirections.actionNext()
        }
        getNavigationDirections().postLiveValue(NavigationCommand.Directions(directions))
    }

    fun selectNextDay() {
        // The selected day must not be the last one, or the index runs past the list. A null
        // selection gives index -1, so the first day is chosen.
        scheduleDayList.value.indexOf(selectedDayFlow.value).run {
            selectedDayFlow.value = scheduleDayList.value[this + 1]
        }
    }

    fun selectPreviousDay() {
        // The selected day must be non-null and not the first one, or the index falls below zero.
        scheduleDayList.value.indexOf(selectedDayFlow.value).run {
            selectedDayFlow.value = scheduleDayList.value[this - 1]
        }
    }

    fun selectDay(date: LocalDate) {
        // Example: with six days, tapping index 5 or 4 starts the window at 3, so days 3 to 5
        // show. An unknown date gives -1 and falls back to the first day.
        var selected = scheduleDayList.value.indexOfFirst { it.date == date }
        val size = scheduleDayList.value.size
        // Near the end of the list, start earlier so that a full set of days stays visible
        if (selected == size - 1) {
            // Example: with two days, tapping index 1 gives -1, which is then raised to 0.
            selected -= 2
        } else if (selected == size - 2) {
            selected--
        }
        selectedDayFlow.value = scheduleDayList.value[selected.coerceAtLeast(0)]
    }

    fun togglePatientType(): Job = launchMain {
        // A null type counts as not established, so the first toggle sets ESTABLISHED and stores
        // true.
        val wasEstablished = patientTypeState.value == PatientType.ESTABLISHED
        // Writing the type starts a new fetch and clears the selected day before the flag is
        // saved.
        patientTypeState.value = if (wasEstablished) PatientType.NEW else PatientType.ESTABLISHED
        bookingRepository.setBoolean("patientTypeState", !wasEstablished)
    }

    fun selectDepartmentIndex(deptIndex: Int) {
        // Negative indexes are ignored. A positive index must be within displayedLocations when
        // the list is non-empty.
        takeIf {
            deptIndex > -1
        }?.apply {
            selectedIndex.value = deptIndex
            // With an empty list only selectedIndex changes; no department is selected.
            displayedLocations.value.takeIf { it.isNotEmpty() }?.let {
                onChangeDept(it[deptIndex])
            }
        }
    }

    fun applyNavArgs(args: SelectTimeFragmentArgs) {
        navEvent = args.bookingEvent
        // The booking event's type is used only when no type exists yet and an event was passed; a
        // missing initialPatientType becomes NEW.
        if (patientTypeState.value == null) {
            navEvent?.let { event ->
                patientTypeState.value = event.initialPatientType ?: PatientType.NEW
            }
        }
        // This can start a second fetch after the one triggered by the patient type. Each fetch
        // reads the current provider and type when it runs.
        providers.value = args.providerInfo
        loadPatientInfo(args.patientInfo)
        if (args.changeLocation) {
            // Only a true changeLocation is copied; false leaves the earlier value unchanged.
            isPrefillEnabled.value = args.changeLocation
        }
    }

    fun emitSelectedDates() {
        launchMain {
            // Nothing is emitted for an empty list. Otherwise the dates of the selected
            // department's days are emitted in date order.
            if (scheduleDayList.value.isNotEmpty()) {
                selectedDatesFlow.emit(scheduleDayList.value.map { it.date })
            }
        }
    }

    fun refreshBookingEvent() {
        navEvent?.let {
            // isLoading mirrors whether the event is a patient-details event; with a null
            // navEvent, neither flow changes.
            isLoading.value = it.isPatientDetailsEvent
            bookingEventState.value = it
        }
    }
}
