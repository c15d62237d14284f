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
 * Arguments after the first are positional, so their order must follow the WayfindingScreenState
 * constructor; two swapped arguments of the same type would still compile. Each
 * collectAsStateWithLifecycle call starts its own collection, active only while the lifecycle is
 * at least STARTED.
 */
@Composable
fun WayfindingViewModel.toState(): WayfindingScreenState = WayfindingScreenState(
    screenState = screenState.collectAsStateWithLifecycle(),
    selectedLocationFlow.collectAsStateWithLifecycle(),
    locationsState.collectAsStateWithLifecycle(),
    asSearchScreenState(),
    asGozioScreenState(),
    asSavedLocationScreenState(),
    asFindMyWaySheetState(),
    asFindMyWayParkingSheetState(),
    onEvent = ::onEvent
)
/**
 * Map-screen events go to onGozioEvent. routeAvailableFlow comes after the callback, so it must
 * stay last to keep the positional order.
 */
@Composable
fun WayfindingViewModel.asGozioScreenState(): WayfindingGozioScreenState = WayfindingGozioScreenState(
    loadingState.collectAsStateWithLifecycle(),
    intermittentLoading.collectAsStateWithLifecycle(),
    selectedPoiState.collectAsStateWithLifecycle(),
    mapUiState.collectAsStateWithLifecycle(),
    selectedLocationFlow.collectAsStateWithLifecycle(),
    buildingSelectionState.collectAsStateWithLifecycle(),
    floorSelectionState.collectAsStateWithLifecycle(),
    quickLinksState.collectAsStateWithLifecycle(),
    offSiteQuickLinks.collectAsStateWithLifecycle(),
    locationsState.collectAsStateWithLifecycle(),
    recentOnsiteItems.collectAsStateWithLifecycle(),
    currentGozioLocation.collectAsStateWithLifecycle(),
    selectedDetailItemState.collectAsStateWithLifecycle(),
    ::onGozioEvent,
    routeAvailableFlow.collectAsStateWithLifecycle()
)
/**
 * This screen uses the off-site recents, while the Gozio state uses the on-site ones.
 */
@Composable
fun WayfindingViewModel.asSearchScreenState(): WayfindingSearchScreenState = WayfindingSearchScreenState(
    loadingState.collectAsStateWithLifecycle(),
    searchSheetState.collectAsStateWithLifecycle(),
    userLatLng.collectAsStateWithLifecycle(),
    selectedLocationFlow.collectAsStateWithLifecycle(),
    selectedMarkerState.collectAsStateWithLifecycle(),
    offSiteQuickLinks.collectAsStateWithLifecycle(),
    locationsState.collectAsStateWithLifecycle(),
    recentOffsiteItems.collectAsStateWithLifecycle(),
    ::onSearchEvent
)

/**
 * Shares onWayfindingSheetsEvent with the find-my-way sheet, so events from both arrive at one
 * handler.
 */
@Composable
fun WayfindingViewModel.asSavedLocationScreenState(): WayfindingSavedLocationsScreenState = WayfindingSavedLocationsScreenState(
    loadingState.collectAsStateWithLifecycle(),
    recentItemsFlow.collectAsStateWithLifecycle(),
    ::onWayfindingSheetsEvent
)
/**
 * Seventeen positional State arguments; adding or reordering one needs the same change in the
 * WayfindingSheetDataState constructor.
 */
@Composable
fun WayfindingViewModel.asFindMyWaySheetState(): WayfindingSheetDataState = WayfindingSheetDataState(
    loadingState.collectAsStateWithLifecycle(),
    happeningNowState.collectAsStateWithLifecycle(),
    selectedLocationFlow.collectAsStateWithLifecycle(),
    offSiteQuickLinks.collectAsStateWithLifecycle(),
    locationsState.collectAsStateWithLifecycle(),
    recentOffsiteItems.collectAsStateWithLifecycle(),
    recentOnsiteItems.collectAsStateWithLifecycle(),
    recentItemsFlow.collectAsStateWithLifecycle(),
    recentSearchTerms.collectAsStateWithLifecycle(),
    poiKeyState.collectAsStateWithLifecycle(),
    searchQueryState.collectAsStateWithLifecycle(),
    searchResultsFlow.collectAsStateWithLifecycle(),
    filterSortOptions.collectAsStateWithLifecycle(),
    selectedDetailItemState.collectAsStateWithLifecycle(),
    recentDetailState.collectAsStateWithLifecycle(),
    detailsFlow.collectAsStateWithLifecycle(),
    sheetContentState.collectAsStateWithLifecycle(),
    ::onWayfindingSheetsEvent
)
/**
 * Parking events are kept apart from the other sheets and go to onWayfindingParkingSheetsEvent.
 */
@Composable
fun WayfindingViewModel.asFindMyWayParkingSheetState(): WayfindingParkingSheetDataState = WayfindingParkingSheetDataState(
    loadingState.collectAsStateWithLifecycle(),
    selectedDetailState.collectAsStateWithLifecycle(),
    detailItemsState.collectAsStateWithLifecycle(),
    parkingState.collectAsStateWithLifecycle(),
    parkingActionState.collectAsStateWithLifecycle(),
    ::onWayfindingParkingSheetsEvent
)
