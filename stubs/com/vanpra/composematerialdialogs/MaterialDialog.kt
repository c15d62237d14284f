// Stand-in for io.github.vanpra.compose-material-dialogs:core (not served here): the members the app
// calls. A dialog state that shows and hides, a Material dialog window with the caller's content, and
// a row of text buttons below it; built on Compose's own Dialog.
package com.vanpra.composematerialdialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** Whether a [MaterialDialog] is on screen; [show] and [hide] change it. */
class MaterialDialogState(initialValue: Boolean = false) {
    var showing by mutableStateOf(initialValue)

    fun show() {
        showing = true
    }

    fun hide() {
        showing = false
    }

    companion object {
        val Saver: Saver<MaterialDialogState, Boolean> = Saver(save = { it.showing }, restore = { MaterialDialogState(it) })
    }
}

@Composable
fun rememberMaterialDialogState(initialValue: Boolean = false): MaterialDialogState =
    rememberSaveable(saver = MaterialDialogState.Saver) { MaterialDialogState(initialValue) }

/** What the dialog's content lambda runs in. */
class MaterialDialogScope internal constructor(val dialogState: MaterialDialogState)

/** Lays out the caller's own view as the dialog's body. */
@Composable
fun MaterialDialogScope.customView(content: @Composable () -> Unit) {
    content()
}

/** The buttons row below the dialog's body; each button is a text button. */
class MaterialDialogButtons internal constructor(private val dialogState: MaterialDialogState) {
    /** A confirming button; a tap runs [onClick] (the dialog stays as [onClick] leaves it). */
    @Composable
    fun positiveButton(text: String, onClick: () -> Unit = {}) {
        TextButton(onClick = onClick) { Text(text) }
    }

    /** A dismissing button: a tap runs [onClick] and hides the dialog. */
    @Composable
    fun negativeButton(text: String, onClick: () -> Unit = {}) {
        TextButton(onClick = { onClick(); dialogState.hide() }) { Text(text) }
    }
}

@Composable
fun MaterialDialog(
    dialogState: MaterialDialogState = rememberMaterialDialogState(),
    properties: DialogProperties = DialogProperties(),
    backgroundColor: Color = Color.White,
    shape: Shape = RoundedCornerShape(4.dp),
    onCloseRequest: (MaterialDialogState) -> Unit = { it.hide() },
    buttons: @Composable MaterialDialogButtons.() -> Unit = {},
    content: @Composable MaterialDialogScope.() -> Unit,
) {
    if (!dialogState.showing) return
    Dialog(onDismissRequest = { onCloseRequest(dialogState) }, properties = properties) {
        Surface(shape = shape, color = backgroundColor) {
            Column {
                MaterialDialogScope(dialogState).content()
                Row(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    MaterialDialogButtons(dialogState).buttons()
                }
            }
        }
    }
}
