/*
 * Renders a single header line on the home screen from a string resource, showing the featured
 * providers label unless the caller passes another resource id.
 */
package org.galmero.physicianfinder.compose.home.widgets

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily

@Composable
public fun HomeHeaderText(
    modifier: Modifier = Modifier,
    @StringRes stringResId: Int = R.string.featured_providers,
) {
    // The header style is copied with its colour, size, weight, font, line height and tracking
    // replaced; at 18sp the 21.6sp line height is 1.2 times the font size, and -0.02em tightens
    // each letter gap by about 0.36sp.
    Text(
        text = stringResource(stringResId),
        modifier = modifier,
        style = GalmeroTypography.headerTextStyle.copy(
            color = GalmeroColorPalette.deepBlue,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = workSansFamily,
            lineHeight = 21.6.sp,
            letterSpacing = (-0.02).em,
        ),
    )
}
