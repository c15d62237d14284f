/*
 * Lays out the campus wayfinding screen and its map content from three state holders. User actions
 * go back through the holders' onEvent handlers; nothing here changes that state itself. An app
 * bar and a location filter sit above a box, in which the bottom sheets host the map content and
 * the parking sheet is drawn over them. Whether the parking sheet is anything but Hidden decides
 * the main sheets: a controller hides them while it shows and shows them again once it is hidden.
 * gozioMapScreenContent draws the map with its floor picker and parking button, and restarts
 * location collection whenever the map view or the site changes.
 */
package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.widgets.GalmeroDialog
import org.galmero.physicianfinder.compose.uievents.WayfindingMapUiEvent
import org.galmero.physicianfinder.compose.uievents.ParkingLotEvent
import org.galmero.physicianfinder.compose.wayfinding.sheets.ParkingSheetLayout
import org.galmero.physicianfinder.compose.wayfinding.sheets.WayfindingBottomSheetsLayout
import org.galmero.physicianfinder.compose.wayfinding.sheets.utils.SheetVisibilityController
import org.galmero.physicianfinder.compose.wayfinding.state.DialogState
import org.galmero.physicianfinder.compose.wayfinding.state.SheetState
import org.galmero.physicianfinder.compose.wayfinding.widgets.ParkingDialogContent
import org.galmero.physicianfinder.compose.wayfinding.widgets.ComposeGozioMapView
import org.galmero.physicianfinder.compose.wayfinding.widgets.ExpandableFloorButton
import org.galmero.physicianfinder.compose.wayfinding.widgets.ParkingSelectionButton
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingAppBar
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingLocationsFilterButton

/**
 * Find my way on a campus: the indoor map with its floor picker and parking button under the
 * search, quick links, search results and recent places, and the parking sheet over them.
 */
@Composable
fun wayfindingGozioScreen(
    gozioScreenState: WayfindingGozioScreenState,
    sheetDataState: WayfindingSheetDataState,
    parkingSheetDataState: WayfindingParkingSheetDataState,
    onOpenSearch: () -> Unit,
    onOpenMap: () -> Unit,
) {
    // Remembered at screen level and passed down, so everything that reads or writes it shares one
    // holder that survives recompositions.
    val flagState = remember { mutableStateOf(false) }
    // Recomputed on every composition, and any sheet state other than Hidden counts as shown.
    val parkingShown = parkingSheetDataState.parkingSheetState.value != SheetState.Hidden
    val parkingRequested = remember { mutableStateOf(false) }
    // The apply overwrites the value with parkingShown on every recomposition, so it mirrors the
    // sheet state, and a write made elsewhere lasts only until this function recomposes.
    val parkingOpen = remember { mutableStateOf(false) }.apply { value = parkingShown }
    val sheetVisibility = remember { SheetVisibilityController() }
    // Also runs on first composition, so with the parking sheet hidden at start it calls show().
    // After that, each flip hides the main sheets while parking is up and shows them once it is
    // gone.
    LaunchedEffect(parkingShown) { if (parkingShown) sheetVisibility.hide() else sheetVisibility.show() }
    // One reset handler is shared by the sheet content and the parking sheet, so dismissing from
    // either sends the same event.
    val onParkingDismissed = { parkingSheetDataState.onEvent(ParkingLotEvent.OnResetParkingSheetState) }
    Column(modifier = Modifier.fillMaxSize()) {
        // Falls back to the generic title while no location is selected.
        WayfindingAppBar(title = gozioScreenState.selectedLocation.value?.name ?: stringResource(R.string.wayfinding_title),
            navigationContentDescription = stringResource(R.string.cd_wayfinding_back),
            onNavigationClick = { gozioScreenState.onEvent(WayfindingMapUiEvent.OnExit) })
        WayfindingLocationsFilterButton(ui = gozioScreenState.selectedLocation.value, onClick = onOpenSearch)
        // weight(1f) gives this box all the height left below the app bar and the filter button.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            WayfindingBottomSheetsLayout(state = sheetDataState, visibility = sheetVisibility, onNavigateToSavedLocations = onOpenMap) { sheetHeight, sheetOffset ->
                WayfindingSheetContent(gozioScreenState, Modifier.fillMaxSize(), flagState, onParkingDismissed, parkingRequested, parkingOpen)
                    .renderContent(sheetHeight.value, sheetOffset)
            }
            // Declared after the sheets layout, so the Box draws the parking sheet on top of them.
            ParkingSheetLayout(shown = parkingShown, parkingState = parkingSheetDataState, onDismissed = onParkingDismissed)
        }
    }
    // The parking dialog that the view model asks for (a spot saved) over the screen.
    val parkingDialog = parkingSheetDataState.parkingLotDialogState.value
    // Any dialog state but None shows the dialog. Dismissing asks the holder to reset that state;
    // the dialog does not close locally.
    if (parkingDialog != DialogState.None) {
        GalmeroDialog(onDismissRequest = { parkingSheetDataState.onEvent(ParkingLotEvent.OnResetParkingLotDialogState) }) {
            // The content gets the holder's onEvent, so its buttons report back the same way.
            ParkingDialogContent(parkingDialog, parkingSheetDataState.onEvent)
        }
    }
}

