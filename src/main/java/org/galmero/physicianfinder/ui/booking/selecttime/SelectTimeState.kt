/*
 * Builds the time-selection screen state from the view model during composition. Each view-model
 * flow is collected into a Compose State, and screen actions are wired as references to view-model
 * methods. The map-movement callback is the one written inline. It writes straight into
 * isMapMoving, which the same state also reads back.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.booking.TimeSelectionScreenState
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType

/**
 * Must run inside composition, because collectAsStateWithLifecycle stops collecting while the
 * lifecycle is below its minimum active state. The three casts to non-null State types are
 * unchecked: generic type arguments are erased, so a cast never fails at runtime even while the
 * underlying value is still null.
 */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun SelectTimeViewModel.toState(): TimeSelectionScreenState {
    // The screen reads the selected department, provider and patient type only once they are set.
    return TimeSelectionScreenState(
        isLoading = isCombinedLoading.collectAsStateWithLifecycle(),
        isMapMoving = isMapMoving.collectAsStateWithLifecycle(),
        enableNewVsEstablished = isNewVsEstablishedEnabled.collectAsStateWithLifecycle(),
        hasAdditionalDaysAvailable = hasAdditionalDaysAvailable.collectAsStateWithLifecycle(),
        scheduleBackEnabled = scheduleBackEnabled.collectAsStateWithLifecycle(),
        scheduleForwardEnabled = scheduleForwardEnabled.collectAsStateWithLifecycle(),
        showMapContainer = displayMapContainer.collectAsStateWithLifecycle(),
        showVirtualCareGraphic = displayVirtualCareGraphic.collectAsStateWithLifecycle(),
        preSelectedIndex = selectedTimeIndex.collectAsStateWithLifecycle(),
        departmentIndexSelected = selectedIndex.collectAsStateWithLifecycle(),
        locationListSizeMetrics = layoutDimensions.collectAsStateWithLifecycle(),
        departments = displayedLocations.collectAsStateWithLifecycle(),
        departmentSelected = selectedDepartment.collectAsStateWithLifecycle() as State<DepartmentUI>,
        displayedDays = displayedDays.collectAsStateWithLifecycle(),
        onDepartmentSelected = ::selectDepartmentIndex,
        onPreviousClick = ::selectPreviousDay,
        onNextClick = ::selectNextDay,
        onCalendarClick = ::emitSelectedDates,
        onMapMovement = { isMapMoving.value = it },
        selectedLocationLatLng = mapCenter.collectAsStateWithLifecycle(),
        providerInfo = providers.collectAsStateWithLifecycle() as State<ProviderUI>,
        currentPatientType = patientTypeState.collectAsStateWithLifecycle() as State<PatientType>,
        onPatientTypeToggled = ::togglePatientType
    )
}
