/*
 * Shows a full-screen list of locations for the user to pick one, grouped under letter headers
 * with a radio button on each row. Names are sorted and grouped by the same key: the name with a
 * configured prefix removed, trimmed and upper-cased. A local state holds the current pick and
 * drives which radio button is checked. Each click goes through one handler, which updates that
 * state and then reports the choice to the caller. The caller gets null when the "all locations"
 * choice is picked.
 */
package org.galmero.physicianfinder.compose.wayfinding

import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.util.applySystemStatusBarPadding
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingAppBar

/**
 * The initial selection and the list come from the caller. Results leave only through
 * onLocationSelected and onClose.
 */
@Composable
fun WayfindingLocationsFilter(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.wayfinding_location_filter_title),
    selectedLocation: WayfindingLocationUI? = null,
    locations: List<WayfindingLocationUI> = emptyList(),
    onLocationSelected: (WayfindingLocationUI?) -> Unit = {},
    onClose: () -> Unit = {}
) {
    val stringAllLocationOption = stringResource(R.string.wayfinding_all_locations_option)
    // Stands in for "no filter": id -1 and the localized label as name. It is used as the starting
    // selection when selectedLocation is null, and it is not inserted into the list here.
    val allLocation = WayfindingLocationUI(
        id = -1,
        siteId = -1,
        imageUrl = "",
        name = stringAllLocationOption,
        address = "",
        address2 = "",
    )
    // Names with this prefix sort and group by what follows it, so a prefixed name files under the
    // letter of its next word.
    val prefixToDrop = stringResource(R.string.wayfinding_galmero_location_prefix)
    // This sort uses the same prefix-free, case-insensitive name as the grouping key below.
    val sortedLocations =  locations.sortedBy { it.name.removePrefix(prefixToDrop).trim().uppercase() }

    // Group by the first letter of the name once the location prefix is dropped
    val positionLocations = sortedLocations.groupBy {
        // Because the list is already sorted and groupBy keeps first-seen key order, headers come
        // out alphabetically. For example, "beta", "Alpha", "Bravo" sort to Alpha, beta, Bravo and
        // group as A: [Alpha], B: [beta, Bravo].
        it.name.removePrefix(prefixToDrop).trim().first().uppercaseChar()
    }

    // remember has no key, so this state is seeded once. A later change to the selectedLocation
    // argument does not reset the checked row.
    val selectedLocationState =  remember {
        mutableStateOf(selectedLocation ?: allLocation)
    }
    // The "all" choice is recognized by its name, not its id. Any location whose name equals the
    // label is therefore reported to the caller as null. The local state still keeps the clicked
    // object, so its radio button shows as checked.
    val onLocationClick: (WayfindingLocationUI) -> Unit = { location ->
        val selectedLocation = if (location.name == stringAllLocationOption) null else location
        selectedLocationState.value = location
        onLocationSelected(selectedLocation)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = GalmeroColorPalette.white)
    ) {
        Column(
            modifier = Modifier.applySystemStatusBarPadding()
        ) {
            WayfindingAppBar(
                title = title,
                titleColor = GalmeroColorPalette.lightGrey,
                containerColor = GalmeroColorPalette.white,
                onNavigationClick = { onClose() }
            )
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Each group adds one header item followed by one row per location, all in one
                // lazy list.
                positionLocations.forEach { (letter, locationList) ->
                    item {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(color = GalmeroColorPalette.mist)
                                .padding(getDimens().horizontalPadding),
                            text = letter.toString(),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = workSansFamily,
                            lineHeight = 21.6.sp,
                            color = GalmeroColorPalette.lightGrey,
                        )
                    }

                    // The row and its radio button both call the same handler, so clicking
                    // anywhere on the row selects it.
                    itemsIndexed(locationList) { _, location ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = getDimens().horizontalPadding)
                                .clickable { onLocationClick(location) },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = location.name,
                                color = GalmeroColorPalette.lightGrey,
                                style = GalmeroTypography.bodyLarge
                            )
                            // Checked state compares ids only. While the "all" sentinel is
                            // selected, only a listed location with id -1 would show as checked.
                            RadioButton(
                                selected = selectedLocationState.value.id == location.id,
                                onClick = { onLocationClick(location) },
                                colors = RadioButtonColors(
                                    selectedColor = GalmeroColorPalette.ink,
                                    unselectedColor = GalmeroColorPalette.lilac,
                                    disabledSelectedColor = GalmeroColorPalette.lilac,
                                    disabledUnselectedColor = GalmeroColorPalette.lilac
                                )
                            )
                        }
                    }
                }

                // Leaves empty space after the last row at the end of the list.
                item { Spacer(modifier = Modifier.height(getDimens().space16)) }
            }
        }
    }
}
