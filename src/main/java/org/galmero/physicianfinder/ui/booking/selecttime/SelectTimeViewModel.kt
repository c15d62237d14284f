package org.galmero.physicianfinder.ui.booking.selecttime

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
import org.galmero.physicianfinder.data.model.ResultOf
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType
import org.galmero.physicianfinder.data.repository.IdpUserApi
import org.galmero.physicianfinder.data.repository.PreferenceStore3
import org.galmero.physicianfinder.data.repository.SchedulingRepository
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.booking.filterByVisitType
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.domainmodels.toDepartmentUI
import org.galmero.physicianfinder.ui.domainmodels.toScheduleDayUI
import org.galmero.physicianfinder.ui.migrating.booking.BookingV2Directions
import org.galmero.physicianfinder.ui.util.BookingEvent
import org.galmero.physicianfinder.ui.util.JobRegistry
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.isPatientDetailsEvent
import timber.log.Timber
import org.galmero.physicianfinder.ui.util.log

class SelectTimeViewModel : BaseViewModel() {

    private var navEvent: BookingEvent? = null

    private val scheduleRepository: SchedulingRepository by inject()

    val providerRepository: IdpUserApi by inject()

    private val bookingRepository: PreferenceStore3 by inject()

    val provider: MutableStateFlow<ProviderUI?> = MutableStateFlow(null)

    val patientInfo: MutableStateFlow<PatientInfoUI?> = MutableStateFlow(null)

    private val isPrefillEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val bookingEvent: MutableStateFlow<BookingEvent?> = MutableStateFlow(null)

    val patientType: MutableStateFlow<PatientType?> = MutableStateFlow(null)

