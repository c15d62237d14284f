/*
 * Draws a full-width heading row with a back button on the left followed by a bold title, both
 * centred vertically on a sky-coloured strip.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.fullstory.compose.fsTag
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.widgets.ColoredBackButton

/**
 * With the defaults the title is empty and the back button does nothing, so callers must pass both
 * to get a usable heading.
 */
@Composable
fun PrenatalReturnHeading(
    modifier: Modifier = Modifier,
    text: String = "",
    onBackClick: () -> Unit = {}
) {
    // Background is applied before padding, so the sky colour also fills the vertical padding;
    // children are packed to the start with headingSpacing between them.
    Row(
        modifier = modifier.fillMaxWidth().background(GalmeroColorPalette.sky).padding(
            vertical = getDimens().headingVerticalPadding
        ),
        horizontalArrangement = Arrangement.spacedBy(getDimens().headingSpacing, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ColoredBackButton(onClick = { onBackClick() })
        // The style copies bodyLarge but overrides the family, weight, size and colour; 26.4sp
        // line height is 1.2 times the 22sp font size.
        Text(
            text = text,

            modifier = Modifier.fsTag("#mpjClassName"),
            style = GalmeroTypography.bodyLarge.copy(
                fontFamily = GalmeroTypography.workSansFamily,
                fontWeight = FontWeight(700),
                fontSize = 22.sp,
                lineHeight = 26.4.sp,
                letterSpacing = 0.002.em,
                color = GalmeroColorPalette.lavender,
            )
        )
    }
}
