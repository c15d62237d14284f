package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.MapUiEvent2
import org.galmero.physicianfinder.compose.uievents.ParkingLotEvent
import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.wayfinding.sheets.ParkingSheetLayout
import org.galmero.physicianfinder.compose.wayfinding.state.SheetState
import org.galmero.physicianfinder.compose.wayfinding.widgets.ComposeGozioMapView
import org.galmero.physicianfinder.compose.wayfinding.widgets.ExpandableFloorButton
import org.galmero.physicianfinder.compose.wayfinding.widgets.ParkingSelectionButton
import org.galmero.physicianfinder.compose.wayfinding.widgets.RecentlySavedItemLayout
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingAppBar
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingLocationsFilterButton
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingSavedPlacesCard
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingSearchSheetView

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
    val flagState = remember { mutableStateOf(false) }
    val parkingShown = parkingSheetDataState.parkingSheetState.value != SheetState.Hidden
    Column(modifier = Modifier.fillMaxSize()) {
        WayfindingAppBar(
            title = gozioScreenState.selectedLocation.value?.name ?: stringResource(R.string.wayfinding_title),
            navigationContentDescription = stringResource(R.string.cd_wayfinding_back),
            onNavigationClick = { gozioScreenState.onEvent(MapUiEvent2.OnExit) },
        )
        WayfindingLocationsFilterButton(ui = gozioScreenState.selectedLocation.value, onClick = onOpenSearch)
        val query = remember { mutableStateOf(TextFieldValue(sheetDataState.currentSearchTerm.value.orEmpty())) }
        WayfindingSearchSheetView(
            modifier = Modifier.fillMaxWidth().padding(getDimens().sheetSpacing),
            hint = stringResource(R.string.wayfinding_search_category_hint, gozioScreenState.selectedLocation.value?.name.orEmpty()),
            queryState = query,
            onQueryChange = { sheetDataState.onEvent(WayfindingEvent.SearchSubmitted(it)) },
            onTrailingAction = { if (query.value.text.isEmpty()) sheetDataState.onEvent(WayfindingEvent.SearchClearSelected) },
        )
        Box(modifier = Modifier.fillMaxWidth().heightIn(min = 240.dp).weight(1f)) {
            gozioMapScreenContent(
                state = gozioScreenState,
                modifier = Modifier.fillMaxSize(),
                searchBarBottom = 0f,
                flagOn = parkingShown,
                sheetOpen = parkingShown,
                flagState = flagState,
                onDismiss = { parkingSheetDataState.onEvent(ParkingLotEvent.OnResetParkingSheetState) },
                onSheetVisibilityChanged = remember(gozioScreenState) { SheetVisibilityHandler(gozioScreenState, flagState) },
            )
            ParkingSheetLayout(
                shown = parkingShown,
                parkingState = parkingSheetDataState,
                onDismissed = { parkingSheetDataState.onEvent(ParkingLotEvent.OnResetParkingSheetState) },
            )
        }
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            items(gozioScreenState.availableQuickLinks.value) { link ->
                Text(
                    text = link.name.orEmpty(),
                    modifier = Modifier.fillMaxWidth()
                        .clickable { sheetDataState.onEvent(WayfindingEvent.QuickLinkSelected(link)) }
                        .padding(getDimens().sheetSpacing),
                )
            }
            items(sheetDataState.searchResults.value) { result ->
                RecentlySavedItemLayout(
                    item = result,
                    onItemClick = { sheetDataState.onEvent(WayfindingEvent.SearchResultItemSelected(it)) },
                    onSecondaryClick = { sheetDataState.onEvent(WayfindingEvent.NavigateClicked(it)) },
                )
            }
            item {
                WayfindingSavedPlacesCard(
                    items = gozioScreenState.recentIndoorLocations.value,
                    onItemClick = { sheetDataState.onEvent(WayfindingEvent.NavigateClicked(it)) },
                    onViewAllClick = onOpenMap,
                )
            }
        }
    }
}

/**
 * The indoor map of the selected site with the floor picker and the parking button over it.
 * Opening the floor list sets flagState; the parking button reports through onSheetVisibilityChanged.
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
    Box(modifier = modifier) {
        ComposeGozioMapView(
            modifier = Modifier.fillMaxSize(),
            state = state.mapViewState.value,
            siteId = state.mapDataState.value?.mapLocationSiteId ?: 0,
            buildingId = state.mapDataState.value?.mapLocationBuildingId ?: 0,
            floorId = state.mapDataState.value?.mapLocationFloorId ?: 0,
            onMapEvent = { state.onEvent(MapUiEvent2.GozioMapViewEvent(it)) },
            onLifecycleEvent = { state.onEvent(MapUiEvent2.LifecycleEvent(it)) },
        )
        ExpandableFloorButton(
            modifier = Modifier.align(Alignment.TopEnd).padding(getDimens().sheetSpacing),
            expanded = flagState.value,
            selectedFloor = state.selectedFloor.value,
            floors = state.availableFloors.value,
            onFlagChanged = { flagState.value = it },
            onOptionSelected = { state.onEvent(MapUiEvent2.OnSetFloor(it)) },
        )
        ParkingSelectionButton(
            modifier = Modifier.align(Alignment.BottomEnd).padding(getDimens().sheetSpacing),
            selected = sheetOpen,
            onClick = { if (sheetOpen) onDismiss() else onSheetVisibilityChanged(true) },
        )
    }
}
