/*
 * Renders one horizontal row of travel and opening-hours details for a TravelInfoUi: an optional
 * travel icon, an optional formatted duration, an open or closed label and, where known, a closing
 * or next-opening time. The composable reads everything from the model through the travelIconRes
 * and formatTravelDuration extensions and the isOpen, closingTime and nextOpeningTime properties,
 * and keeps no state of its own. Any piece that resolves to null or blank is left out, so the row
 * gets shorter rather than showing placeholders.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.getDimens
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlin.text.isNotBlank
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.uimodels.common.TravelInfoUi
import org.galmero.physicianfinder.compose.uimodels.common.formatTravelDuration
import org.galmero.physicianfinder.compose.uimodels.common.travelIconRes

@Composable
fun TravelInfoRow(
    modifier: Modifier = Modifier,
    ui: TravelInfoUi? = null,
    abbreviated: Boolean = false,
) {
    // A null model emits nothing at all, not even an empty Row, so callers can pass it in without
    // checking it first.
    if (ui == null) return

    // The duration and every hours detail line share this style so they match; only the open or
    // closed label gets its own coloured style.
    val durationStyle =
        GalmeroTypography.typography.body.copy(
            color = GalmeroColorPalette.lightGrey,
            fontFamily = GalmeroTypography.workSansFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.8.sp
        )

    // Children are spaced by spacingSmall, and the icon and duration also add the same amount as
    // end padding, so the gaps after them are twice the gap after the label.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(getDimens().spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Travel icon
        ui.travelIconRes()?.let { iconRes ->
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(end = getDimens().spacingSmall),
                tint = GalmeroColorPalette.lightGrey
            )
        }

        // Travel duration
        ui.formatTravelDuration(abbreviated)
            .takeIf { it.isNotBlank() }
            ?.let { duration ->
                Text(
                    text = duration,
                    modifier = Modifier.padding(end = getDimens().spacingSmall),
                    style = durationStyle
                )
            }

        // Copying the property into a local lets the null check smart-cast it to Boolean in the
        // branches below.
        val isOpen = ui.isOpen
        if (isOpen == null) {
            // An unknown open state still shows the open label in mint, and no time detail follows
            // it.
            Text(
                text = stringResource(R.string.wayfinding_hours_open),
                style = GalmeroTypography.typography.body.copy(
                    color = GalmeroColorPalette.mint,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.8.sp
                )
            )
        } else {
            Text(
                text =
                    stringResource(
                        if (isOpen) R.string.wayfinding_hours_open else R.string.wayfinding_hours_closed
                    ),
                style = GalmeroTypography.typography.body.copy(
                    color = if (isOpen) GalmeroColorPalette.mint else GalmeroColorPalette.silver,
                    fontFamily = GalmeroTypography.workSansFamily,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.8.sp
                )
            )

            // Local copies let the when branches smart-cast these values to non-null before
            // passing them as format arguments.
            val closingTime = ui.closingTime
            val nextOpening = ui.nextOpeningTime
            // Example: isOpen true with a closingTime shows the open label, then the until string
            // formatted with that time. True without a closingTime shows the always string. False
            // with a nextOpening shows the opens-at string. False with no nextOpening matches no
            // branch, so only the closed label appears.
            when {
                isOpen && closingTime != null -> {
                    Text(
                        text = stringResource(R.string.wayfinding_hours_until, closingTime),
                        style = durationStyle
                    )
                }
                isOpen && closingTime == null -> {
                    Text(
                        text = stringResource(R.string.wayfinding_hours_always),
                        style = durationStyle
                    )
                }
                !isOpen && nextOpening != null -> {
                    Text(
                        text = stringResource(R.string.wayfinding_hours_opens_at, nextOpening),
                        style = durationStyle
                    )
                }
            }
        }
    }
}
