/*
 * Draws a full-width section heading whose background and text colours arrive as optional colour
 * strings. Each string goes through parseColorOrNull, and a missing or unparseable value falls
 * back to a fixed default. An empty header draws nothing.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.util.parseColorOrNull

@Composable
fun MPJSectionHeader(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    backgroundColor: String? = null,
    textColor: String? = null,
    fontSize: TextUnit = 22.sp,
    fontWeight: FontWeight? = FontWeight.Bold,
    header: String
) {
    // Only an exactly empty header is skipped; a header of spaces still draws a row.
    if (header.isEmpty()) {
        return
    }

    // fillMaxWidth is chained after the caller's modifier, so the row always spans the available
    // width.
    Row(
        modifier = modifier.fillMaxWidth()
            .conditional(!backgroundColor.isNullOrBlank()) {
                // Reached only for a non-blank string; if it does not parse, the row gets a
                // transparent background rather than failing.
                background(Color.parseColorOrNull(backgroundColor ?: "") ?: Color.Transparent)
            }
    ) {
        // fontSize, fontWeight and the 0.01em letter spacing override the headlineSmall values
        // through copy.
        Text(
            text = header,
            modifier = textModifier,
            style = GalmeroTypography.headlineSmall.copy(
                color = if ((textColor ?: "").isNotEmpty()) {
                    // Both null and unparseable colours end up as purpleLight, matching the else
                    // branch.
                    Color.parseColorOrNull(textColor ?: "") ?: GalmeroColorPalette.purpleLight
                } else {
                    GalmeroColorPalette.purpleLight
                },
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = GalmeroTypography.workSansFamily,
                letterSpacing = TextUnit(0.01f, TextUnitType.Em)
            )
        )
    }
}
