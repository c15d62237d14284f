/*
 * Gathers the view model's flows into one PrenatalClassesScreenState. Each flow is collected with
 * collectAsStateWithLifecycle, so new values update the screen only while its lifecycle is at
 * least STARTED.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.prenatal.PrenatalClassesScreenState

@Composable
fun PrenatalClassViewModel.toState(): PrenatalClassesScreenState {
    // Being @Composable, this runs on every recomposition and calls each getter again, so a getter
    // that returns a new flow instance would restart that collection. UI events go back through
    // onUiEvent.
    return PrenatalClassesScreenState(
        locationsListState = getLocationClassState().collectAsStateWithLifecycle(),
        composableState = getClassStateFlow().collectAsStateWithLifecycle(),
        isUsersLanguagePreferenceSpanish = filterVisibleState.collectAsStateWithLifecycle(),
        hasVirtualClassesAvailable = virtualAvailableState.collectAsStateWithLifecycle(),
        selectedClassCategory = categoryState.collectAsStateWithLifecycle(),
        locationsList = getLocationsFlow().collectAsStateWithLifecycle(),
        locationsDropdownList = getLocationDropdownState().collectAsStateWithLifecycle(),
        filterSortDropdownList = getSortOptionsState().collectAsStateWithLifecycle(),
        classesList = getFilteredClassesFlow().collectAsStateWithLifecycle(),
        selectedClass = getSelectedClassState().collectAsStateWithLifecycle(),
        availableClassDates = getClassesWithDatesFlow().collectAsStateWithLifecycle(),
        onEvent = ::onUiEvent,
    )
}
