/*
 * Renders a tappable card with a fixed prenatal illustration above a bold caption of at most two
 * lines, inside a light purple border. The whole card is one click target that sends a single
 * click event through the onEvent callback. Its children are merged into one accessibility node,
 * with the caption as the click label. Sizes come from getDimens, and colors and type come from
 * the Galmero palette and typography.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent

/**
 * The default onEvent does nothing, so a tap has no effect unless the caller passes a handler.
 */
@Composable
fun PrenatalLearningCard(
    modifier: Modifier = Modifier,
    text: String = "",
    onEvent: (PrenatalUiEvent) -> Unit = { },
) {
    Card(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // Merging descendants lets a screen reader announce the image and caption as one
                // item. Setting isTraversalGroup to false keeps the card from acting as its own
                // traversal group.
                isTraversalGroup = false
            }
            .clickable(onClickLabel = text) {
                // The event carries no data about this card, so a screen showing several cards
                // must tell them apart through the lambda it passes.
                onEvent(PrenatalUiEvent.ClickEvents.click)
            },
        colors = CardDefaults.cardColors(
            contentColor = Color.Transparent
        ), border = BorderStroke(
            width = 2.dp,
            color = GalmeroColorPalette.purpleLight
        ), shape = RoundedCornerShape(getDimens().cardCornerRadius),
        elevation = CardDefaults.cardElevation(
            defaultElevation = getDimens().cardElevation
        )
    ) {
        Column(
            modifier = Modifier
                .background(Color.Transparent), verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Crop fills the full width. Because heightIn caps the height at imageMaxHeight after
            // wrapContentHeight, a tall image keeps its natural height up to that cap and is
            // clipped beyond it.
            Image(
                painter = painterResource(id = R.drawable.prenatal_mother_alt),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
                    .heightIn(max = getDimens().imageMaxHeight),
                contentScale = ContentScale.Crop
            )
            // The chained paddings add up: contentPadding on both sides, textTopPadding above and
            // contentPadding below. The 22.4sp line height replaces the one in titleMedium, so two
            // lines take about 44.8sp, and longer captions end in an ellipsis.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getDimens().contentPadding)
                    .padding(top = getDimens().textTopPadding)
                    .padding(bottom = getDimens().contentPadding),
                color = GalmeroColorPalette.purpleLight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = GalmeroTypography.titleMedium.copy(
                    fontFamily = GalmeroTypography.workSansFamily,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 22.4.sp
                )
            )
        }
    }
}
