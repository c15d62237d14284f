/*
 * Draws the body of a text-editing dialog for a custom server preference: a single-line field
 * bound to a shared text state, with Cancel and OK links at the end of the row below it. The
 * caller owns both states. Typing writes straight into textState. OK replaces it with whatever
 * saveValue returns, and Cancel restores it from getValue. Both buttons close the dialog by
 * setting dialogState to false.
 */
package epic.mychart.android.library.preferences

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brivitra.patientengagement.core.compose.MyChartTextField
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import epic.mychart.android.library.R

@Composable
internal fun EditTextDialogContent(
    editTextItem: CustomServerPreference,
    textState: MutableState<String>,
    context: Context,
    dialogState: MutableState<Boolean>
) {
    val modifier = Modifier.Companion.padding(16.dp)

    Column(modifier = modifier) {
        // The field starts from textState.value and pushes each edit back, so the caller's state
        // holds the unsaved draft until OK or Cancel.
        MyChartTextField(
            modifier = Modifier.Companion.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
            hintResId = editTextItem.titleRes,
            onTextChangedCallback = { text -> textState.value = text },
            startingValue = textState.value,
            singleLine = true
        )
        Row(modifier = Modifier.Companion.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Cancel discards the draft by re-reading the stored value, so reopening shows the
            // stored text rather than the abandoned edit.
            MyChartText(
                text = R.string.wp_generic_cancel,
                modifier = Modifier.Companion.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp).clickable(
                    onClick = {
                        textState.value = editTextItem.getValue()
                        dialogState.value = false
                    }
                ),
                fontRamp = FontRamp.Link
            )
            // The text state takes saveValue's return value rather than the typed text, so the row
            // afterwards reflects whatever saveValue hands back.
            MyChartText(
                text = R.string.wp_generic_ok,
                modifier = Modifier.Companion.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp).clickable(
                    onClick = {
                        textState.value = editTextItem.saveValue(
                            context,
                            textState.value
                        )
                        dialogState.value = false
                    }
                ),
                fontRamp = FontRamp.Link
            )
        }
    }
}
