/*
 * Turns a parking dialog state into the matching confirmation dialog and passes button presses
 * back to the caller as ParkingLotEvent values. SaveSuccess uses a custom message that draws the
 * parking image inline between two text resources. ConfirmDelete has a confirm button and a cancel
 * button. None draws nothing and gives null, which is why the result type is Unit?.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.uievents.ParkingLotEvent
import org.galmero.physicianfinder.compose.util.ConfirmationDialog
import org.galmero.physicianfinder.compose.wayfinding.state.DialogState

@Composable
fun ParkingDialogContent(
    dialogState: DialogState,
    onEvent: (ParkingLotEvent) -> Unit = {},
): Unit? = when (dialogState) {
    is DialogState.SaveSuccess -> {
        // Confirming sends only the reset event, so this dialog never starts a save or a delete
        // itself.
        ConfirmationDialog(
            title = R.string.wayfinding_parking_save_confirmation_title,
            messageContent = { ParkingSavedDialogMessage() },
            image = R.drawable.parking_active_image,
            onConfirm = { onEvent(ParkingLotEvent.OnResetParkingLotDialogState) },
        )
    }
    DialogState.DeleteSuccess -> {
        ConfirmationDialog()
    }
    DialogState.ConfirmDelete -> {
        // Continue sends the delete event and No thanks sends the reset event, so whether the
        // dialog closes depends on how the caller handles those events.
        ConfirmationDialog(
            title = R.string.wayfinding_parking_delete_confirmation_title,
            content = R.string.wayfinding_parking_delete_confirmation_msg,
            image = R.drawable.parking_active_image,
            positiveText = R.string.continue_label,
            onConfirm = { onEvent(ParkingLotEvent.OnDeleteParkingLot) },
            negativeText = R.string.no_thanks,
            onCancel = { onEvent(ParkingLotEvent.OnResetParkingLotDialogState) },
        )
    }
    DialogState.ConfirmClearParking -> {
        ConfirmationDialog()
    }
    // Visible states give Unit and this branch gives null, so a caller can tell from the result
    // whether a dialog was drawn.
    DialogState.None -> null
}

@Composable
internal fun ParkingSavedDialogMessage() {
    val prefix = stringResource(R.string.wayfinding_parking_save_confirmation_msg_prefix)
    val suffix = stringResource(R.string.wayfinding_parking_save_confirmation_msg_suffix)
    val textStyle = GalmeroTypography.typography.bodyText
    val messageTextStyle = textStyle.copy(
        fontFamily = GalmeroTypography.workSansFamily,
        lineHeight = 25.6.sp,
    )

    // Create an inline content reference for the parking icon
    val inlineContentId = "parking_icon"
    // This is the same 25.6 sp as the message line height, so the icon placeholder is exactly one
    // text line tall and wide.
    val iconTextSize = TextUnit(25.6f, TextUnitType.Sp)
    // The Image needs dp while the placeholder uses sp, so the size is converted with the current
    // font scale; for example, a font scale of 1.5 turns 25.6 sp into 38.4 dp.
    val iconSize = with(LocalDensity.current) { iconTextSize.toDp() }

    // The id passed to appendInlineContent must match the key in the inlineContent map below, or
    // no icon is drawn; "[P]" is the alternate text that stands in for the icon.
    val annotatedText = buildAnnotatedString {
        append(prefix)
        append(" ")
        // Use appendInlineContent to insert the parking icon
        appendInlineContent(inlineContentId, "[P]")
        append(" ")
        append(suffix)
    }

    Text(
        text = annotatedText,
        style = messageTextStyle,
        inlineContent = mapOf(
            inlineContentId to InlineTextContent(
                Placeholder(
                    width = iconTextSize,
                    height = iconTextSize,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                ),
            ) {
                Image(
                    painter = painterResource(R.drawable.parking_active_image),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                )
            },
        ),
    )
}
