/*
 * Holds fixed composable lambdas that each render GalmeroEditableUserInput with one combination of
 * label, InputWrapper state and icon slots, plus four lambdas that draw nothing. Each preview
 * builds a new InputWrapper whenever it composes, so the previews share no state and can be
 * invoked in any order. The email variants come in pairs that differ in whether the leading email
 * icon is passed, and they move from an empty input to a complete address. Error, validation,
 * multi-line and read-only cases each appear in a single lambda.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.util.InputWrapper

// Shared composable lambdas used by the GalmeroEditableUserInput previews.
internal object EditableUserInputSingletons {

    val emptyContent = @Composable {}

    /**
     * Declared with an explicit type but otherwise identical in behaviour to emptyContent.
     */
    val blankContentTwo: @Composable () -> Unit = {}

    val blankContentThree: @Composable () -> Unit = {}

    val blankContentFour: @Composable () -> Unit = {}

    /**
     * Starts from an empty InputWrapper() while filling all three icon slots, so the icons can be
     * checked without any typed text.
     */
    internal val emptyEmailFieldPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                labelId = R.string.galmero_email_label,
                inputWrapper = InputWrapper(),
                leadingIcon = Icons.Filled.Email to "Email address",
                leadingInfo = Icons.Filled.Info to "",
                trailingIcon = Triple(Icons.Filled.Clear, "", Modifier)
            )
        }

    /**
     * Identical to emptyEmailFieldPreview except that leadingIcon is omitted, so comparing the two
     * shows the empty field with and without the email icon.
     */
    internal val emptyEmailIconsFieldPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                labelId = R.string.galmero_email_label,
                inputWrapper = InputWrapper(),
                leadingInfo = Icons.Filled.Info to "",
                trailingIcon = Triple(Icons.Filled.Clear, "", Modifier)
            )
        }

    /**
     * Shows the validation icon; no other preview asks for it.
     */
    internal val emailFieldWithValidationPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                labelId = R.string.galmero_email_label,
                leadingIcon = Icons.Filled.Email to "Email address",
                leadingInfo = Icons.Filled.Info to "",
                trailingIcon = Triple(Icons.Filled.Clear, "", Modifier),
                inputWrapper = InputWrapper("John.Doe@gmail.c", displayValidationIcon = true)
            )
        }

    /**
     * The text has no top-level domain and errorIds holds the single id 1.
     * emailFieldSuggestionsPreview reuses exactly this input with fewer icons.
     */
    internal val emailFieldErrorPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                labelId = R.string.galmero_email_label,
                leadingIcon = Icons.Filled.Email to "Email address",
                leadingInfo = Icons.Filled.Info to "",
                trailingIcon = Triple(Icons.Filled.Clear, "", Modifier),
                inputWrapper = InputWrapper("John.Doe@gmail", errorIds = listOf(1))
            )
        }

    /**
     * Drops leadingInfo and trailingIcon, so the suggestions preview shows the error input with
     * the email icon alone.
     */
    internal val emailFieldSuggestionsPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                labelId = R.string.galmero_email_label,
                leadingIcon = Icons.Filled.Email to "Email address",
                inputWrapper = InputWrapper("John.Doe@gmail", errorIds = listOf(1))
            )
        }

    /**
     * A complete address with all icons, and with no error ids and no validation flag. It is the
     * settled counterpart of emailFieldErrorPreview, which shows the same icons.
     */
    internal val emailFieldWithIconsPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                labelId = R.string.galmero_email_label,
                inputWrapper = InputWrapper("John.Doe@gmail.com"),
                leadingIcon = Icons.Filled.Email to "Email address",
                leadingInfo = Icons.Filled.Info to "",
                trailingIcon = Triple(Icons.Filled.Clear, "", Modifier)
            )
        }

    /**
     * Same input as emailFieldWithIconsPreview without leadingIcon, mirroring how
     * emptyEmailIconsFieldPreview relates to emptyEmailFieldPreview.
     */
    internal val emailFieldIconsPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                labelId = R.string.galmero_email_label,
                inputWrapper = InputWrapper("John.Doe@gmail.com"),
                leadingInfo = Icons.Filled.Info to "",
                trailingIcon = Triple(Icons.Filled.Clear, "", Modifier)
            )
        }

    /**
     * Three addresses joined by newlines, with leadingInfo passed as an explicit null rather
     * than left at its default.
     */
    internal val multiEmailFieldPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                labelId = R.string.galmero_email_label,
                inputWrapper = InputWrapper("John.Doe@gmail.com \nJohn.Doe@yahoo.com \nJohn.Doe@aol.com"),
                leadingInfo = null
            )
        }

    /**
     * Only the label and a filled InputWrapper are passed, so every icon parameter falls back to
     * the composable's defaults.
     */
    internal val firstNameFieldPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                labelId = R.string.galmero_first_name,
                inputWrapper = InputWrapper("John")
            )
        }

    /**
     * Passes an empty input, and readOnly = true is the only read-only case here.
     */
    internal val emptyFirstNameFieldPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                readOnly = true,
                labelId = R.string.galmero_first_name,
                inputWrapper = InputWrapper()
            )
        }
}