/**
 * The indoor map of the selected site with the floor picker and the parking button over it.
 * Opening the floor list sets flagState; the parking button, shown while showParkingCTA is set (the user
 * within walking distance of the site's place), reports through onSheetVisibilityChanged.
 */
@Composable
internal fun gozioMapScreenContent(
    state: WayfindingGozioScreenState,
    modifier: Modifier,
    searchBarBottom: Float,
    flagOn: Boolean,
    sheetOpen: Boolean,
    flagState: MutableState<Boolean>,
    onDismiss: () -> Unit,
    onSheetVisibilityChanged: (Boolean) -> Unit,
) {
    // The positioning service's fixes on this site move the user's place on the map.
    val siteId = state.mapDataState.value?.mapLocationSiteId ?: 0
    // Remembered, so every restart of the collector below is handed the same holder.
    val mapViewReady = remember { mutableStateOf(false) }
    // Keyed on both the map view state and the site id, so a change to either cancels the running
    // collection and starts a new one. siteId is 0 while there is no map data.
    LaunchedEffect(state.mapViewState.value, siteId) {
        LocationFlowCollector(state, siteId, state.mapViewState.value, mapViewReady).collectLocations()
    }
    Box(modifier = modifier) {
        // Each id falls back to 0 while mapDataState is null, and map and lifecycle events are
        // wrapped and forwarded as UI events.
        ComposeGozioMapView(
            modifier = Modifier.fillMaxSize(),
            state = state.mapViewState.value,
            siteId = state.mapDataState.value?.mapLocationSiteId ?: 0,
            buildingId = state.mapDataState.value?.mapLocationBuildingId ?: 0,
            floorId = state.mapDataState.value?.mapLocationFloorId ?: 0,
            onMapEvent = { state.onEvent(WayfindingMapUiEvent.GozioMapViewEvent(it)) },
            onLifecycleEvent = { state.onEvent(WayfindingMapUiEvent.LifecycleEvent(it)) },
        )
        // expanded reads flagState and onFlagChanged writes it, so the list's open state lives in
        // the caller's holder. Picking a floor only sends OnSetFloor.
        ExpandableFloorButton(
            modifier = Modifier.align(Alignment.TopEnd).padding(getDimens().sheetSpacing),
            expanded = flagState.value,
            selectedFloor = state.selectedFloor.value,
            floors = state.availableFloors.value,
            onFlagChanged = { flagState.value = it },
            onOptionSelected = { state.onEvent(WayfindingMapUiEvent.OnSetFloor(it)) },
        )
        if (state.showParkingCTA.value) {
            // selected mirrors sheetOpen, and a click toggles. With the sheet open it calls
            // onDismiss; otherwise it asks for the sheet through onSheetVisibilityChanged(true).
            ParkingSelectionButton(
                modifier = Modifier.align(Alignment.BottomEnd).padding(getDimens().sheetSpacing),
                selected = sheetOpen,
                onClick = { if (sheetOpen) onDismiss() else onSheetVisibilityChanged(true) },
            )
        }
    }
}
