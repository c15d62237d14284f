/*
 * Draws one debug settings entry for a reminder from a single DebugItem, and draws nothing when no
 * item is given. A header row shows an alarm icon and the title on the left, and two outlined
 * buttons on the right. The first button calls item.listener and the second calls item.reset.
 * Below it, a row shows item.data formatted into a date string next to a checkbox. The checkbox
 * reads item.isActive and passes each toggle to item.checkChangeListener. A description and a
 * divider close the entry. The composable keeps no state of its own, so every shown value comes
 * from the item at each recomposition.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.settings.DebugItem
import org.galmero.physicianfinder.compose.util.IconResource
import androidx.compose.material.icons.filled.Alarm
import org.galmero.physicianfinder.compose.widgets.GalmeroCheckBox

/**
 * When item is null the elvis yields Unit and nothing is composed. Otherwise let runs the private
 * item composable.
 */
@Composable
fun DebugRATReminderLayout(
    modifier: Modifier = Modifier,
    item: DebugItem? = null
) = item?.let { DebugRATReminderItem(item, modifier) } ?: Unit

@Composable
private fun DebugRATReminderItem(item: DebugItem, modifier: Modifier = Modifier) {
    // The outer Column uses a fresh Modifier. The caller's modifier goes instead to the header
    // row, icon, title, date text and description, so any padding or size it carries is repeated
    // on each of them.
    Column(modifier = Modifier
        .padding(vertical = getDimens().defaultPadding)) {
        Row(
            modifier
                .fillMaxWidth()
                .padding(horizontal = getDimens().defaultPadding)
                .defaultMinSize(minHeight = getDimens().minRowHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title group takes half the header width. SpaceBetween pushes the button group to
            // the far end of the remaining space.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .padding(horizontal = getDimens().itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The width comes before the end padding, so the padding sits inside iconSize. The
                // drawn glyph area is iconSize minus defaultPadding.
                Icon(
                    painter = IconResource.fromImageVector(Icons.Filled.Alarm).asPainterResource(),
                    contentDescription = "",
                    modifier = modifier
                        .width(getDimens().iconSize)
                        .padding(end = getDimens().defaultPadding),
                    tint = GalmeroColorPalette.purpleLight
                )

                Text(
                    text = item.title,
                    modifier = modifier
                        .padding(horizontal = getDimens().defaultPadding),
                    color = GalmeroColorPalette.lightGrey,
                    style = GalmeroTypography.bodyLarge.copy(
                        fontWeight = FontWeight.Medium,
                        fontFamily = GalmeroTypography.fontFamily
                    )
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(getDimens().itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both buttons have weight 1f, so they split the button row's space evenly with
                // itemSpacing between them. Each click calls item.listener with no arguments.
                GalmeroButton(
    modifier = Modifier.weight(1f),
    enabled = true,
    text = stringResource(id = R.string.debug_date_option),
    onClick = { item.listener() },
    isOutlined = true,
    buttonHeight = 45.dp,
    textStyle = GalmeroTypography.bodyLarge.copy(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = GalmeroTypography.fontFamily,
                        letterSpacing = TextUnit(0.01f, TextUnitType.Em)
                    )
)

                // This button uses the same size and text style as the date button so the pair
                // matches. Each click calls item.reset.
                GalmeroButton(
    modifier = Modifier.weight(1f),
    enabled = true,
    text = stringResource(id = R.string.debug_reset_option),
    onClick = { item.reset() },
    isOutlined = true,
    buttonHeight = 45.dp,
    textStyle = GalmeroTypography.bodyLarge.copy(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = GalmeroTypography.fontFamily,
                        letterSpacing = TextUnit(0.01f, TextUnitType.Em)
                    )
)
            }
        }

        // This row starts at contentStartPadding and fills the full width, so the text and
        // checkbox share one line under the header.
        Row(
            modifier = Modifier
                .padding(start = getDimens().contentStartPadding, end = getDimens().defaultPadding)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // item.data is passed as the format argument of the date string resource. As the only
            // weighted child, this text gets all the width left after the checkbox is measured.
            Text(
                text = stringResource(id = R.string.debug_date_value, item.data),
                modifier = modifier.weight(0.4f),
                color = GalmeroColorPalette.lightGrey,
                style = GalmeroTypography.bodyMedium.copy(
                    fontWeight = FontWeight.Medium,
                    fontFamily = GalmeroTypography.fontFamily
                )
            )
            // checked is read straight from item.isActive. A toggle only appears on screen once
            // the caller recomposes with an item whose isActive has changed.
            GalmeroCheckBox(
                text = stringResource(id = R.string.debug_never_remind_option),
                checked = item.isActive,
                onCheckedChange = { item.checkChangeListener(it) }
            )

        }

        // The description has contentStartPadding on both sides, unlike the date row, which uses
        // defaultPadding at the end.
        Text(
            text = item.itemDescription,
            modifier = modifier.padding(horizontal = getDimens().contentStartPadding),
            color = GalmeroColorPalette.lightGrey,
            style = GalmeroTypography.bodyMedium.copy(
                fontWeight = FontWeight.Medium,
                fontFamily = GalmeroTypography.fontFamily
            )
        )

        // The top padding spaces the divider away from the description. The divider marks the end
        // of this entry in the debug list.
        Divider(
            modifier = Modifier.padding(top = getDimens().defaultPadding),
            thickness = getDimens().dividerThickness,
            color = colorResource(id = R.color.separator_gray),
        )
    }

}
