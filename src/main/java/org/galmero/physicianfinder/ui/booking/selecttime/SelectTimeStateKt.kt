package org.galmero.physicianfinder.ui.booking.selecttime

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.booking.TimeSelectionScreenState

/**
 * Must run inside composition. Each flow is collected only while the lifecycle is at least
 * STARTED, so values stay at their last emission while the screen is stopped.
 */
@Composable
internal fun SelectTimeViewModel.toState(): TimeSelectionScreenState {
    val isVirtualVisit = isVirtualAllowed.collectAsStateWithLifecycle()
    val virtualVisitState = virtualAllowedState.collectAsStateWithLifecycle()
    // From here locals shadow same-named receiver properties; each right side still reads the
    // property because a local is not in scope in its own initializer.
    val hasPrevDay = hasPrevDay.collectAsStateWithLifecycle()
    val canGoPrev = canGoPrev.collectAsStateWithLifecycle()
    val canGoNext = canGoNext.collectAsStateWithLifecycle()
    val canEnableDepartment = hasDepartment.collectAsStateWithLifecycle()
    val isEnabledNext = isEnabledNext.collectAsStateWithLifecycle()
    val selectedTimeIndex = selectedTimeIndex.collectAsStateWithLifecycle()
    val selectedIndex = selectedIndex.collectAsStateWithLifecycle()
    val dateParts = dateParts.collectAsStateWithLifecycle()
    val allDepartment = departments.collectAsStateWithLifecycle()
    val currentDepartment = selectedDepartment.collectAsStateWithLifecycle()
    val scheduleDays = scheduleDays.collectAsStateWithLifecycle()
    val mapCenter = mapCenter.collectAsStateWithLifecycle()
    val providers = providers.collectAsStateWithLifecycle()
    val patientType = patientTypeState.collectAsStateWithLifecycle()
    val isHomeVisitFeatureEnabled = isFeatureEnabled.collectAsStateWithLifecycle()

    // The State objects are passed unread, so this function does not recompose when their values
    // change.
    return TimeSelectionScreenState(
        isVirtualAllowed = isVirtualVisit,
        virtualVisitState = virtualVisitState,
        isHomeVisitFeatureEnabled = isHomeVisitFeatureEnabled,
        hasPrevDay = hasPrevDay,
        canGoPrev = canGoPrev,
        canGoNext = canGoNext,
        canEnableDepartment = canEnableDepartment,
        isEnabledNext = isEnabledNext,
        selectedTimeIndex = selectedTimeIndex,
        selectedIndex = selectedIndex,
        dateParts = dateParts,
        allDepartment = allDepartment,
        currentDepartment = currentDepartment,
        scheduleDays = scheduleDays,
        onDepartmentSelected = ::updateDisplayedLocation,
        onPreviousDayClicked = ::previousDayClicked,
        onNextDayClicked = ::nextDayClicked,
        onForceRefresh = ::calendarClicked,
        onVirtualVisitToggled = ::onMapMovement,
        mapCenter = mapCenter,
        providers = providers,
        patientType = patientType,
        onPatientTypeClicked = ::togglePatientType
    )
}
