/*
 * Draws one wayfinding location as a tappable card: a round network image at the start, a column
 * with the name, optional address lines and the distance, and an arrow at the end. A
 * ConstraintLayout places these pieces, with the details column stretched between the image and
 * the arrow. A rotated background drawable runs from the card's start edge to a small empty spacer
 * placed over the image. Tapping anywhere on the card sends one LocationSelected event with the
 * whole location to onEvent, which by default does nothing.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.ImageBorderColor
import org.galmero.physicianfinder.compose.resources.LocationDetailTextColor
import org.galmero.physicianfinder.compose.resources.LocationDistanceTextColor
import org.galmero.physicianfinder.compose.resources.LocationNameTextColor
import org.galmero.physicianfinder.compose.uievents.LocationEvent
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.widgets.AutoSizeText
import org.galmero.physicianfinder.compose.widgets.DistanceLabel
import org.galmero.physicianfinder.compose.widgets.NetworkImage

@Composable
fun WayfindingLocationCard(
    modifier: Modifier = Modifier,
    location: WayfindingLocationUI,
    onEvent: (LocationEvent) -> Unit = { }
) {
    Card(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                // Merging descendants lets accessibility services read the name, addresses and
                // distance as one node, and selected is set to false so that node reports a
                // not-selected state.
                selected = false
            }
            .clickable(onClickLabel = location.name) {
                // The name is also the label read for the click action, and the event carries the
                // full WayfindingLocationUI rather than a single field.
                onEvent(LocationEvent.LocationSelected(location))
            },
        shape = RoundedCornerShape(getDimens().cornerRadius),
        colors = CardDefaults.cardColors(
            contentColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = getDimens().elevation
        )
    ) {
        // The white background on the layout covers any area the background drawable does not
        // reach.
        ConstraintLayout(
            modifier = Modifier
                .background(Color.White)
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // All five refs are created together, so a constraint may name a ref whose composable
            // comes later, as the background does with spacerRef.
            val (backgroundRef, spacerRef, imageRef, detailsRef, arrowRef) = createRefs()

            // One style is shared by both address lines so they always look the same.
            val detailStyle = GalmeroTypography.body.copy(
                color = LocationDetailTextColor,
                fontFamily = GalmeroTypography.fontFamily,
                lineHeight = 22.4.sp
            )

            // The drawable is flipped by the 180-degree rotation. Its height is stretched to the
            // card's full height, and it sits between the parent start and the spacer's start.
            Image(
                painter = painterResource(id = R.drawable.ic_profile_rotated_background),
                contentDescription = "",
                modifier = Modifier
                    .rotate(180f)
                    .constrainAs(backgroundRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(spacerRef.start)
                        height = Dimension.fillToConstraints
                    },
                contentScale = ContentScale.FillBounds
            )

            // Keeps the rotated background behind the start of the image.
            Box(
                modifier = Modifier
                    .padding(start = getDimens().cornerRadius)
                    .constrainAs(spacerRef) {
                        // The box has no content, so its size comes only from its start padding.
                        // Linking both edges to the image box centres it across the image, and the
                        // background's end stops at its start.
                        start.linkTo(imageRef.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(imageRef.end)
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                    }
            )

            Box(
                modifier = Modifier
                    .padding(start = getDimens().cornerRadius)
                    .constrainAs(imageRef) {
                        // The image box is the leftmost anchor, and its start padding of the
                        // corner radius keeps the image away from the card's rounded edge.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                    },
                contentAlignment = Alignment.Center
            ) {
                // The same imageSize is passed both as the modifier size and as the size argument.
                // The placeholderRes argument gives NetworkImage a default location drawable.
                NetworkImage(
                    modifier = Modifier.size(getDimens().imageSize),
                    imageUrl = location.imageUrl,
                    elevation = getDimens().elevation,
                    size = getDimens().imageSize,
                    isCircle = true,
                    borderWidth = getDimens().borderWidth,
                    padding = getDimens().imagePadding,
                    borderColor = ImageBorderColor,
                    placeholderRes = R.drawable.ic_default_location
                )
            }

            Column(
                modifier = Modifier
                    .heightIn(min = getDimens().minContentHeight)
                    .padding(getDimens().contentPadding)
                    .constrainAs(detailsRef) {
                        // fillToConstraints lets the column take all the width between the image
                        // and the arrow. A long name then stays inside that space instead of
                        // pushing the arrow off the card.
                        end.linkTo(arrowRef.start)
                        start.linkTo(imageRef.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // The content height comes from the rows shown, but heightIn keeps at
                        // least minContentHeight, so a card with no address lines keeps the same
                        // minimum size.
                        height = Dimension.wrapContent
                        width = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.spacedBy(getDimens().itemSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                // AutoSizeText gets the name with a size range of 18 sp down to 14 sp and a limit
                // of two lines.
                AutoSizeText(
                    text = location.name,
                    maxTextSize = 18.sp,
                    minTextSize = 14.sp,
                    maxLines = 2,
                    style = GalmeroTypography.title.copy(
                        color = LocationNameTextColor,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GalmeroTypography.fontFamily
                    ),
                    textAlign = TextAlign.Start
                )

                // Empty address lines are not shown.
                location.altAddress1.takeIf { it.isNotEmpty() }?.let {
                    Text(
                        text = it,
                        style = detailStyle
                    )
                }

                // The check is the same as for the first line. Only a truly empty string is
                // dropped, so a string holding just spaces still takes a row.
                location.altAddress2.takeIf { it.isNotEmpty() }?.let {
                    Text(
                        text = it,
                        style = detailStyle
                    )
                }

                // The distance text is shown as given. Its top padding adds to the column's item
                // spacing, which sets the distance a little apart from the address lines.
                DistanceLabel(
                    modifier = Modifier.padding(top = getDimens().contentPadding),
                    text = location.distance,
                    style = GalmeroTypography.body.copy(
                        color = LocationDistanceTextColor,
                        fontFamily = GalmeroTypography.fontFamily,
                        lineHeight = 20.sp
                    )
                )
            }

            Image(
                painter = painterResource(id = R.drawable.circle_arrow_right),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = getDimens().contentPadding)
                    .constrainAs(arrowRef) {
                        // The arrow is tied to the parent end and centred vertically. Its
                        // horizontal padding sets its gap from both the details column and the
                        // card edge.
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.wrapContent
                    },
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
