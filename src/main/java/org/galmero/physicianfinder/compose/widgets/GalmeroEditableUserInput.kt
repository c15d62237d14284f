/*
 * Wraps a single-line Material 3 outlined field whose text always comes from inputWrapper.value.
 * The field never stores what the user types, so the caller must update the wrapper from
 * onValueChange or valueTransform. One remembered flag, passwordVisible, is shared by the trailing
 * toggle and the visual transformation. The trailing slot is chosen by priority: the password
 * toggle first, then the caller's icon, else nothing. The error styling of the field and the error
 * text below it both depend on inputWrapper.hasErrors().
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.util.InputWrapper

/**
 * The app's outlined text field for an [InputWrapper]: it shows the wrapper's value, is marked as
 * an error while the wrapper has errors (with the caller's [errorMessage] below it), and passes
 * each edit to [onValueChange] and [valueTransform]. A password field gets a
 * show/hide toggle when [showPasswordToggle] is set.
 */
@Composable
fun GalmeroEditableUserInput(
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    inputWrapper: InputWrapper,
    @StringRes label: Int = R.string.empty_description,
    @StringRes labelId: Int = label,
    onValueChange: (String) -> Unit = {},
    valueTransform: ((String) -> Unit)? = null,
    leadingIcon: Pair<ImageVector, String>? = null,
    leadingInfo: Pair<ImageVector, String>? = leadingIcon,
    trailingIcon: Triple<ImageVector, String, Modifier>? = null,
    showTrailingIcon: Boolean = trailingIcon != null,
    isPassword: Boolean = false,
    showPasswordToggle: Boolean = false,
    showPasswordHint: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    readOnly: Boolean = false,
    showErrorMessage: Boolean = false,
    errorMessage: String? = null,
) {
    // Starts hidden, so the caller's visualTransformation applies at first. Without
    // showPasswordToggle nothing flips it, and that transformation always applies.
    var passwordVisible by remember { mutableStateOf(false) }
    // modifier sizes and places the Column, while textFieldModifier goes to the field, which
    // always fills the Column's width.
    Column(modifier = modifier) {
        // Each edit goes to onValueChange first and then to valueTransform, both with the raw new
        // text. Neither call writes inputWrapper, so the shown value changes only if the caller
        // updates it.
        OutlinedTextField(
            value = inputWrapper.value,
            onValueChange = {
                onValueChange(it)
                valueTransform?.invoke(it)
            },
            modifier = textFieldModifier.fillMaxWidth(),
            readOnly = readOnly,
            singleLine = true,
            label = { Text(stringResource(labelId)) },
            leadingIcon = leadingInfo?.let { (icon, description) -> { Icon(icon, description) } },
            trailingIcon = when {
                // The toggle takes priority. If showPasswordToggle is set, a trailingIcon passed
                // by the caller is not shown.
                showPasswordToggle -> {
                    {
                        // Setting passwordVisible to true makes visualTransformation None, so a
                        // masked value such as "••••" is shown as the plain text typed.
                        IconButton(onClick = { passwordVisible = !passwordVisible }) {
                            // VisibilityOff shows while the text is visible and Visibility while
                            // it is masked. The spoken description stays the same in both states.
                            Icon(
                                if (passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                                stringResource(R.string.galmero_password_label)
                            )
                        }
                    }
                }
                // The null check covers a caller who passes showTrailingIcon = true with no icon.
                // The Triple's third item is the Modifier given to the Icon.
                showTrailingIcon && trailingIcon != null -> {
                    { Icon(trailingIcon.first, trailingIcon.second, trailingIcon.third) }
                }
                else -> null
            },
            isError = inputWrapper.hasErrors(),
            visualTransformation = if (passwordVisible) VisualTransformation.None else visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
        // The caller's message stands for the input's errors, and only while it has some (callers
        // pass showErrorMessage = true for good); a caller that lists the errors itself passes none.
        if (showErrorMessage && errorMessage != null && inputWrapper.hasErrors()) {
            // This uses the same hasErrors() check as isError above, so the message only appears
            // while the field is drawn in its error state.
            Text(text = errorMessage, style = GalmeroTypography.caption, color = MaterialTheme.colorScheme.error)
        }
    }
}
