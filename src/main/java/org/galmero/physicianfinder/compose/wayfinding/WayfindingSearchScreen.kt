/*
 * Builds the off-campus search screen as one column: an app bar, then a row with the location
 * filter and a my-location button, then a scrolling list of location cards that ends in a
 * recent-places card. It holds no state of its own. Every action becomes an event on screenState,
 * except three: choosing a recent place goes to sheetDataState, and two callbacks open the search
 * and the map.
 */
package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.LocationEvent
import org.galmero.physicianfinder.compose.uievents.MapScreenEvent
import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.wayfinding.widgets.MyLocationButton
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingAppBar
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingLocationCard
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingLocationsFilterButton
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingSavedPlacesCard

/**
 * Find my way away from a campus: the app bar, the location picker, the user's position, the
 * Galmero locations to pick one from, and the recently visited places.
 */
@Composable
fun WayfindingSearchScreen(
    screenState: WayfindingSearchScreenState,
    sheetDataState: WayfindingSheetDataState,
    onOpenSearch: () -> Unit,
    onOpenMap: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Back sends OnExit to the screen state; nothing navigates here.
        WayfindingAppBar(
            title = stringResource(R.string.wayfinding_title),
            navigationContentDescription = stringResource(R.string.cd_wayfinding_back),
            onNavigationClick = { screenState.onEvent(MapScreenEvent.OnExit) },
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(getDimens().sheetSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the filter take all of the row's width left after the button.
            WayfindingLocationsFilterButton(
                modifier = Modifier.weight(1f),
                ui = screenState.selectedLocation.value,
                onClick = onOpenSearch,
            )
            // Shows as active once a current location is known, and a tap only asks the state
            // holder to fetch one.
            MyLocationButton(
                isActive = screenState.usersCurrentLocation.value != null,
                onClick = { screenState.onEvent(MapScreenEvent.OnGetCurrentLocation) },
            )
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(screenState.wayfindingLocations.value) { location ->
                WayfindingLocationCard(location = location) { event ->
                    if (event is LocationEvent.LocationSelected) {
                        // Only LocationSelected is forwarded; any other event from the card is
                        // dropped.
                        screenState.onEvent(MapScreenEvent.OnLocationSelected(event.location))
                    }
                }
            }
            // A single trailing item, so the recent places scroll into view after the last
            // location card.
            item {
                // A chosen recent place goes to sheetDataState as NavigateClicked, unlike the
                // other actions on this screen.
                WayfindingSavedPlacesCard(
                    items = screenState.recentLocations.value,
                    onItemClick = { sheetDataState.onEvent(WayfindingEvent.NavigateClicked(it)) },
                    onViewAllClick = onOpenMap,
                )
            }
        }
    }
}
