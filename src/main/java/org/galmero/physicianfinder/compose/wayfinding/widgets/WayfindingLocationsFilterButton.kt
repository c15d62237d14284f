/*
 * Draws a full-width, rounded, ink-coloured button with a fixed height. It shows the selected
 * wayfinding location's name, or a fallback label, followed by a downward chevron icon. Taps are
 * passed to the caller's onClick. All sizes come from getDimens().
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.getDimens
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

/**
 * Every parameter has a default, so the button can be called with no arguments: a null ui shows
 * the fallback label, and the default onClick does nothing.
 */
@Composable
fun WayfindingLocationsFilterButton(
    modifier: Modifier = Modifier,
    ui: WayfindingLocationUI? = null,
    onClick: () -> Unit = { }
) {
    // The outer Box applies the caller's modifier and places the button at the vertical centre of
    // its start edge.
    Box(
        modifier = modifier
            .wrapContentWidth(),
        contentAlignment = Alignment.CenterStart) {

        // Horizontal padding stacks here: getDimens().padding is applied as the button's
        // contentPadding, again on the ConstraintLayout, and a third time on the Text. This adds
        // three paddings between the button edge and the label.
        Button(
            shape = RoundedCornerShape(size = getDimens().xl),
            colors = ButtonDefaults.buttonColors(containerColor = GalmeroColorPalette.ink),
            contentPadding = PaddingValues(horizontal = getDimens().padding, vertical = getDimens().padding),
            modifier = Modifier
                .fillMaxWidth()
                .height(getDimens().xxxl),
            onClick = { onClick() }) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(horizontal = getDimens().padding)
                    .wrapContentHeight()
            ) {
                // Both references are needed because the text's end is tied to the icon's start,
                // so the label cannot run under the icon.
                val (textRef, iconRef) = createRefs()
                // Falls back to the "all locations" label when no location is selected
                Text(
                    text = ui?.name
                        ?: stringResource(id = R.string.wayfinding_all_locations_option),
                    color = Color.White,
                    modifier = Modifier
                        .padding(horizontal = getDimens().padding)
                        .constrainAs(textRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(iconRef.start)
                            // With preferredWrapContent, the label takes its natural width but is
                            // limited to the space before the icon. A long name therefore shrinks
                            // to fit and is cut by the single-line ellipsis.
                            width = Dimension.preferredWrapContent
                        },
                    style = GalmeroTypography.typography.labelMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Icon(
                    painter = painterResource(id = R.drawable.chevron_down),
                    contentDescription = stringResource(id = R.string.cd_wayfinding_expand_options),
                    modifier = Modifier
                        .constrainAs(iconRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // The icon is pinned to the end and centred vertically by its top and
                            // bottom links.
                            end.linkTo(parent.end)
                        }
                )
            }
        }
    }
}
