/*
 * Draws a rounded gray tile with an icon card at the start, caller-supplied content in the middle
 * and, when enabled, an arrow at the end. The outer Column clips, colors and makes the tile
 * clickable based on enabled. Inside it, a ConstraintLayout places three references whose edges
 * link to each other, so the middle column takes whatever width the icon card and the arrow leave.
 * The enabled flag controls both the click handling and the arrow, so a disabled tile has neither.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.conditional

// iconInfo: drawable resource id of the tile icon to the string resource id of its content description
@Composable
fun ReviewInfoTileLayout(iconInfo: Pair<Int, Int>,
                         modifier: Modifier = Modifier,
                         enabled: Boolean = true,
                         onClick: () -> Unit = {},
                         content: @Composable () -> Unit = {},
) {
    // The caller's modifier comes first, so any size or padding it sets lies outside the clip.
    // Clipping before background makes the gray fill follow the rounded corners.
    Column(
        modifier
            .clip(RoundedCornerShape(getDimens().DP500))
            .background(colorResource(R.color.background_gray))
            .conditional(enabled) {
                // This comes after clip in the chain, so the click ripple is drawn inside the
                // rounded shape.
                clickable { onClick() }
            }
    ) {
        ConstraintLayout(
            Modifier
                .padding(getDimens().DP400)
                .fillMaxWidth()
                .wrapContentSize()
        ) {
            // startRef is the icon card, iconRef is the content column and endRef is the arrow
            // column.
            val (startRef, iconRef, endRef) = createRefs()

            Card(
                modifier = Modifier
                    .size(getDimens().DP1200)
                    .constrainAs(startRef) {
                        start.linkTo(parent.start)
                        // The card's end and the content's start link to each other, which pairs
                        // them horizontally. The card's top follows the content's top, so the card
                        // stays at the top when the content is tall.
                        end.linkTo(iconRef.start)
                        top.linkTo(iconRef.top)
                        height = Dimension.wrapContent
                    },
                shape = RoundedCornerShape(getDimens().DP150),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = getDimens().cardElevation)
            ) {
                Image(
                    painter = painterResource(id = iconInfo.first),
                    contentDescription = stringResource(id = iconInfo.second),
                    modifier = Modifier.padding(getDimens().DP200),
                    colorFilter = ColorFilter.tint(colorResource(R.color.default_selector))
                )
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = getDimens().DP50)
                    .constrainAs(iconRef) {
                        start.linkTo(startRef.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(endRef.start)
                        // The content width fills the gap from the card's end to the arrow
                        // column's start, so long text wraps instead of pushing the arrow off the
                        // tile.
                        width = Dimension.fillToConstraints
                    }
            ) {
                content()
            }

            Column(
                modifier = Modifier
                    .constrainAs(endRef) {
                        top.linkTo(iconRef.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                // A disabled tile leaves this column empty at the parent's end, so the content
                // stretches almost to the tile's edge.
                if (enabled) {
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_right_circle_fill),
                        contentDescription = "",
                        modifier = Modifier.padding(start = getDimens().DP150),
                    )
                }
            }
        }
    }
}
