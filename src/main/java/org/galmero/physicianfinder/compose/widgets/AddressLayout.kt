/*
 * Renders an optional title followed by up to three address lines in a vertical column, all in the
 * Work Sans family at a 25.6sp line height. Each empty string is dropped rather than drawn, so
 * callers can pass partial addresses without leaving blank rows or stray gaps.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens

@Composable
fun AddressLayout(
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
    title: String = "",
    line1: String = "",
    line2: String = "",
    line3: String = "",
    titleStyle: TextStyle = GalmeroTypography.bodyLarge.copy(
        color = GalmeroColorPalette.grayDark,
        fontWeight = FontWeight.Bold,
        fontFamily = GalmeroTypography.workSansFamily,
        lineHeight = 25.6.sp
    ),
    addressStyle: TextStyle = GalmeroTypography.bodyLarge.copy(
        color = GalmeroColorPalette.grayDark,
        fontFamily = GalmeroTypography.workSansFamily,
        lineHeight = 25.6.sp
    )
) {
    // spacedBy puts the itemSpacing gap only between children that are actually emitted, so a
    // missing title or empty line adds no extra space.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(getDimens().itemSpacing)
    ) {
        // maxLines and ellipsis apply to the title alone; with the default of 2, a title needing
        // three lines is cut after the second and ends with an ellipsis.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                style = titleStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines
            )
        }

        // The three lines keep a fixed order, so an empty line1 lets line2 move up to sit directly
        // under the title.
        AddressItem(
            text = line1,
            style = addressStyle
        )

        AddressItem(
            text = line2,
            style = addressStyle
        )

        AddressItem(
            text = line3,
            style = addressStyle
        )
    }
}

// Shows a single address line, skipping empty ones
@Composable
private fun AddressItem(text: String, style: TextStyle) = text.takeIf { it.isNotEmpty() }?.let {
    // No maxLines or overflow is set here, so an address line wraps onto as many rows as it needs.
    Text(
        text = it,
        style = style
    )
}
