/*
 * Draws a titled, bordered multi-line text field with a character-count row beneath it. Text
 * changes go straight to onValueChange, and focus is recorded in isFocused, which the caller can
 * pass in to share. The title, the border and the counter all pick their color in the same order:
 * errors first, then focus, then a muted default. maxLength is only used in the labels, and
 * isDisabled only changes indicator colors and whether the error icon appears.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.InputWrapper

@androidx.compose.runtime.Composable
fun GalmeroCommentsBox(
    modifier: androidx.compose.ui.Modifier = Modifier,
    title: String = "",
    placeholder: String = "",
    isDisabled: Boolean = false,
    showBorder: Boolean = true,
    maxLength: Int = 250,
    minLines: Int = 8,
    input: InputWrapper = InputWrapper(),
    isFocused: MutableState<Boolean> = remember { mutableStateOf(false) },
    onValueChange: (String) -> Unit = {},
    onFocusLost: () -> Unit = {}
) {
    // The caller's modifier goes only on this outer Column. The title, the box and the counter row
    // each build their own Modifier, so outside padding or width settings don't reach them
    // directly.
    androidx.compose.foundation.layout.Column(modifier = modifier) {
        // This one color is used for both the title text and the 2.dp box border, so the two
        // always change together.
        val colorText = when {
            // Errors win over focus: a focused field with errors still turns red, not primary.
            input.hasErrors() -> MaterialTheme.colors.error
            // Reading isFocused here means every focus change written by onFocusChanged redraws
            // the title and border.
            isFocused.value -> MaterialTheme.colors.primary
            else -> MaterialTheme.colors.onSurface.copy(alpha = 0.8f)
        }

        // TITLE
        Text(

            text = title,
            modifier = Modifier
                .padding(bottom = getDimens().paddingSmall)
                .fillMaxWidth(),
            style = GalmeroTypography.body.copy(
                color = colorText,
                fontWeight = FontWeight.Light,
                fontFamily = GalmeroTypography.fontFamily,
                letterSpacing = TextUnit(-0.01f, TextUnitType.Em)
            )

        )
        // TEXT BOX
        Box(
            modifier = Modifier
                .border(BorderStroke(2.dp, colorText), RoundedCornerShape(getDimens().cornerRadius))
                .wrapContentHeight()
                .fillMaxWidth()
        ){
            // Disabling is never passed to the field itself, so it stays editable even when
            // isDisabled is true.
            TextField(
                value = input.value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Compose also calls this with the initial state when the field is
                        // attached, so onFocusLost only runs when the field held focus before.
                        val wasFocused = isFocused.value
                        // The state is written before the lost-focus check so that colorText and
                        // countColor pick up the new focus on the next recomposition.
                        isFocused.value = it.hasFocus
                        // notify the caller once the field loses focus
                        if (wasFocused && !it.hasFocus) onFocusLost.invoke()
                    },
                placeholder = {
                    if (!input.hasNonBlankValue()) {
                        // The placeholder is drawn only while input.hasNonBlankValue() is false,
                        // so it disappears based on that check and not just on the value being
                        // empty.
                        Text(text = placeholder)
                    }
                },
                isError = input.hasErrors(),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                minLines = minLines,
                colors = TextFieldDefaults.textFieldColors(
                    cursorColor = GalmeroColorPalette.cursorColor,
                    backgroundColor = Color.Transparent,
                    disabledIndicatorColor = if (!showBorder) {
                        // showBorder only affects the disabled indicator. The focused, unfocused
                        // and error indicators depend on isDisabled instead.
                        Color.Transparent
                    } else {
                        // This color comes from the Material 3 colorScheme, while the other
                        // indicators read the Material 2 colors. A theme change has to set both to
                        // keep them consistent.
                        androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = ContentAlpha.disabled)
                    },
                    errorIndicatorColor = if (isDisabled) Color.Transparent else MaterialTheme.colors.error,
                    focusedIndicatorColor = if (isDisabled) Color.Transparent else MaterialTheme.colors.primary,
                    unfocusedIndicatorColor = if (isDisabled) {
                        Color.Transparent
                    } else {
                        // This uses the same onSurface at 0.8 alpha as the default colorText, so
                        // the unfocused underline matches the title and border.
                        MaterialTheme.colors.onSurface.copy(alpha = 0.8f)
                    }
                )
            )
        }

        // MAX CHARACTER TXT
        Row(
            modifier = Modifier
                .padding(top = getDimens().paddingSmall)
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The order is the same as colorText, but with no error and no focus the counter falls
            // back to the subdued grey resource.
            val countColor = when {
                input.hasErrors() -> MaterialTheme.colors.error
                isFocused.value -> MaterialTheme.colors.primary
                else -> colorResource(R.color.secondary_grey_subdued)
            }
            // The icon needs three things at once: errors, an enabled look, and the wrapper's
            // displayValidationIcon flag. Clearing any one of them hides it.
            if (input.hasErrors() && !isDisabled && input.displayValidationIcon) {
                Icon(
                    imageVector = Icons.Filled.Error,
                    contentDescription = stringResource(R.string.input_field_error),
                    tint = MaterialTheme.colors.error
                )
            }
            // maxLength is used only as a format argument here. Text longer than it is still
            // passed through unchanged.
            Text(
                text = stringResource(R.string.max_characters_label, maxLength),
                modifier = Modifier.padding(start = getDimens().paddingSmall),
                style = GalmeroTypography.caption.copy(
                    color = countColor,
                    fontFamily = GalmeroTypography.fontFamily
                )
            )
            // weight(1f) makes this Text fill the rest of the row, so TextAlign.End pushes the
            // count to the right edge. For example, 40 characters with the default limit formats
            // the string with 40 and 250, and 260 characters would show 260 against 250.
            Text(
                text = stringResource(R.string.max_characters_count, input.value.length, maxLength),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = GalmeroTypography.caption.copy(
                    color = countColor,
                    fontFamily = GalmeroTypography.fontFamily
                )
            )
        }
    }
}
