/*
 * Draws the parking tab as one vertically scrolling column: an optional map first, then the tab's
 * content sections. Every user action goes out through the single onClick callback as a
 * MapUiEvent. Map movement is sent as MapEvent and link taps inside sections as LinkEvent.
 */
package org.galmero.physicianfinder.compose.prenatal.profiletabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalContentSection
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.MapUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalTab
import org.galmero.physicianfinder.compose.widgets.map.GalmeroScrollableMap

/**
 * Parking tab of a prenatal location: the parking map (the tab's own marker, else the location's)
 * and the tab's sections. The column stops scrolling while the map is being moved.
 */
@Composable
fun PrenatalParkingTab(
    modifier: Modifier = Modifier,
    prenatalLocationUI: PrenatalLocationUI?,
    prenatalTabData: PrenatalTab?,
    isMapMoving: State<Boolean>,
    onClick: (MapUiEvent) -> Unit = {},
) {
    // Reading isMapMoving.value here means a change to that state recomposes the column and turns
    // scrolling on or off. The remembered scroll position survives the change.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState(), enabled = !isMapMoving.value),
        verticalArrangement = Arrangement.spacedBy(getDimens().spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // If both coordinates are null, no map is drawn and the sections start at the top.
        val latLng = prenatalTabData?.map?.latLong ?: prenatalLocationUI?.latLong
        latLng?.let {
            // The label has its own fallback chain: the tab map's name, then the location's name,
            // then an empty string. So a tab map with a name but no coordinates labels the
            // location's coordinates. remember(it) keeps one state object while the coordinates
            // stay the same and makes a new one when they change.
            GalmeroScrollableMap(
                locationName = prenatalTabData?.map?.name ?: prenatalLocationUI?.name.orEmpty(),
                locationLatLng = remember(it) { mutableStateOf(it) },
                onMapMovement = { onClick(MapUiEvent.MapEvent(it)) }
            )
        }
        // Null tab data or a null sections list draws no sections. Otherwise sections keep their
        // list order.
        prenatalTabData?.sections?.forEach { section ->
            PrenatalContentSection(
                title = section.title,
                body = section.body,
                onLinkClick = { link -> onClick(MapUiEvent.LinkEvent(link)) }
            )
        }
    }
}
