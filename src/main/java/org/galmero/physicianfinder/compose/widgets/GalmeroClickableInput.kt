/*
 * Renders a dropdown-style input that looks like an outlined text field but takes taps through a
 * surrounding clickable Box. The caller's string state supplies both the field's shown text and
 * part of the spoken description. TextLabel draws the floating label with a style chosen from the
 * field state and the current text. With isEnabled false the inner field is disabled and shows a
 * dropdown arrow; with isEnabled true it is read-only, with transparent borders and no arrow.
 */
package org.galmero.physicianfinder.compose.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R

@Composable
fun TextLabel(
    label: String,
    fieldState: FieldState,
    text: String = ""
) {
    // The style depends on both fieldState and text, so getLabelFontStyle can give the label a
    // different look once a value is present.
    val style = getLabelFontStyle(fieldState, text = text)
    Text(
        text = label,
        style = style
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GalmeroClickableInput(
    modifier: Modifier = Modifier,
    @StringRes labelResId: Int,
    imageVector: ImageVector? = null,
    onClick: () -> Unit = {},
    stateHolder: MutableState<String> = remember {
        // If the caller passes no holder, the value lives only in this composition and starts
        // empty, so the caller can neither read nor set it.
        mutableStateOf("")
    },
    isEnabled: Boolean = false
) {
    val label = stringResource(id = labelResId)
    val activate = stringResource(id = R.string.accessibility_activate)
    Box(
        modifier = modifier
            .semantics {
                // The value comes first, then the label: value "Cardiology" with label "Specialty"
                // is announced as "Cardiology Specialty", and an empty value leaves a leading
                // space.
                contentDescription = "${stateHolder.value} $label"
                // The role and the onClickLabel below together let screen readers present the
                // whole Box as one actionable button.
                role = Role.Button
            }
            .clickable(
                onClickLabel = activate,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
         // The field cannot take focus, so keyboard and accessibility focus stay on the clickable
         // Box.
         OutlinedTextField(
            modifier = Modifier
                .focusable(enabled = false)
                .fillMaxWidth()
                // The inner field is hidden from accessibility; the Box describes it instead
                .semantics {
                    invisibleToUser()
                },
            value = stateHolder.value,
             onValueChange = {
                 stateHolder.value = it
             },
            enabled = isEnabled,
            readOnly = isEnabled,
            textStyle = getLabelFontStyle(fontSize = 18.sp),
            label = {
                TextLabel(
                    label = stringResource(id = labelResId),
                    fieldState = FieldState.Default,
                    text = stateHolder.value
                )
            },
            leadingIcon = {
                imageVector?.let {
                    // The empty description marks the icon as decorative, since the Box
                    // description already carries the meaning.
                    Icon(
                        imageVector = imageVector,
                        contentDescription = "",
                        modifier = Modifier,
                        tint = MaterialTheme.colors.onSurface.copy(alpha = 0.8f)
                    )
                }
            },
            trailingIcon = {
                if (!isEnabled) {
                    // The arrow appears only while the field is disabled, so it takes
                    // disabledTrailingIconColor from the colors below.
                    Icon(
                        imageVector = Icons.Filled.ArrowDropDown,
                        contentDescription = ""
                    )
                }
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                leadingIconColor = GalmeroColorPalette.iconColor,
                focusedBorderColor = if (isEnabled) Color.Transparent else MaterialTheme.colors.primary,
                unfocusedBorderColor = if (isEnabled) Color.Transparent else MaterialTheme.colors.onSurface.copy(alpha = 0.8f),
                disabledBorderColor = MaterialTheme.colors.onSurface.copy(alpha = 0.8f),
                disabledTrailingIconColor = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
            )
        )
    }

}
