/*
 * Draws a full-width header row with a back-arrow button and an optional title to its right. The
 * caller's modifier is applied only to the row, which keeps its children centred vertically and
 * packed to the start. Clicks on the arrow go straight to onBackClick.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens

@Composable
fun WayfindingSheetHeaderRow(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    title: String? = null,
    onBackClick: () -> Unit = {}
) {
    // When visible is false nothing is emitted, so the header takes no space and does not animate
    // out.
    if (visible) {

        Row(
            modifier = modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has a null contentDescription, so the button carries no spoken label of its
            // own.
            IconButton(
                content = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                },
                onClick = onBackClick
            )

            // A null, empty or whitespace-only title skips the Text, leaving only the back button;
            // for example, "  " shows no title.
            title?.let { value ->
                if (value.isNotBlank()) {
                    // Copies the shared header style, overriding colour, an 18sp size and a 21.6sp
                    // line height (1.2 × 18); the start padding separates the title from the
                    // button.
                    Text(
                        text = value,
                        style = GalmeroTypography.typography.headerTextStyle.copy(
                            color = GalmeroColorPalette.lightGrey,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 21.6.sp
                        ),
                        modifier = Modifier.padding(start = getDimens().startPadding)
                    )
                }
            }
        }
    }
}
