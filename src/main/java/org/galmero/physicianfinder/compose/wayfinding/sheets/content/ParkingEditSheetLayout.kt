/*
 * Renders a sheet for a saved parking spot: a header row with back, delete and edit controls, a
 * card showing the saved lot's title, and a button to start navigation to it. The delete, edit and
 * navigate controls each forward a ParkingLotEvent through state.onEvent, and back calls
 * onDismiss. The layout keeps no state of its own. It reads state.savedParkingLot each time it
 * composes and falls back to a string resource when no lot is present.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets.content

import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.cardBackgroundColor
import org.galmero.physicianfinder.compose.resources.cardBorderColor
import org.galmero.physicianfinder.compose.resources.linkBorderColor
import org.galmero.physicianfinder.compose.uievents.ParkingLotEvent
import org.galmero.physicianfinder.compose.util.getHyperLinkSpanStyle
import org.galmero.physicianfinder.compose.widgets.GalmeroButton
import org.galmero.physicianfinder.compose.widgets.BottomInsetSpacer
import org.galmero.physicianfinder.compose.widgets.ClickableLink
import org.galmero.physicianfinder.compose.wayfinding.WayfindingParkingSheetDataState
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingSheetHeaderRow

/**
 * The caller supplies the state holder and the dismiss callback. onDismiss defaults to an empty
 * lambda, so the back control does nothing unless the caller passes a handler.
 */
@Composable
fun ParkingEditSheetLayout(
    state: WayfindingParkingSheetDataState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {
    // The caller's modifier comes first and the white background is chained after it. The header
    // block, the content column and the bottom spacer are separated by spacingMedium.
    Column(
        verticalArrangement = Arrangement.spacedBy(getDimens().spacingMedium),
        modifier = modifier.background(Color.White),
    ) {
        // A ConstraintLayout is used so the delete button and edit link can line up with the
        // header's top and bottom. The header itself stays pinned to the parent's start.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = getDimens().spacingMedium),
        ) {
            // Each reference here is bound to exactly one constrainAs below. Renaming or
            // reordering them changes which composable each constraint applies to.
            val (header, iconButton, editLink) = createRefs()

            WayfindingSheetHeaderRow(
                title = stringResource(R.string.wayfinding_parking_edit_title),
                modifier = Modifier.constrainAs(header) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
                onBackClick = onDismiss,
            )
            // The delete button links its end to the edit link's start, so it sits directly left
            // of the edit link. Linking its top and bottom to the header centres it vertically on
            // the header row. A tap only sends OnDeleteParkingLotPrompt; what follows depends on
            // the state's event handler.
            IconButton(
                onClick = { state.onEvent(ParkingLotEvent.OnDeleteParkingLotPrompt) },
                modifier = Modifier.constrainAs(iconButton) {
                    end.linkTo(editLink.start)
                    top.linkTo(header.top)
                    bottom.linkTo(header.bottom)
                },
            ) {
                Icon(imageVector = Icons.Default.Delete, contentDescription = stringResource(R.string.cd_wayfinding_parking_delete_cta))
            }
            // The border is the outermost modifier, so it is drawn around the full
            // touchTargetSize-high box including the inner padding. wrapContentWidth lets the box
            // shrink to the link text. The box is pinned to the parent's end and centred on the
            // header.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .border(
                        getDimens().borderWidth,
                        linkBorderColor,
                        RoundedCornerShape(getDimens().cornerRadiusSmall),
                    )
                    .wrapContentWidth()
                    .height(getDimens().touchTargetSize)
                    .padding(getDimens().spacingSmall)
                    .constrainAs(editLink) {
                        end.linkTo(parent.end)
                        top.linkTo(header.top)
                        bottom.linkTo(header.bottom)
                    },
            ) {
                val editText = stringResource(R.string.wayfinding_parking_edit_cta)
                val editContentDescription = stringResource(R.string.cd_wayfinding_parking_edit_cta)
                // The arguments are passed by position: modifier, text, span style, then click
                // lambda. The hyperlink style is copied with fontSize set to 15.sp. A tap sends
                // OnEditParkingLot.
                ClickableLink(
                    Modifier,
                    editText,
                    getHyperLinkSpanStyle().copy(fontSize = 15.sp),
                    { state.onEvent(ParkingLotEvent.OnEditParkingLot) },
                    contentDescription = editContentDescription,
                )
            }
        }
        // Only this content column is inset by spacingMedium on both sides. The header block above
        // spans the full width.
        Column(
            verticalArrangement = Arrangement.spacedBy(getDimens().spacingMedium),
            modifier = Modifier.padding(horizontal = getDimens().spacingMedium),
        ) {
            // The border and the background use the same RoundedCornerShape with a spacingMedium
            // radius, so the fill does not show past the rounded border corners. Padding is
            // applied last, which puts the spacing inside the card.
            Row(
                horizontalArrangement = Arrangement.spacedBy(getDimens().spacingMedium),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .border(
                        getDimens().borderWidth,
                        cardBorderColor,
                        RoundedCornerShape(getDimens().spacingMedium),
                    )
                    .fillMaxWidth()
                    .background(cardBackgroundColor, RoundedCornerShape(getDimens().spacingMedium))
                    .padding(getDimens().spacingMedium),
            ) {
                Image(
                    painter = painterResource(R.drawable.circle_parking),
                    contentDescription = stringResource(R.string.cd_wayfinding_saved_parking),
                    modifier = Modifier.height(getDimens().iconSize),
                )
                // When savedParkingLot.value is null, the safe call yields null and the
                // unknown-parking string is shown instead of a title.
                val title = state.savedParkingLot.value?.title
                    ?: stringResource(R.string.wayfinding_unknown_saved_parking)
                Text(
                    text = title,
                    style = GalmeroTypography.body.copy(
                        color = GalmeroColorPalette.ink,
                        fontFamily = GalmeroTypography.fontFamily,
                        lineHeight = 22.4.sp,
                    ),
                )
            }
            // The button is always enabled. Its onClick reads savedParkingLot.value at tap time
            // rather than at composition time, so the event carries whatever lot is current when
            // the user taps.
            GalmeroButton(
                text = stringResource(R.string.wayfinding_parking_navigation_cta),
                iconResStart = R.drawable.ic_navigate,
                iconWidth = getDimens().buttonIconSize,
                iconHeight = getDimens().buttonIconSize,
                shape = MaterialTheme.shapes.small.copy(CornerSize(getDimens().buttonCornerRadius)),
                textStyle = GalmeroTypography.label.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = GalmeroTypography.fontFamily,
                    letterSpacing = 0.01.em,
                ),
                enabled = true,
                onClick = {
                    state.onEvent(ParkingLotEvent.OnNavigateToParkingLot(state.savedParkingLot.value))
                },
            )
        }
        // This is the last child of the outer column, so the space it adds appears below the
        // navigation button.
        BottomInsetSpacer()
    }
}
