/*
 * Draws a card from an MPJCardContainerUI model: the model's elevation, border, padding, tag and
 * background colour style it, and its child views fill it. Those views are drawn by
 * MPJChildSectionsLayout, which can itself draw further MPJCardLayout instances, so cards can
 * nest. The outer modifier goes on a wrapping Column and innerModifier on the Card itself. A tap
 * sends a SheetDetailsEvent to onEvent, but only when the model holds a sheet reference.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJCardContainerUI
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.applyPadding
import org.galmero.physicianfinder.compose.util.dashPerforatedBorder
import org.galmero.physicianfinder.compose.util.parseColorOrNull
import org.galmero.physicianfinder.compose.util.pxToDp
import org.galmero.physicianfinder.compose.util.conditional

@Composable
fun MPJCardLayout(
    modifier: Modifier = Modifier,
    innerModifier: Modifier = Modifier,
    ui: MPJCardContainerUI?,
    onEvent: (MpjUiEvent) -> Unit = {},
) {
    // A null model draws nothing, so callers can pass optional model fields straight through.
    if (ui == null) return

    // -----------------------------------------------------------------
    // Card container
    // -----------------------------------------------------------------
    val perforationSpacing = getDimens().description2Padding
    // A missing value falls back to 0 px before conversion, so a null elevation gives a flat 0.dp
    // card.
    val elevation = (ui.elevation ?: 0).pxToDp()

    val borderThickness = (ui.borderThickness ?: 0).pxToDp()
    // A null colour string, or one that parses to null, gives Transparent, so the border becomes
    // invisible and nothing fails.
    val borderColor = ui.borderColor?.let { Color.parseColorOrNull(it) } ?: Color.Transparent
    // A perforated border is drawn by the modifier below instead of a solid stroke
    val border = if(!ui.isBorderPerforated) BorderStroke(borderThickness, borderColor) else null

    // Tag and padding go on the outer Column, so the padding sits outside the card's rounded shape
    // and border.
    val cardModifier = modifier
        .applyFsTag(ui.uiTag)
        .applyPadding(ui.padding)

    Column(
        modifier = cardModifier,
    ) {
        Card(
            elevation = CardDefaults.cardElevation(
                defaultElevation = elevation,
            ),
            shape = RoundedCornerShape(getDimens().description3Radius),
            border = border,
            modifier = innerModifier
                .conditional(ui.sheetDetailsReference != null) {
                    // Cards with no sheet reference get no click handling at all; a missing
                    // description gives an empty click label.
                    clickable(
                        onClickLabel = ui.description.orEmpty(),
                        onClick = {
                            onEvent(MpjUiEvent.SheetDetailsEvent(ui.sheetDetailsReference))
                        }
                    )
                }
                .conditional(ui.isBorderPerforated) { dashPerforatedBorder(borderThickness, borderColor, ShapeDefaults.Medium, perforationSpacing, perforationSpacing) }
        ) {
            // Content gap and perforation dash spacing both use description2Padding.
            Column(
                modifier = Modifier
                    .background(ui.backgroundColor?.let { Color.parseColorOrNull(it) } ?: Color.Transparent)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(getDimens().description2Padding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null views list leaves the card drawn but empty.
                MPJChildSectionsLayout(
                    ui = ui.views,
                    onEvent = onEvent
                )
            }
        }
    }
}
