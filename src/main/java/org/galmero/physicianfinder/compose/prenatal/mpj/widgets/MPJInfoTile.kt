/*
 * Draws one tile card from an MPJTileContainerUI model, with an image above a centred name. The
 * border, background and text colours come from the model's colour strings through
 * parseColorOrNull, and fall back to fixed colours when a string is missing or yields null. A
 * solid border goes through the Card's border parameter, while a perforated one is drawn by a
 * modifier. The tile sends a SheetDetailsEvent through onEvent when tapped, but only if the model
 * has a sheet details reference.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJTileContainerUI
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.util.dashPerforatedBorder
import org.galmero.physicianfinder.compose.util.parseColorOrNull
import org.galmero.physicianfinder.compose.util.pxToDp

@Composable
fun MPJInfoTile(
    modifier: Modifier = Modifier,
    uiModel: MPJTileContainerUI,
    onEvent: (MpjUiEvent) -> Unit = {}
) {
    // The model's thickness is in pixels and is converted to dp. A missing value gives a
    // zero-width border.
    val borderThickness = uiModel.borderThickness
        ?.pxToDp()
        ?: 0.pxToDp()

    // A missing colour string, or one that parseColorOrNull returns null for, becomes Transparent.
    val borderColor = uiModel.borderColor
        ?.let { Color.parseColorOrNull(it) } ?: Color.Transparent

    // A perforated border is drawn by a modifier instead of the card's solid border
    val border = if (!uiModel.isBorderPerforated) BorderStroke(borderThickness, borderColor) else null
    // Elevation and corner radius come from getDimens(), so tiles share their sizing.
    val elevation = CardDefaults.cardElevation(defaultElevation = getDimens().tileElevation)
    val shape = RoundedCornerShape(getDimens().defaultTileRoundCorner)
    // The tag goes on the caller's modifier before the border, semantics and click modifiers are
    // chained after it.
    val modifierWithtag = modifier.applyFsTag(uiModel.uiTag)
    // The lambda runs only when the flag is true. The dashes follow ShapeDefaults.Medium rather
    // than the card's own rounded shape, and use two 4.dp lengths.
    val isBorderPerforatedModifier: Modifier = modifierWithtag.conditional(uiModel.isBorderPerforated){
        dashPerforatedBorder(
            borderThickness,
            borderColor,
            ShapeDefaults.Medium,
            4.dp,
            4.dp
        )
    }
        .semantics(mergeDescendants = true) {
            isTraversalGroup = false
        }
    Card(
        modifier = isBorderPerforatedModifier.conditional(uiModel.sheetDetailsReference != null){
            clickable(
                onClickLabel = uiModel.name ?: ""
            ) {
                // The reference was checked as non-null in the condition above before it is sent
                // here.
                onEvent.invoke(MpjUiEvent.SheetDetailsEvent(uiModel.sheetDetailsReference))
            }
        },
        shape = shape,
        elevation = elevation,
        border = border
    ) {
        // Background is set before padding in the chain, so the colour fills the padded area
        // inside the card.
        val backgroundColor =
            uiModel.backgroundColor?.let { Color.parseColorOrNull(it) } ?: Color.Transparent
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .width(getDimens().tileWidth)
                .heightIn(min = getDimens().tileMinHeight)
                .padding(getDimens().tilePadding),
            verticalArrangement = Arrangement.spacedBy(getDimens().default),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The loading drawable is used both while the image loads and when loading fails.
            FirebaseImageLayout(
                image = uiModel.tileImage,
                placeholderRes = R.drawable.galmero_loading_image,
                errorRes = R.drawable.galmero_loading_image
            )
            // Long names are cut to two lines with an ellipsis. Text colour falls back to
            // GalmeroColorPalette.lightGrey.
            Text(
                text = uiModel.name ?: "",
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = GalmeroTypography.body1.copy(
                    color = uiModel.textColor?.let { Color.parseColorOrNull(it) } ?: GalmeroColorPalette.lightGrey,
                    fontSize = 14.sp,
                    fontFamily = workSansFamily
                )
            )
        }
    }
}
