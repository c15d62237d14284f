/*
 * Draws one article entry for the home screen: a card with a thumbnail on the left, and the title,
 * source and date stacked on the right. A separate composable shows a centered text message.
 * Tapping the row sends HomeUiEvent.ArticleClicked, carrying the item, to the caller's onEvent
 * lambda, so the caller decides what a tap does. Coil's AsyncImage loads the thumbnail. A
 * remembered alignment and scale pair keeps the placeholder and error drawables centered and
 * fitted, then switches the image to fill the slot once a load succeeds. Spacing comes from
 * getDimens(), and colors come from GalmeroColorPalette and color resources.
 */
package org.galmero.physicianfinder.compose.home.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em
import coil.compose.AsyncImage
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.HomeUiEvent
import org.galmero.physicianfinder.data.model.ArticleItem

/**
 * Fills the width and centers a single string resource inside the empty-state padding.
 */
@Composable
fun LatestUpdatesEmptyState() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(getDimens().emptyStatePadding),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.latest_updates_empty_state),
            fontFamily = GalmeroTypography.workSansFamily
        )
    }
}

/**
 * Every parameter has a default, so the row can be built with no arguments. A null title, source
 * or date shows as empty text.
 */
@Composable
fun LatestUpdatesItemRow(
    modifier: Modifier = Modifier,
    item: ArticleItem = ArticleItem(),
    onEvent: (HomeUiEvent) -> Unit = { },
    fallbackResId: Int = R.drawable.galmero_icon
) {
    // The source, separator and date texts all share this style. It takes the caption style and
    // replaces its color and font family.
    val secondaryTextStyle = GalmeroTypography.caption.copy(
        color = colorResource(R.color.secondary_gray),
        fontFamily = GalmeroTypography.workSansFamily,
    )

    // The corner radius reuses cardPadding, so changing that dimension also changes how round the
    // card is.
    val cardShape = RoundedCornerShape(getDimens().cardPadding)
    // The caller's modifier comes first, followed by horizontal and bottom padding. The padding
    // lies outside the card surface, so the bottom padding adds space between stacked cards.
    Card(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = getDimens().cardHorizontalPadding)
            .padding(bottom = getDimens().cardPadding),
        shape = cardShape,
        colors = CardDefaults.cardColors(containerColor = GalmeroColorPalette.cardBackground),
        elevation = CardDefaults.cardElevation(
            defaultElevation = getDimens().cardElevation
        )
    ) {
        // IntrinsicSize.Min sets the row's height to its children's minimum intrinsic height, so
        // the image's fillMaxHeight matches the text column's height. The click area is this inner
        // row, so the padding outside the card does not respond to taps.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .clickable(onClick = {
                    onEvent(HomeUiEvent.ArticleClicked(article = item))
                })
        ) {
            // Active alignment/contentScale — updated on each image load success
            var alignment by remember { mutableStateOf(Alignment.Center) }
            var contentScale by remember { mutableStateOf(ContentScale.Fit) }
            // Until a load succeeds, the placeholder or error drawable is drawn centered with Fit.
            // After success, the image is stretched with FillBounds to the thumbnail width and the
            // row height, without keeping its aspect ratio.
            AsyncImage(
                model = item.imageUrl,
                contentDescription = "",
                modifier = Modifier
                    .background(color = GalmeroColorPalette.thumbnailBackground)
                    .width(getDimens().thumbnailSize)
                    .fillMaxHeight(),
                placeholder = painterResource(id = R.drawable.galmero_logo_vector),
                error = painterResource(id = fallbackResId),
                onSuccess = { alignment = Alignment.CenterStart; contentScale = ContentScale.FillBounds },
                alignment = alignment,
                contentScale = contentScale
            )
            // The minimum height keeps a card with a short title at itemMinHeight or taller.
            // SpaceBetween pushes the metadata row to the bottom whenever the column has spare
            // height.
            Column(
                modifier = Modifier
                    .defaultMinSize(minHeight = getDimens().itemMinHeight)
                    .padding(horizontal = getDimens().cardPadding)
                    .padding(
                        top = getDimens().cardSpacing,
                        bottom = getDimens().cardBottomPadding
                    ),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // The title is limited to three lines. No overflow mode is set, so longer text is
                // clipped.
                Text(
                    text = item.title ?: "",
                    maxLines = 3,
                    style = TextStyle(
                        color = GalmeroColorPalette.primaryText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontStyle = FontStyle.Normal,
                        fontFamily = GalmeroTypography.workSansFamily,
                        letterSpacing = 0.01.em,
                    )
                )
                Row(
                    modifier = Modifier.padding(top = getDimens().cardPadding)
                ) {
                    Text(
                        text = item.source ?: "",
                        style = secondaryTextStyle
                    )
                    // The separator always appears, even when the source or date is empty.
                    Text(
                        text = stringResource(id = R.string.dot_separator),
                        modifier = Modifier.padding(horizontal = getDimens().cardPadding),
                        style = secondaryTextStyle
                    )
                    Text(
                        text = item.date ?: "",
                        style = secondaryTextStyle
                    )
                }
            }
        }
    }
}
