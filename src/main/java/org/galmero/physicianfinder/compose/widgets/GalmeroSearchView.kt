/*
 * Draws a single-line search field bound to a MutableState<TextFieldValue> held by the caller.
 * Each edit is written straight into that state. A clear button appears only while the value
 * differs from an empty one, and pressing it resets the state. The field's own outline is
 * transparent in every state, so any visible frame comes from the border modifier, which is
 * applied according to showBorder. A Box wraps the field so containerModifier can place the whole
 * widget while modifier shapes the field itself.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.conditional

/**
 * Defaults are evaluated during composition, so placeholder, iconTint and the dimensions follow
 * the current resources, theme and content alpha; trailingIconTint falls back to whatever iconTint
 * resolved to, so overriding only iconTint recolours both icons.
 */
@Composable
fun GalmeroSearchView(
    state: MutableState<TextFieldValue>,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    placeholder: String = stringResource(R.string.hint_search_options),
    iconTint: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = LocalContentAlpha.current),
    trailingIconTint: Color = iconTint,
    showBorder: Boolean = true,
    cornerRadius: Dp = getDimens().searchViewCornerRadius,
    borderWidth: Dp = getDimens().searchViewBorderWidth,
    borderColor: Color = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
    modifier: Modifier = Modifier.fillMaxWidth(),
    containerModifier: Modifier = Modifier
) {
    val typography = GalmeroTypography.typography
    // Typed text and placeholder share this body style with slight extra letter spacing; the
    // placeholder only swaps in its own colour.
    val textStyle = typography.body.copy(
        letterSpacing = 0.01.em
    )
    // This shape clips the field's background, while the drawn border uses cornerRadius instead,
    // so the two corners line up only when searchFieldCornerRadius and cornerRadius are equal.
    val shape = RoundedCornerShape(getDimens().searchFieldCornerRadius)
    Box(
        contentAlignment = Alignment.Center,
        modifier = containerModifier
    ){
        // The field shows exactly state.value and pushes every change back into it, so the
        // caller's state must outlive recomposition or typed text is lost.
        OutlinedTextField(
            value = state.value,
            shape = shape,
            modifier = modifier
                .conditional(showBorder) {
                    // This border block is handed to conditional together with showBorder; it is
                    // the only outline the field can show, since the built-in border colours are
                    // all transparent.
                    border(
                        borderWidth,
                        borderColor,
                        shape = RoundedCornerShape(cornerRadius)
                    )
                },
            textStyle = textStyle,
            onValueChange = { state.value = it },
            placeholder = { Text(placeholder,
                style = textStyle.copy(color = GalmeroColorPalette.lilac),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            ) },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = iconTint,
                )
            },
            trailingIcon = {
                if (state.value != TextFieldValue("")) {
                    // The check compares the whole TextFieldValue, text together with selection
                    // and composition, against an empty one; clicking stores a fresh empty value,
                    // which also puts the cursor at the start and hides this button on the next
                    // recomposition.
                    IconButton(
                        onClick = {
                            state.value = TextFieldValue("")
                        }
                    ) {
                        // The explicit tint makes this icon use trailingIconTint, so it can differ
                        // from the search icon's iconTint.
                        Icon(
                            imageVector = Icons.Filled.Clear,
                            contentDescription = "",
                            modifier = Modifier.size(24.dp),
                            tint = trailingIconTint,
                        )
                    }
                }
            },
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = GalmeroColorPalette.deepBlue,
                backgroundColor = Color.White,
                cursorColor = GalmeroColorPalette.cursor,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent,
                leadingIconColor = GalmeroColorPalette.deepBlue,
                trailingIconColor = GalmeroColorPalette.deepBlue
            ),
            keyboardActions = keyboardActions,

            )
    }
}
