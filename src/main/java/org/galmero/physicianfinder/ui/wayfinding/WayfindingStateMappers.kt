/*
 * Maps WayfindingViewModel flows into the screen-state holders that the Compose wayfinding screens
 * read. toState builds the top-level WayfindingScreenState and calls each sub-mapper below, so all
 * of their flows are collected in the same composition. Every argument comes from
 * collectAsStateWithLifecycle, so collection follows the lifecycle of the composition's owner.
 * Each holder gets its own event handler from the view model.
 */
package org.galmero.physicianfinder.ui.wayfinding

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.wayfinding.WayfindingGozioScreenState
import org.galmero.physicianfinder.compose.wayfinding.WayfindingParkingSheetDataState
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSavedLocationsScreenState
import org.galmero.physicianfinder.compose.wayfinding.WayfindingScreenState
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSearchScreenState
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSheetDataState

/**
 * Apart from the named first and last arguments, values are passed by position, so they must match
 * the WayfindingScreenState constructor order. Reordering the sub-state calls would swap which
 * holder lands in which slot.
 */
@Composable
fun WayfindingViewModel.toState(): WayfindingScreenState = WayfindingScreenState(
    currentState = screenState.collectAsStateWithLifecycle(),
    selectedLocationState.collectAsStateWithLifecycle(),
    wayfindingLocations.collectAsStateWithLifecycle(),
    asSearchScreenState(),
    asGozioScreenState(),
    asSavedLocationScreenState(),
    asFindMyWaySheetState(),
    asFindMyWayParkingSheetState(),
    onEvent = ::onWayfindingUiEvent
)
/**
 * Here the event handler is passed second to last, with isWalkingDistance after it, following this
 * constructor's parameter order.
 */
@Composable
fun WayfindingViewModel.asGozioScreenState(): WayfindingGozioScreenState = WayfindingGozioScreenState(
    loadingState.collectAsStateWithLifecycle(),
    busyState.collectAsStateWithLifecycle(),
    mapDataState.collectAsStateWithLifecycle(),
    mapState.collectAsStateWithLifecycle(),
    selectedLocationState.collectAsStateWithLifecycle(),
    selectedBuilding.collectAsStateWithLifecycle(),
    selectedFloor.collectAsStateWithLifecycle(),
    floors.collectAsStateWithLifecycle(),
    quickLinks.collectAsStateWithLifecycle(),
    wayfindingLocations.collectAsStateWithLifecycle(),
    recentOnsiteItems.collectAsStateWithLifecycle(),
    currentLocationFlow.collectAsStateWithLifecycle(),
    selectedDetailState.collectAsStateWithLifecycle(),
    ::onWayfindingGozioEvent,
    isWalkingDistance.collectAsStateWithLifecycle()
)
/**
 * Collects its own copies of loadingState, selectedLocationState, quickLinks and
 * wayfindingLocations, separate from the other mappers' collections of the same flows.
 */
@Composable
fun WayfindingViewModel.asSearchScreenState(): WayfindingSearchScreenState = WayfindingSearchScreenState(
    loadingState.collectAsStateWithLifecycle(),
    searchSheetState.collectAsStateWithLifecycle(),
    userLatLng.collectAsStateWithLifecycle(),
    selectedLocationState.collectAsStateWithLifecycle(),
    selectedLocationMarker.collectAsStateWithLifecycle(),
    quickLinks.collectAsStateWithLifecycle(),
    wayfindingLocations.collectAsStateWithLifecycle(),
    recentOffsiteItems.collectAsStateWithLifecycle(),
    ::onWayfindingSearchEvent
)

/**
 * Shares onSheetsEvent with the find-my-way sheet mapper, so saved-location and sheet events go to
 * the same view-model handler.
 */
@Composable
fun WayfindingViewModel.asSavedLocationScreenState(): WayfindingSavedLocationsScreenState = WayfindingSavedLocationsScreenState(
    loadingState.collectAsStateWithLifecycle(),
    savedLocations.collectAsStateWithLifecycle(),
    ::onSheetsEvent
)
/**
 * This holder has the most inputs here; it passes both recentOffsiteItems and recentOnsiteItems as
 * well as recentItemsFlow, so positional order matters especially.
 */
@Composable
fun WayfindingViewModel.asFindMyWaySheetState(): WayfindingSheetDataState = WayfindingSheetDataState(
    loadingState.collectAsStateWithLifecycle(),
    panelVisible.collectAsStateWithLifecycle(),
    selectedLocationState.collectAsStateWithLifecycle(),
    quickLinks.collectAsStateWithLifecycle(),
    wayfindingLocations.collectAsStateWithLifecycle(),
    recentOffsiteItems.collectAsStateWithLifecycle(),
    recentOnsiteItems.collectAsStateWithLifecycle(),
    savedLocations.collectAsStateWithLifecycle(),
    recentSearchTerms.collectAsStateWithLifecycle(),
    currentSiteDefaultPoi.collectAsStateWithLifecycle(),
    searchQuery.collectAsStateWithLifecycle(),
    searchResults.collectAsStateWithLifecycle(),
    filterSortOptions.collectAsStateWithLifecycle(),
    selectedDetailState.collectAsStateWithLifecycle(),
    routeDetailState.collectAsStateWithLifecycle(),
    recentItemsFlow.collectAsStateWithLifecycle(),
    durationAsSeconds.collectAsStateWithLifecycle(),
    ::onSheetsEvent
)
/**
 * Parking actions are sent to onParkingEvent, separate from the sheet and search handlers.
 */
@Composable
fun WayfindingViewModel.asFindMyWayParkingSheetState(): WayfindingParkingSheetDataState = WayfindingParkingSheetDataState(
    loadingState.collectAsStateWithLifecycle(),
    currentParkingSpot.collectAsStateWithLifecycle(),
    detailItems.collectAsStateWithLifecycle(),
    parkingSheetState.collectAsStateWithLifecycle(),
    dialogState.collectAsStateWithLifecycle(),
    ::onParkingEvent
)
