package org.galmero.physicianfinder.ui.prenatal.classes

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.prenatal.PrenatalClassesScreenState

/**
 * Must run inside composition. Each flow is collected only while the lifecycle is at least
 * STARTED, and every change recomposes readers.
 */
@Composable
fun PrenatalClassesViewModel.toState(): PrenatalClassesScreenState {
    // onEvent passes UI events straight to the view model.
    return PrenatalClassesScreenState(
        locationClassState = locationClassState.collectAsStateWithLifecycle(),
        classStateFlow = classStateFlow.collectAsStateWithLifecycle(),
        filterVisibleState = filterVisibleState.collectAsStateWithLifecycle(),
        virtualAvailableState = virtualAvailableState.collectAsStateWithLifecycle(),
        categoryState = categoryState.collectAsStateWithLifecycle(),
        locationState = locationsFlow.collectAsStateWithLifecycle(),
        selectedLocationState = locationDropdownState.collectAsStateWithLifecycle(),
        sortOptionState = sortOptionsState.collectAsStateWithLifecycle(),
        filteredClassesFlow = filteredClassesFlow.collectAsStateWithLifecycle(),
        selectedClassState = selectedClassState.collectAsStateWithLifecycle(),
        classesWithDatesFlow = classesWithDatesFlow.collectAsStateWithLifecycle(),
        onEvent = ::onEvent,
    )
}
