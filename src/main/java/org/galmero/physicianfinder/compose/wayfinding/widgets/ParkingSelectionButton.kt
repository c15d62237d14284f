package org.galmero.physicianfinder.compose.wayfinding.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.buttonSize

/**
 * A button composable that shows whether a parking spot is selected.
 *
 * When [selected] is true, the button displays in an active state with the active background
 * color and icon. When false, it displays in an inactive state with the inactive background
 * color and icon.
 *
 * @param selected When true, displays the active state; when false, displays
 *                 the inactive state
 * @param modifier Modifier for customizing the button's layout, size, or positioning
 * @param onClick Callback invoked when the button is clicked
 */
@Composable
fun ParkingSelectionButton(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Read once, then shared by the corner radius, the clickable area and the icon size.
    val dims = getDimens()

    // Determine background color based on selection state
    val backgroundColor = if (selected) {
        GalmeroColorPalette.tealAccent
    } else {
        GalmeroColorPalette.white
    }

    // Determine icon resource based on selection state
    val iconResId = if (selected) {
        R.drawable.parking_icon_active
    } else {
        R.drawable.parking_icon_inactive
    }

    // The caller's modifier, background and click go on the outer column, so the whole rounded
    // area responds to taps.
    Column(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(dims.cornerRadius)
            )
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The inner column fixes the tap target at buttonSize and centres the icon, whatever size
        // the caller gives.
        Column(
            modifier = Modifier.size(dims.buttonSize),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ContentScale.Inside only shrinks the drawable to fit iconSize and never enlarges it.
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = stringResource(R.string.cd_wayfinding_expand_floors_cta),
                modifier = Modifier.size(dims.iconSize),
                contentScale = ContentScale.Inside,
            )
        }
    }
}
