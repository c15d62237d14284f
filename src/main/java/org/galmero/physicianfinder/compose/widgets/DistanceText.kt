/*
 * Shows a distance as one formatted line of text and emits nothing when no distance is given.
 * Callers can pass a modifier and replace the default 12sp Work Sans style.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroTypography

/**
 * Draws the abbreviated distance to the provider, if a non-blank distance is given.
 */
@Composable
fun DistanceText(
    modifier: Modifier = Modifier,
    distanceInMiles: String? = null,
    style: TextStyle = GalmeroTypography.body2
        .copy(
            fontFamily = GalmeroTypography.workSansFamily,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 14.4.sp
        ),
) {
    // Null, empty and whitespace-only strings all skip the Text, so the widget takes no space in
    // its parent layout.
    if (!distanceInMiles.isNullOrBlank()) {
        // The string is passed unchanged as the format argument of the abbreviated-distance
        // resource, so the caller must apply any rounding first.
        Text(
            modifier = modifier,
            text = stringResource(R.string.pc_distance_abbreviated, distanceInMiles),
            style = style
        )
    }
}
