/*
 * Renders a prenatal education video as a fixed-size clickable card, but only when the given model
 * is a VideoUI. The card shows the title, or the description when the title is empty, at the top.
 * A play icon and a thumbnail sit along the bottom. Clicking the card reports the video through
 * onEvent. The Card sets the size, color and elevation, and a ConstraintLayout inside it positions
 * the three children. Every spacing and size value is read from getDimens() where it is used.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets.tiles

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.onboarding.widget.FirebaseImage
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalModel
import org.galmero.physicianfinder.compose.uimodels.prenatal.VideoUI
import org.galmero.physicianfinder.compose.util.applyFsTag

/**
 * The caller's modifier is applied to the title text, and contentModifier is applied to both the
 * play icon and the thumbnail. onEvent defaults to a no-op, so the tile can be shown without
 * handling clicks.
 */
@Composable
fun PrenatalVideoTile(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    item: PrenatalModel,
    onEvent: (PrenatalUiEvent) -> Unit = {}
) {
    // Only VideoUI is matched, so passing any other PrenatalModel renders nothing at all.
    when (item) {
        is VideoUI -> {
            // Falls back to the description when the title is empty.
            val description = item.title.ifEmpty { item.description }
            // The card is fixed at 175 by 129 dp whatever the text length. Merging descendants
            // lets accessibility services read the card's children as one item, and the click
            // label gives the action a spoken name from a string resource.
            val cardModifier = Modifier
                .width(175.dp)
                .height(129.dp)
                .applyFsTag("#mpjEducational_video")
                .semantics(mergeDescendants = true) {}
                .clickable(onClickLabel = stringResource(id = R.string.cd_view)) {
                    // The whole VideoUI item is sent upward, so the handler receives its thumbnail
                    // path and text as well.
                    onEvent(PrenatalUiEvent.VideoSelected(item))
                }

            Card(
                modifier = cardModifier,
                shape = RoundedCornerShape(getDimens().cardCornerRadius),
                colors = CardDefaults.cardColors(containerColor = GalmeroColorPalette.purpleLight),
                elevation = CardDefaults.cardElevation(defaultElevation = getDimens().cardElevation)
            ) {
                // Padding comes before fillMaxWidth, so the layout fills the card's width inside
                // the padding.
                val innerModifier = Modifier
                    .padding(getDimens().cardPadding)
                    .fillMaxWidth()

                ConstraintLayout(modifier = innerModifier) {
                    // createRefs is destructured into three references, one for each child below,
                    // and each child binds its reference with constrainAs.
                    val (videoTitle, playIcon, videoImage) = createRefs()

                    Text(
                        modifier = modifier
                            .padding(horizontal = getDimens().horizontalPadding)
                            .constrainAs(videoTitle) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                // Linking both start and end with fillToConstraints gives the
                                // title the full width between the parent edges, minus its
                                // horizontal padding. Long text therefore wraps and is cut with an
                                // ellipsis after three lines.
                                width = Dimension.fillToConstraints
                            },
                        text = description,
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = GalmeroTypography.bodyLarge.copy(
                            fontFamily = GalmeroTypography.workSansFamily,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 22.4.sp
                        )
                    )

                    Image(
                        painter = painterResource(id = R.drawable.ic_circle_play),
                        contentDescription = "",
                        modifier = contentModifier
                            .size(size = getDimens().spacing)
                            .constrainAs(ref = playIcon) {
                                // The icon is pinned to the bottom-right corner, while the
                                // thumbnail is pinned to the bottom-left. No constraint links the
                                // two to each other.
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                            }
                    )

                    // The thumbnail's height comes from imageHeight, and its width is left
                    // unconstrained. FirebaseImage receives the item's videoThumbnail path
                    // together with the user_holding_baby drawable id.
                    FirebaseImage(
                        modifier = contentModifier
                            .height(height = getDimens().imageHeight)
                            .constrainAs(ref = videoImage) {
                                start.linkTo(parent.start)
                                bottom.linkTo(parent.bottom)
                            },
                        imageUrl = "",
                        fullPath = item.videoThumbnail,
                        id = R.drawable.user_holding_baby
                    )
                }
            }
        }
    }
}
