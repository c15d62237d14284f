/*
 * Renders a read-only outlined text field with a floating label that opens a menu of string
 * options and reports the picked one through onSelection. Local state holds the shown text and
 * whether the menu is open. The shown text is reset whenever the caller passes a new
 * selectedOption. In plain mode the borders and trailing arrow are hidden and the menu never
 * opens.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.filter
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LabeledDropdown(
    modifier: Modifier = Modifier,
    floatingLabel: String,
    options: List<String> = listOf(),
    selectedOption: String = options.firstOrNull() ?: "",
    onSelection: (String) -> Unit,
    plain: Boolean = false
) {

    // Seeded only on first composition; remember alone would keep that first value, so the effect
    // below keeps it in step with the caller.
    var selectedText by remember { mutableStateOf(selectedOption) }
    var expanded by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }

    // Runs again only when selectedOption changes, overwriting whatever was picked locally so the
    // caller's value wins.
    LaunchedEffect(selectedOption) {
        selectedText = selectedOption
    }

    LaunchedEffect(interactionSource) {
        val focusRequester = FocusRequester()
        interactionSource.interactions
            .filter { it is PressInteraction.Press }
            .collect {
                expanded = !expanded
                if (expanded) {
                    focusRequester.requestFocus()
                }
            }
    }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = modifier
            .clickable {
                expanded = !expanded
            }
            .fillMaxWidth()
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the inner field's semantics, so accessibility
                // services see one button announcing label and current text, e.g. "Specialty,
                // Cardiology".
                contentDescription = "$floatingLabel, $selectedText"
                role = Role.Button
            },
    ) {

        // Plain mode inherits the surrounding text style; otherwise the label font is used at
        // 18sp.
        val textStyle = if (plain) LocalTextStyle.current else getLabelFontStyle(
            fontSize = 18.sp
        )

        // Transparent borders in plain mode make the field read as bare text; otherwise the
        // unfocused border is onSurface at 80% opacity.
        val colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = if (plain) Color.Transparent else MaterialTheme.colors.primary,
            unfocusedBorderColor = if (plain) Color.Transparent else MaterialTheme.colors.onSurface.copy(
                alpha = 0.8f
            )
        )

        // Being read-only, the field never edits its value from typing, so selectedText changes
        // only through a menu item or the selectedOption effect.
        OutlinedTextField(
            value = selectedText,
            onValueChange = { selectedText = it },
            modifier = Modifier
                .fillMaxWidth(),
            textStyle = textStyle,
            readOnly = true,
            label = {
                Text(
                    text = floatingLabel,
                    style = TextStyle(
                        color = GalmeroColorPalette.lightGrey,
                        fontFamily = workSansFamily,
                        fontSize = 12.sp
                    )
                )
            },
            leadingIcon = null,
            colors = colors,
            trailingIcon = {
                if (!plain) ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            }
        )

        // Plain mode keeps the menu closed even when expanded is true, so no option can be picked
        // there.
        DropdownMenu(
            expanded = if (plain) false else expanded,
            onDismissRequest = { expanded = false },
        ) {
            // options[0] is read only inside forEach, so an empty list never indexes it. With
            // ["Any", "A", "Any"] only "A" is listed, since every copy of the first value is
            // skipped.
            options.forEach { selectionOption ->
                // Entries equal to the first option are not listed
                if (selectionOption != options[0]) {
                    // A click notifies the caller, shows the choice at once and closes the menu.
                    // If the caller then passes the same selectedOption again, the effect does not
                    // rerun.
                    DropdownMenuItem(
                        onClick = {
                            onSelection(selectionOption)
                            selectedText = selectionOption
                            expanded = !expanded
                        }
                    ) {
                        Text(text = selectionOption, style = getLabelFontStyle())
                    }
                }
            }
        }
    }
}