    val isReturningPatient: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // Every non-null patient type triggers a fetch, including the one restored from
            // preferences and the one taken from the nav event.
            patientType.collectLatest { type ->
                if (type != null) fetchSchedules()
            }
        }

        viewModelScope.launch {
            // A stored true means established. onToggleWrapperEvent writes this flag.
            if (bookingRepository.getBoolean("patientType")) {
                patientType.value = PatientType.ESTABLISHED
                isReturningPatient.value = true
            }
        }
    }

    private val selectedDeptTime: MutableSharedFlow<Pair<DepartmentUI, TimeSlotUI>> = MutableSharedFlow()

    val selectedDates: MutableSharedFlow<List<LocalDate>> = MutableSharedFlow()

    val dialog: MutableStateFlow<DialogEvent?> = MutableStateFlow(null)

    val isFlowReady: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val isFetchingSchedule: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val departments: MutableStateFlow<List<DepartmentUI>> = MutableStateFlow(emptyList())

    val scheduleDays: MutableStateFlow<List<ScheduleDayUI>> = MutableStateFlow(emptyList())

    val isVirtualAllowed: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The flag is read once, when the view model is created.
     */
    val isNewVsEstablishedEnabled: MutableStateFlow<Boolean> =
        MutableStateFlow(FeatureFlags.BookingNewVsEstablished.isActive())

    val selectedDepartmentIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    val selectedTimeIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * The third value is the shorter side. For example, 1080×2340 gives (1080, 2340, 1080).
     */
    val layoutDimensions: StateFlow<Triple<Int, Int, Int>?> = screenSize.map { (width, height) -> Triple(width, height, minOf(width, height)) }.stateInScopeOrDefault(null)

    val departmentList: StateFlow<List<DepartmentUI>> = departments.map { it }.stateInScopeOrDefault(emptyList())

    val mapCenter: MutableStateFlow<LatLng> = MutableStateFlow(LatLng(0.0, 0.0))

    /**
     * Null when the height is zero, which avoids dividing by zero. For example, 1080×2340 gives
     * about 0.46.
     */
    private val screenAspectRatio: StateFlow<Float?> = screenSize.map { (width, height) -> if (height == 0) null else width.toFloat() / height }.stateInScopeOrDefault(null)

    /**
     * Starts as true, so progress shows until both sources report.
     */
    val showProgress: StateFlow<Boolean> = combine(loadingState, isFetchingSchedule) { loading, fetching -> loading || fetching }.stateInScopeOrDefault(true)

    val locationMarkers: StateFlow<List<LocationMarker>> = combine(departmentList, selectedDepartmentIndex, screenAspectRatio) { list, selectedIndex, ratio ->
            list.mapIndexed { index, department -> LocationMarker(department, index == selectedIndex, ratio) }
        }.stateInScopeOrDefault(emptyList())

    val selectedDepartment: MutableStateFlow<DepartmentUI?> = MutableStateFlow(null)

    /**
     * While loading, both this and showDepartmentPrompt are false. Otherwise exactly one of them
     * is true.
     */
    val showSchedule: StateFlow<Boolean> = combine(loadingState, selectedDepartment) { loading, department -> !loading && department != null }.stateInScopeOrDefault(false)

    val showDepartmentPrompt: StateFlow<Boolean> = combine(loadingState, selectedDepartment) { loading, department -> !loading && department == null }.stateInScopeOrDefault(false)

    /**
     * Null whenever the provider is not a PhysicianUI.
     */
    val physician: StateFlow<PhysicianUI?> = provider.map { it as? PhysicianUI }.stateInScopeOrDefault(null)

    init {
        launchMain {
            // Each new department list selects the first department, which in turn clears
            // selectedTime.
            departmentList.collect { list ->
                if (list.isNotEmpty()) onSelectDept(0)
            }
        }
    }

    // Days of the selected department, limited to the visit types the provider offers
    private val scheduleDayList: StateFlow<List<ScheduleDayUI>> = combine(selectedDepartment, scheduleDays) { department, days ->
            filterByVisitType(days, provider.value?.allowVirtualVisits == true)
                .onEach { day -> day.onTimeSlotSelected = { slot -> selectedTime.value = slot } }
                .filter { day -> (department?.departmentIds ?: emptyList()).contains(day.departmentId) }
                .sortedBy { it.date }
        }.stateInScopeOrDefault(emptyList())

    private val selectedDay: MutableStateFlow<ScheduleDayUI?> = MutableStateFlow(null)

    init {
        launchMain {
            // A new day list moves the selection to its first day, or to null when the list is
            // empty.
            scheduleDayList.collect { days ->
                selectedDay.value = days.firstOrNull()
            }
        }
    }

    // Three days are shown, starting at the selected one
    val visibleDays: StateFlow<List<ScheduleDayUI>> = combine(selectedDay.filterNotNull(), scheduleDayList) { day, days ->
            days.drop(days.indexOf(day).coerceAtLeast(0)).take(3)
        }.stateInScopeOrDefault(emptyList())

    /**
     * True when not every day fits in the window. For example, 5 days with 3 visible gives true.
     */
    val hasMoreDays: StateFlow<Boolean> = combine(scheduleDayList, visibleDays) { days, visible -> days.size > visible.size }.stateInScopeOrDefault(false)

    val selectedTime: MutableStateFlow<TimeSlotUI?> = MutableStateFlow(null)

    init {
        launchMain {
            scheduleDayList.collect {
                selectedTimeIndex.value = 0
            }
        }
    }

    val showNoAvailability: StateFlow<Boolean> = combine(loadingState, visibleDays) { loading, days -> !loading && days.isEmpty() }.stateInScopeOrDefault(false)

    /**
     * True when the window does not start at the first day.
     */
    val canGoPrev: StateFlow<Boolean> = combine(selectedDay, scheduleDayList) { day, days -> day != null && day != days.firstOrNull() }.stateInScopeOrDefault(false)

    /**
     * True while the last visible day is not the final day of the list.
     */
    val canGoNext: StateFlow<Boolean> = combine(visibleDays, scheduleDayList) { visible, days -> visible.isNotEmpty() && visible.last() != days.last() }.stateInScopeOrDefault(false)

    private val canContinue: StateFlow<Boolean> = toLazyStateFlow(
        combine(selectedDepartment, selectedTime) { department, slot -> department != null && slot != null }
    )

    init {
        viewModelScope.launch {
            // A new provider also triggers a fetch, so a fetch for the same patient type can run
            // more than once.
            provider.filterNotNull().collect {
                fetchSchedules()
            }
        }

        viewModelScope.launch {
            patientType.collectLatest {
                // Switching patient type drops the selected day. It is set again the next time
                // scheduleDayList emits.
                selectedDay.value = null
            }
        }
    }

    private fun loadPatientInfo(persistedPatientInfo: PatientInfoUI?): Job =
        launchMain { patientInfo.value = persistedPatientInfo }

    private fun fetchSchedules(): Job = launchMain {
        val accessToken = authService.getAccessToken()
        // Without a token nothing is fetched and the lists keep their previous values.
        if (accessToken != null) {
            withProgress(isFetchingSchedule) {
                // An unset patient type is fetched as NEW.
                fetchScheduleInfo(accessToken, patientType.value ?: PatientType.NEW)
            }
        }
    }

    private fun onChangeDept(dept: DepartmentUI) {
        selectedDepartment.value = dept
        loadDepartmentDetails(dept)
    }

    private fun dismissDialog() {
        dialog.value = null
    }

    private suspend fun fetchScheduleInfo(
        accessToken: String,
        patientType: PatientType
    ) {
        runNamedJob("fetchScheduleInfo") {
            // The window runs from tomorrow to 90 days ahead, so today's slots are never
            // requested.
            val scheduleResponse = scheduleRepository.getSchedules(
                accessToken,
                LocalDate.now().plusDays(1),
                LocalDate.now().plusDays(90),
                patientType
            )

            when (scheduleResponse) {
                is ResultOf.Success -> {
                    departments.value = scheduleResponse.data.departments.map {
                        it.toDepartmentUI()
                    }
                    scheduleDays.value = scheduleResponse.data.days.map {
                        // Each slot tap writes selectedTime. scheduleDayList attaches the same
                        // callback again after filtering.
                        it.toScheduleDayUI().apply { onTimeSlotSelected = { slot -> selectedTime.value = slot } }
                    }
                }
                is ResultOf.Problem.MissingBody -> {
                    // A missing body counts as no availability. Both lists are cleared and no
                    // dialog is shown.
                    log("[fetchScheduleInfo] is missing body")
                    departments.value = emptyList()
                    scheduleDays.value = emptyList()
                }
                is ResultOf.Problem -> {
                    // A failure from a run marked cancelled under this job name, or a Cancelled
                    // result, is only logged. Other problems show the no-availability dialog.
                    if (!JobRegistry.isJobCancelled("fetchScheduleInfo") &&
                        scheduleResponse !is ResultOf.Problem.Cancelled
                    ) {
                        // Exiting the dialog clears navEvent, so onSelectNavEvent does nothing
                        // afterwards.
                        dialog.value = DialogEvent(
                            title = R.string.information_error_title.intToText(),
                            internalMsg = R.string.no_appointment_available_msg,
                            dismissOnFun = { dismissDialog() },
                            exitVisibility = { navEvent = null },
                            isCancellable = true,
                            buttonVisibility = 8,
                        )
                    } else {
                        Timber.i("fetch schedule info query [CANCELLED]")
                    }
                }
                else -> Unit
            }
        }
    }

    private fun loadDepartmentDetails(dept: DepartmentUI): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // Changing department clears the chosen slot, so canContinue stays false until a slot
            // is picked again.
            selectedTime.value = null
        }

    fun onSubmit() {
        // The feature flag chooses which navigation graph's action is used.
        val directions: NavDirections = if (FeatureFlags.BookingFlowV2.isActive()) {
            BookingV2Directions.actionNext()
        } else {
            SelectTimeFragmentDirections.actionNext()
        }
        getNavigationDirections().postLiveValue(NavigationCommand.Directions(directions))
    }

    fun onNextEvent() {
        // This shifts the window start one day later. For example, a start at index 2 moves to
        // index 3.
        scheduleDayList.value.indexOf(selectedDay.value).run {
            selectedDay.value = scheduleDayList.value[this + 1]
        }
    }

    fun onSelectVirtual(isVirtual: Boolean): Job = launchMain {
        isVirtualAllowed.value = isVirtual
    }

    fun onPrevEvent() {
        // This shifts the window start one day earlier.
        scheduleDayList.value.indexOf(selectedDay.value).run {
            selectedDay.value = scheduleDayList.value[this - 1]
        }
    }

    fun onSelectDate(date: LocalDate) {
        var selected = scheduleDayList.value.indexOfFirst { it.date == date }
        val size = scheduleDayList.value.size
        // Near the end of the list, start earlier so that a full set of days stays visible
        if (selected == size - 1) {
            selected -= 2
        } else if (selected == size - 2) {
            selected--
        }
        selectedDay.value = scheduleDayList.value[selected]
    }

    fun onToggleWrapperEvent(): Job = launchMain {
        val wasEstablished = patientType.value == PatientType.ESTABLISHED
        patientType.value = if (wasEstablished) PatientType.NEW else PatientType.ESTABLISHED
        // The new value is stored, where true means established, and init reads it back.
        bookingRepository.setBoolean("patientType", !wasEstablished)
    }

    fun onSelectDept(deptIndex: Int) {
        // A negative index, such as -1 for no selection, is ignored completely.
        takeIf {
            deptIndex > -1
        }?.apply {
            selectedDepartmentIndex.value = deptIndex
            // With an empty list the index is stored, but no department is chosen.
            departmentList.value.takeIf { it.isNotEmpty() }?.let {
                onChangeDept(it[deptIndex])
            }
        }
    }

    fun setArgs(args: SelectTimeFragmentArgs) {
        navEvent = args.bookingEvent
        // A type already set, from preferences or an earlier call, wins over the nav event. A
        // missing initialPatientType falls back to NEW.
        if (patientType.value == null) {
            navEvent?.let { event ->
                patientType.value = event.initialPatientType ?: PatientType.NEW
            }
        }
        provider.value = args.providerInfo
        loadPatientInfo(args.patientInfo)
        // This only ever sets the flag to true. A false argument leaves the earlier value.
        if (args.changeLocation) {
            isPrefillEnabled.value = args.changeLocation
        }
    }

    fun onRequestHighlightedDays() {
        launchMain {
            // An empty list emits nothing, so collectors keep the dates they already have.
            if (scheduleDayList.value.isNotEmpty()) {
                selectedDates.emit(scheduleDayList.value.map { it.date })
            }
        }
    }

    fun onSelectNavEvent() {
        navEvent?.let {
            isFlowReady.value = isPatientDetailsEvent(it)
            bookingEvent.value = it
        }
    }
}
