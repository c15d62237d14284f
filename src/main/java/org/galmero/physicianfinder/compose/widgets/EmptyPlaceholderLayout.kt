/*
 * Shows a single text message at the top of the area given by the caller, centered horizontally in
 * the column and aligned to the center line by line. When no style is passed, the text uses a copy
 * of the app's body typography.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography

/**
 * The default style is built again on each call, because defaultPlaceholderTextStyle creates a new
 * copy every time.
 */
@Composable
fun EmptyPlaceholderLayout(
    modifier: Modifier = Modifier,
    style: TextStyle = defaultPlaceholderTextStyle(),
    text: String = "",
) {
    Column(
        modifier =
            modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TextAlign.Center centers the wrapped lines inside the text's own bounds, while the
        // column's alignment centers the text block itself.
        Text(
            text = text,
            style = style,
            textAlign = TextAlign.Center
        )
    }
}


/**
 * Copies bodyLarge and overrides five fields. The line height is 22.4 / 18 ≈ 1.24 times the font
 * size, and the letter spacing is 0.001 × 18sp = 0.018sp.
 */
private fun defaultPlaceholderTextStyle() = GalmeroTypography.bodyLarge.copy(
    color = GalmeroColorPalette.lightGrey,
    fontFamily = GalmeroTypography.workSansFamily,
    fontSize = 18.sp,
    lineHeight = 22.4.sp,
    letterSpacing = 0.001.em,
)
