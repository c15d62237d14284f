/*
 * Emits a header row and a lazy list straight into the caller's layout with no container of its
 * own, so the caller decides how the two are arranged. The header shows only while
 * parkingSheetShown is true, but the list is always composed. Lots are read from parkingState
 * during composition, so a change to them recomposes the list.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uievents.ParkingLotEvent
import org.galmero.physicianfinder.compose.wayfinding.WayfindingParkingSheetDataState
import org.galmero.physicianfinder.compose.wayfinding.widgets.RecentlySavedItemLayout
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingSheetHeaderRow

/**
 * The parking sheet's lot picker: the site's parking lots; picking one saves it as the parking spot.
 */
@Composable
fun ParkingSelectionSheetLayout(
    parkingState: WayfindingParkingSheetDataState,
    parkingSheetShown: Boolean,
    onBackClick: () -> Unit,
) {
    WayfindingSheetHeaderRow(
        visible = parkingSheetShown,
        title = stringResource(R.string.wayfinding_parking_edit_title),
        onBackClick = onBackClick,
    )
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // A tap on the row and its secondary action both send the same OnSaveParkingLot event
        // through parkingState.onEvent, with the lot the row hands back.
        items(parkingState.availableParkingLots.value) { lot ->
            RecentlySavedItemLayout(
                item = lot,
                onItemClick = { parkingState.onEvent(ParkingLotEvent.OnSaveParkingLot(it)) },
                onSecondaryClick = { parkingState.onEvent(ParkingLotEvent.OnSaveParkingLot(it)) },
            )
        }
    }
}
