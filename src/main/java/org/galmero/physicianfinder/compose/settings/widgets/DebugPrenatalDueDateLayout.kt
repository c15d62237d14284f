/*
 * Renders one debug settings entry from a DebugItem. The top row has a date icon and the item's
 * title on the left, and two outlined buttons on the right that call the item's listener and reset
 * lambdas. Below it come the item's data formatted into a string resource, the item description
 * and a divider. The public DebugPrenatalDueDateLayout draws nothing for a null item and otherwise
 * hands the item and modifier to the private composable. Spacing comes from getDimens(), and
 * colors and text styles come from the app palette and typography.
 */
package org.galmero.physicianfinder.compose.settings.widgets

import org.galmero.physicianfinder.compose.widgets.GalmeroButton

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.LightGrey
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.settings.DebugItem
import org.galmero.physicianfinder.compose.util.IconResource

/**
 * The outer Column uses a fresh Modifier. The caller's modifier is applied to the top Row, the
 * icon, the title, the data text and the description. Any padding or size passed in is therefore
 * repeated on each of those children, not applied once to the whole block.
 */
@Composable
private fun DebugPrenatalDueDateItem(item: DebugItem,
                                     modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier
            .padding(vertical = getDimens().paddingMedium)
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = getDimens().paddingMedium)
                .defaultMinSize(minHeight = getDimens().rowMinHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left group takes half the row width. With SpaceBetween on the parent, the button
            // group is pushed to the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .padding(horizontal = getDimens().paddingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // size is applied before the end padding, so the paddingMedium gap falls inside
                // the iconSize box and shrinks the drawn glyph rather than adding space after it.
                Icon(
                    painter = IconResource.fromImageVector(Icons.Filled.DateRange).asPainterResource(),
                    contentDescription = "",
                    modifier = modifier
                        .size(getDimens().iconSize)
                        .padding(end = getDimens().paddingMedium),
                    tint = GalmeroColorPalette.purpleLight
                )
                Text(
                    text = item.title,
                    modifier = modifier.padding(horizontal = getDimens().paddingMedium),
                    color = LightGrey,
                    style = GalmeroTypography.body1.copy(
                        fontWeight = FontWeight.Normal,
                        fontFamily = workSansFamily
                    )
                )
            }
            // Each button uses weight(1f) from this RowScope, so both split the group's width
            // evenly, with a paddingSmall gap between them.
            Row(
                horizontalArrangement = Arrangement.spacedBy(getDimens().paddingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Invokes item.listener with no arguments. The button's height and text style
                // match the reset button, so the two render as a matched pair.
                GalmeroButton(
    modifier = Modifier.weight(1f),
    enabled = true,
    text = stringResource(R.string.debug_date_option),
    onClick = { item.listener.invoke() },
    isOutlined = true,
    buttonHeight = 45.dp,
    textStyle = GalmeroTypography.body1.copy(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = workSansFamily,
                        letterSpacing = 0.01.em
                    )
)
                // Invokes item.reset. The composable only forwards the click; whatever reset
                // changes is up to the item.
                GalmeroButton(
    modifier = Modifier.weight(1f),
    enabled = true,
    text = stringResource(R.string.debug_reset_option),
    onClick = { item.reset.invoke() },
    isOutlined = true,
    buttonHeight = 45.dp,
    textStyle = GalmeroTypography.body1.copy(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = workSansFamily,
                        letterSpacing = 0.01.em
                    )
)
            }
        }
        // The start inset is paddingXSmall while the top row uses paddingMedium, so the value line
        // starts further left than the title row. The vertical padding adds paddingXSmall above
        // and below the line.
        Row(
            modifier = Modifier
                .padding(start = getDimens().paddingXSmall, end = getDimens().paddingMedium)
                .padding(vertical = getDimens().paddingXSmall)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // item.data is passed as the single format argument to the debug_date_value string.
            Text(
                text = stringResource(R.string.debug_date_value, item.data),
                modifier = modifier.weight(1f),
                color = LightGrey,
                style = GalmeroTypography.body2.copy(
                    fontWeight = FontWeight.Normal,
                    fontFamily = workSansFamily
                )
            )
        }
        Text(
            text = item.itemDescription,
            modifier = modifier.padding(horizontal = getDimens().paddingXSmall),
            color = LightGrey,
            style = GalmeroTypography.body2.copy(
                fontWeight = FontWeight.Normal,
                fontFamily = workSansFamily
            )
        )
        // Each entry ends with its own divider, so stacked entries stay separated without the
        // caller adding one.
        Divider(
            modifier = Modifier.padding(top = getDimens().paddingMedium),
            color = colorResource(id = R.color.separator_gray),
            thickness = getDimens().dividerThickness
        )
    }
}

@Composable
fun DebugPrenatalDueDateLayout(modifier: Modifier = Modifier,
                               item: DebugItem? = null
) {
    // A null item emits no composable at all, so it takes up no space in the parent layout.
    item?.let {
        DebugPrenatalDueDateItem(it, modifier)
    }
}
