/*
 * Builds a bordered, elevated card holding a video-camera icon followed by a label. The label
 * defaults to the virtual-visits string resource. Colors are looked up from resources and spacing
 * from getDimens(), which is called again at each use rather than stored once.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * Draws a yellow badge display for virtual visits and their related icon and text.
 */
@Composable
fun VirtualVisitsBadge(
    badgeText: String = stringResource(R.string.virtual_visits_badge_text),
    modifier: Modifier = Modifier
) {
    // Colors are resolved through the current resources on each composition instead of being
    // hard-coded values.
    val badgeBgColor = colorResource(id = R.color.virtual_badge_bg_yellow)
    // The border width reuses the borderDividerSize dimension instead of a fixed dp value, and it
    // is drawn in the warning-dark color.
    val badgeBorder = BorderStroke(
        getDimens().borderDividerSize,
        colorResource(id = R.color.alert_warning_dark)
    )
    // Elevation borrows a spacing dimension, so changing extremelySmallSpace also changes the
    // badge's shadow depth.
    val badgeElevation = getDimens().extremelySmallSpace

    // This is the material (not material3) Card, which takes the backgroundColor and elevation
    // parameters used here.
    Card(
        backgroundColor = badgeBgColor,
        border = badgeBorder,
        elevation = badgeElevation
    ) {
        // The caller's modifier is applied to the inner row, not to the card
        Row(
            modifier
                .padding(
                    horizontal = getDimens().normalSpace,
                    vertical = getDimens().extraSmallSpace
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is a square of mediumImageSize on both axes. Its align call repeats the
            // row's CenterVertically setting, and its tint is the same dark gray as the label.
            Icon(
                imageVector = Icons.Default.Videocam,
                contentDescription = "",
                modifier = Modifier
                    .size(getDimens().mediumImageSize, getDimens().mediumImageSize)
                    .align(Alignment.CenterVertically),
                tint = colorResource(id = R.color.specialty_dark_gray)
            )
            // Start padding of extraSmallSpace separates the label from the icon. The style
            // overrides body2's color, font family and line height and keeps its other values.
            Text(
                modifier = Modifier.padding(start = getDimens().extraSmallSpace),
                text = badgeText,
                style = GalmeroTypography.body2.copy(
                    color = colorResource(id = R.color.specialty_dark_gray),
                    fontFamily = GalmeroTypography.workSansFamily,
                    lineHeight = 22.4.sp
                ),
            )
        }
    }
}
