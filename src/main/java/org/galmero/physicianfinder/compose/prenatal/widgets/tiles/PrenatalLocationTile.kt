/*
 * Draws one prenatal location as a fixed-width, bordered card that the user can tap to choose it.
 * The incoming model is cast to a location. Its image, name, address and distance fill a column
 * that is stacked over a decorative arch image. A tap reports the location back through onEvent as
 * a LocationSelected event, and the tile keeps no state of its own. Sizes, paddings, colours and
 * text styles come from the shared getDimens, palette and typography helpers.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets.tiles

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalModel
import org.galmero.physicianfinder.compose.util.applyFsMaskTag
import org.galmero.physicianfinder.compose.widgets.CircleAvatarImage
import org.galmero.physicianfinder.compose.widgets.DistanceText

@Composable
fun PrenatalLocationTile(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    item: PrenatalModel,
    onEvent: (PrenatalUiEvent) -> Unit = {},
) {
    // The cast is unchecked, so the caller must pass a PrenatalLocationUI. Any other PrenatalModel
    // throws ClassCastException here, before anything is drawn.
    val location = item as PrenatalLocationUI

    // The card builds its own modifier with a fixed 175dp width and does not use the modifier
    // parameter, which only reaches the name and address texts. Merging descendant semantics makes
    // the avatar, texts and distance read as one accessibility node that carries the click label.
    Card(
        modifier = Modifier
            .width(175.dp)
            .applyFsMaskTag("#mpjLocation_card")
            .semantics(mergeDescendants = true) {}
            .clickable(
                onClickLabel = stringResource(R.string.cd_view),
                onClick = {
                    onEvent(PrenatalUiEvent.LocationSelected(location))
                },
            ),
        shape = RoundedCornerShape(getDimens().cardCorner),
        backgroundColor = GalmeroColorPalette.cardBackground,
        border = BorderStroke(
            width = 2.dp,
            color = GalmeroColorPalette.purpleLight,
        ),
        elevation = getDimens().cardElevation,
    ) {
        // The arch background sits behind the tile's content column.
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // This image is declared first in the Box, so it is drawn underneath the column. Its
            // null content description keeps it out of accessibility.
            Image(
                painter = painterResource(id = R.drawable.ic_top_arch_background),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )

            Column(
                modifier = Modifier
                    .padding(getDimens().horizontalPadding),
            ) {
                // imageModifier is the caller's only hook into the avatar. The bottom padding is
                // appended after the caller's modifiers and separates the avatar from the name.
                CircleAvatarImage(
                    modifier = imageModifier
                        .padding(bottom = getDimens().horizontalPadding),
                    imageUrl = location.imageUrl,
                    size = getDimens().avatarSize,
                    borderWidth = getDimens().avatarBorderWidth,
                    borderColor = Color.White,
                    contentDescription = location.name,
                    placeholderRes = R.drawable.ic_default_location,
                )

                // The name and the address each start from the caller's modifier, so anything set
                // there is applied to both texts separately.
                Text(
                    text = location.name,
                    modifier = modifier
                        .padding(horizontal = getDimens().horizontalPadding),
                    textAlign = TextAlign.Start,
                    style = GalmeroTypography.heading.copy(
                        color = GalmeroColorPalette.primaryTextColor,
                        fontWeight = FontWeight.Bold,
                        fontFamily = workSansFamily,
                        lineHeight = 22.4.sp,
                    ),
                )
                // The two padding calls stack. The text gets horizontal padding on both sides plus
                // the same amount again above it, which separates the address from the name.
                Text(
                    text = location.address,
                    modifier = modifier
                        .padding(horizontal = getDimens().horizontalPadding)
                        .padding(top = getDimens().horizontalPadding),
                    style = GalmeroTypography.body.copy(
                        color = GalmeroColorPalette.secondaryTextColor,
                        fontFamily = workSansFamily,
                        lineHeight = 19.6.sp,
                    ),
                )

                // The weight takes whatever height the column has beyond its content. When the
                // tile is taller than its content, this pushes the distance line to the bottom.
                Spacer(modifier = Modifier.weight(1F))

                // Starts from a fresh Modifier rather than the caller's, and passes
                // location.distance as a value in miles.
                DistanceText(
                    modifier = Modifier
                        .padding(top = getDimens().horizontalPadding)
                        .padding(horizontal = getDimens().horizontalPadding),
                    distanceInMiles = location.distance,
                    style = GalmeroTypography.body.copy(
                        color = GalmeroColorPalette.lilac,
                        fontFamily = workSansFamily,
                        lineHeight = 19.6.sp,
                    ),
                )
            }
        }
    }
}
