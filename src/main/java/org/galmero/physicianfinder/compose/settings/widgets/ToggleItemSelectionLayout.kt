/*
 * Renders one debug setting as a column: an icon and title on the left with a checkbox on the
 * right, then a description line, then a divider. The checkbox shows item.isActive and passes each
 * change to item.checkChangeListener. Spacing comes from getDimens(), and colors come from
 * GalmeroColorPalette and a color resource. The caller's modifier is applied to the outer column
 * and again to the inner row, icon, title and description, so any padding or sizing it carries
 * appears at each of those places.
 */
package org.galmero.physicianfinder.compose.settings.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.settings.DebugItem
import org.galmero.physicianfinder.compose.widgets.GalmeroCheckBox

@Composable
fun ToggleItemSelectionLayout(
    item: DebugItem,
    modifier: Modifier = Modifier,
    icon: ImageVector = Icons.Default.BugReport,
) {
    Column(
        modifier.padding(horizontal = getDimens().edgePadding),
    ) {
        // The column already adds edgePadding on both sides, and this row adds it again. The
        // horizontal inset before the content is therefore twice edgePadding. SpaceBetween pushes
        // the checkbox to the far end.
        Row(
            modifier
                .fillMaxWidth()
                .padding(horizontal = getDimens().edgePadding)
                .defaultMinSize(minHeight = getDimens().itemMinHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and title group takes 65% of the row's width, for example 260dp of a 400dp
            // row. The checkbox gets the remaining 35%, so a long title wraps instead of pushing
            // the checkbox out.
            Row(
                Modifier
                    .fillMaxWidth(0.65f)
                    .padding(horizontal = getDimens().rowPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The size is set before the end padding, so the padding sits inside iconSize. The
                // glyph is drawn narrower by edgePadding instead of the icon growing wider.
                Icon(
                    imageVector = icon,
                    contentDescription = "",
                    modifier =
                    modifier
                        .size(getDimens().iconSize)
                        .padding(end = getDimens().edgePadding),
                    tint = GalmeroColorPalette.purpleLight,
                )
                Text(
                    text = item.title,
                    modifier = modifier.padding(horizontal = getDimens().contentPadding),
                    color = GalmeroColorPalette.lightGrey,
                    style =
                    GalmeroTypography.bodyLarge.copy(
                        fontWeight = FontWeight.Normal,
                        fontFamily = GalmeroTypography.workSansFamily,
                    ),
                )
            }

            // The checkbox's checked state is read from item.isActive on each composition. Toggles
            // reach the item only through checkChangeListener.
            GalmeroCheckBox(
                text = stringResource(id = R.string.debug_enable_option),
                checked = item.isActive,
                onCheckedChange = { item.checkChangeListener(it) },
            )
        }

        // Vertical and horizontal padding are applied as two separate calls, using edgePadding
        // above and below and contentPadding on the sides.
        Text(
            text = item.itemDescription,
            modifier =
            modifier
                .padding(vertical = getDimens().edgePadding)
                .padding(horizontal = getDimens().contentPadding),
            color = GalmeroColorPalette.lightGrey,
            style =
            GalmeroTypography.bodyMedium.copy(
                fontWeight = FontWeight.Normal,
                fontFamily = GalmeroTypography.workSansFamily,
            ),
        )

        // The divider starts from a fresh Modifier, so the caller's modifier does not affect it.
        Divider(
            modifier = Modifier.padding(vertical = getDimens().edgePadding),
            thickness = getDimens().dividerThickness,
            color = colorResource(id = R.color.separator_gray),
        )
    }
}
