/*
 * Renders a scrolling preferences screen from a list of groups, each drawn as a titled column
 * whose rows are chosen by each item's runtime type. Edit-text and phonebook rows keep a
 * remembered draft value and a dialog-visible flag, and pass both states into
 * EditTextDialogContent or ListDialogContent, which save, update and close them. Switch rows save
 * on each toggle, and action rows call performAction. In inspection mode, used by previews, the
 * remembered values start empty or false instead of being read through getValue.
 */
package epic.mychart.android.library.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.utilities.UiUtils

@Composable
fun MyChartPreferencesView(preferences: List<PreferenceGroup>, modifier: Modifier = Modifier.Companion) {
    val scrollState = rememberScrollState()
    Column(modifier = modifier.verticalScroll(scrollState)) {
        // firstGroup stays true until a group is actually drawn, so dividers go only between
        // rendered groups. For example, with groups having 0, 2 and 1 visible items, a single
        // divider appears before the third group.
        var firstGroup = true
        for (preference in preferences) {
            val groupItems = preference.items
            var visibleItemCount = 0
            for (groupItem in groupItems) {
                if (groupItem.isVisible()) {
                    visibleItemCount++
                }
            }

            // Groups with no visible items are skipped entirely, title included.
            if (visibleItemCount > 0) {
                if (!firstGroup) {
                    Spacer(Modifier.Companion.height(1.dp).background(Color.Gray).fillMaxWidth())
                }
                MyChartPreferencesGroupView(preference)
                firstGroup = false
            }
        }
    }
}

@Composable
fun MyChartPreferencesGroupView(group: PreferenceGroup) {
    Column(modifier = Modifier.Companion.padding(start = 16.dp, end = 16.dp)) {
        MyChartText(
            group.titleRes,
            Modifier.Companion.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
            FontRamp.H3
        )
        for (groupItem in group.items) {
            if (groupItem.isVisible()) {
                // Rows are dispatched by concrete type; a visible item of any other type falls to
                // the else branch and draws nothing.
                when (groupItem) {
                    is CustomServerPreference -> MyChartPreferencesEditTextView(groupItem)
                    is ActionPreference -> MyChartPreferencesButtonView(groupItem)
                    is SwitchPreference -> MyChartPreferencesToggleSwitchView(groupItem)
                    is InternalPhonebookPreference -> MyChartPreferencesListView(groupItem)
                    else -> {}
                }
            }
        }
    }
}

@Composable
fun MyChartPreferencesItemDetailsView(item: BasePreference) {
    Column(modifier = Modifier.Companion.padding(top = 16.dp, bottom = 16.dp)) {
        MyChartText(item.titleRes, fontRamp = FontRamp.Body)
        // The second line appears only when defaultValue is non-null, and it shows that default
        // rather than the current stored value.
        val defaultValue = item.defaultValue
        if (defaultValue != null) {
            MyChartText(defaultValue, fontRamp = FontRamp.Subtle)
        }
    }
}

@Composable
fun MyChartPreferencesButtonView(buttonItem: ActionPreference) {
    val context = LocalContext.current
    // The context is read from LocalContext during composition and captured here, because
    // composition locals cannot be read inside the click lambda.
    Row(modifier = Modifier.Companion.clickable(onClick = {
        buttonItem.performAction(
            context
        )
    }).fillMaxWidth()) {
        MyChartPreferencesItemDetailsView(buttonItem)
    }
}

@Composable
fun MyChartPreferencesEditTextView(editTextItem: CustomServerPreference) {
    val context = LocalContext.current
    // Previews show an empty value instead of the stored one.
    val isEditorMode = LocalInspectionMode.current
    // remember keeps the flag and draft across recompositions. The draft is read from getValue
    // only when the row first enters composition; after that, the dialog's buttons and dismissal
    // re-sync it.
    val dialogShown = remember { mutableStateOf(false) }
    val editorContent = remember {
        mutableStateOf(
            if (isEditorMode) ""
            else editTextItem.getValue()
        )
    }

    Row(modifier = Modifier.Companion.clickable(onClick = { dialogShown.value = true }).fillMaxWidth()) {
        MyChartPreferencesItemDetailsView(editTextItem)
    }
    if (dialogShown.value) {
        // Dismissing by back press or by tapping outside behaves like Cancel: the draft is reset
        // from getValue before the dialog closes.
        Dialog(
            onDismissRequest = {
                editorContent.value = editTextItem.getValue()
                dialogShown.value = false
            },
            content = {
                Surface(shape = RoundedCornerShape(2.dp), color = Color.White) {
                    EditTextDialogContent(
                        editTextItem = editTextItem,
                        textState = editorContent,
                        context = context,
                        dialogState = dialogShown
                    )
                }
            }
        )
    }
}

@Composable
fun MyChartPreferencesToggleSwitchView(toggleSwitchItem: SwitchPreference) {
    val isEditorMode = LocalInspectionMode.current
    // The switch state is read once when the row enters composition, and after that it changes
    // only through saveValue's return value.
    var checkboxState by remember {
        mutableStateOf(
            if (isEditorMode) false
            else toggleSwitchItem.getValue()
        )
    }
    val context = LocalContext.current
    // Both the row click and the Switch go through this lambda, so the displayed state is always
    // saveValue's result. If saving returns the old value, the switch stays where it was.
    val triggerCheckboxChange = { enabled: Boolean ->
        checkboxState = toggleSwitchItem.saveValue(
            context,
            enabled
        )
    }

    Row(
        modifier = Modifier.Companion.clickable(onClick = { triggerCheckboxChange(!checkboxState) }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the details column the remaining width, which keeps the Switch at the
        // row's end.
        Column(modifier = Modifier.Companion.weight(1f)) {
            MyChartPreferencesItemDetailsView(toggleSwitchItem)
        }
        Switch(
            checked = checkboxState,
            onCheckedChange = { enabled -> triggerCheckboxChange(enabled) },
            colors = UiUtils.getSwitchColors(LocalContext.current, PEThemeProvider.currentTheme)
        )
    }
}

@Composable
fun MyChartPreferencesListView(listItem: InternalPhonebookPreference) {
    val context = LocalContext.current
    val dialogShown = remember { mutableStateOf(false) }
    val isEditorMode = LocalInspectionMode.current
    // The draft here holds the stored option value, which ListDialogContent compares against each
    // option to mark the selected radio button.
    val editorContent = remember {
        mutableStateOf(
            if (isEditorMode) ""
            else listItem.getValue()
        )
    }

    Row(modifier = Modifier.Companion.clickable(onClick = { dialogShown.value = true }).fillMaxWidth()) {
        MyChartPreferencesItemDetailsView(listItem)
    }
    if (dialogShown.value) {
        // Dismissing resets the draft from getValue, matching the dialog's Cancel link.
        Dialog(
            onDismissRequest = {
                editorContent.value = listItem.getValue()
                dialogShown.value = false
            },
            content = {
                Surface(shape = RoundedCornerShape(2.dp), color = Color.White) {
                    ListDialogContent(
                        listItem = listItem,
                        context = context,
                        textState = editorContent,
                        dialogState = dialogShown
                    )
                }
            }
        )
    }
}
