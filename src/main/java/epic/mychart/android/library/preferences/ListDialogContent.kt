/*
 * Shows the phonebook choice dialog: a title, one radio row per option from getOptions, and a
 * Cancel link. Each option is a pair whose first part is the label and whose second part is the
 * stored value. A row is marked selected when its second part equals textState. Tapping the row or
 * its radio button saves that value through saveValue, stores the result in textState and closes
 * the dialog by clearing dialogState. Cancel reloads getValue instead.
 */
package epic.mychart.android.library.preferences

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import epic.mychart.android.library.R

@Composable
internal fun ListDialogContent(
    listItem: InternalPhonebookPreference,
    context: Context,
    textState: MutableState<String>,
    dialogState: MutableState<Boolean>
) {
    val modifier = Modifier.Companion.padding(16.dp)

    Column(modifier = modifier) {
        MyChartText(text = R.string.wp_preferences_phonebook_title, fontRamp = FontRamp.H4)
        val options = listItem.getOptions()
        var i = 0
        while (i < options.size) {
            val option = options[i]
            // The whole row is clickable, so tapping the label also selects the option. It repeats
            // the radio button's onClick, so both routes save and close the same way.
            val optionRowModifier = Modifier.clickable(onClick = {
                textState.value = listItem.saveValue(context, option.second)
                dialogState.value = false
            })
            Row(modifier = optionRowModifier, verticalAlignment = Alignment.CenterVertically) {
                // Selection compares option.second with the current textState. For example, with
                // options ("A","x") and ("B","y") and textState "y", only the second button is
                // filled. The filled color comes from the theme's branded tint, and unselected
                // buttons are gray.
                RadioButton(
                    selected = option.second == textState.value,
                    onClick = {
                        textState.value = listItem.saveValue(context, option.second)
                        dialogState.value = false
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color(
                            PEThemeProvider.currentTheme.getBrandedColor(
                                context,
                                IPETheme.BrandedColor.TINT_COLOR
                            )
                        ),
                        unselectedColor = Color.Gray
                    )
                )
                MyChartText(
                    text = option.first,
                    modifier = Modifier.Companion.fillMaxWidth(),
                    fontRamp = FontRamp.Body
                )
            }
            i++
        }
        Row(modifier = Modifier.Companion.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Cancel closes without saving and resets textState from getValue, so a later reopen
            // marks the stored option.
            MyChartText(
                text = R.string.wp_generic_cancel,
                modifier = Modifier.Companion.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp).clickable(
                    onClick = {
                        textState.value = listItem.getValue()
                        dialogState.value = false
                    }
                ),
                fontRamp = FontRamp.Link
            )
        }
    }
}
