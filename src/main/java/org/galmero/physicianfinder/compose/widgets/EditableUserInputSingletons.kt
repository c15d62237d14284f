package org.galmero.physicianfinder.compose.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.j
import androidx.compose.material.icons.filled.r
import androidx.compose.material.icons.filled.s
import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.compose.util.stateOf

// Shared composable lambdas used by the GalmeroEditableUserInput previews.
internal object EditableUserInputSingletons {

    /**
     * Its type is inferred as a composable lambda, matching the explicitly typed blanks below.
     */
    val emptyContent = @Composable {}

    val blankContentTwo: @Composable () -> Unit = {}

    val blankContentThree: @Composable () -> Unit = {}

    val blankContentFour: @Composable () -> Unit = {}

    internal val emptyEmailFieldPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                descriptionId = R.string.galmero_email_label,
                input = InputWrapper(),
                leadingIcon = r.a(Icons.Filled) to "Email address",
                leadingIconDesc = j.a(Icons.Filled) to "",
                trailingIcon = s.a(Icons.Filled) to ""
            )
        }

    /**
     * Same arguments as emptyEmailFieldPreview minus leadingIcon, so the two previews differ only
     * in that icon.
     */
    internal val emptyEmailIconsFieldPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                descriptionId = R.string.galmero_email_label,
                input = InputWrapper(),
                leadingIconDesc = j.a(Icons.Filled) to "",
                trailingIcon = s.a(Icons.Filled) to ""
            )
        }

    /**
     * Supplies a validator through (true).stateOf(); no other preview passes one.
     */
    internal val emailFieldWithValidationPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                descriptionId = R.string.galmero_email_label,
                leadingIcon = r.a(Icons.Filled) to "Email address",
                leadingIconDesc = j.a(Icons.Filled) to "",
                trailingIcon = s.a(Icons.Filled) to "",
                input = InputWrapper("John.Doe@gmail.c", isTouched = true),
                validator = (true).stateOf()
            )
        }

    /**
     * Pairs a non-empty error list with isTouched = true, the one preview whose input carries
     * errors alongside the full icon set.
     */
    internal val emailFieldErrorPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                descriptionId = R.string.galmero_email_label,
                leadingIcon = r.a(Icons.Filled) to "Email address",
                leadingIconDesc = j.a(Icons.Filled) to "",
                trailingIcon = s.a(Icons.Filled) to "",
                input = InputWrapper("John.Doe@gmail", errors = listOf(1), isTouched = true)
            )
        }

    /**
     * Drops leadingIconDesc and trailingIcon, so the suggestions preview varies only
     * fetchSuggestions from the error input.
     */
    internal val emailFieldSuggestionsPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                descriptionId = R.string.galmero_email_label,
                leadingIcon = r.a(Icons.Filled) to "Email address",
                input = InputWrapper("John.Doe@gmail", errors = listOf(1), isTouched = true),
                fetchSuggestions = true
            )
        }

    internal val emailFieldWithIconsPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                descriptionId = R.string.galmero_email_label,
                input = InputWrapper("John.Doe@gmail.com", isTouched = true),
                leadingIcon = r.a(Icons.Filled) to "Email address",
                leadingIconDesc = j.a(Icons.Filled) to "",
                trailingIcon = s.a(Icons.Filled) to ""
            )
        }

    /**
     * Mirrors emailFieldWithIconsPreview without leadingIcon, keeping the same valid, touched
     * input.
     */
    internal val emailFieldIconsPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                descriptionId = R.string.galmero_email_label,
                input = InputWrapper("John.Doe@gmail.com", isTouched = true),
                leadingIconDesc = j.a(Icons.Filled) to "",
                trailingIcon = s.a(Icons.Filled) to ""
            )
        }

    /**
     * Three addresses joined by newlines, with leadingIconDesc passed as an explicit null rather
     * than left at its default.
     */
    internal val multiEmailFieldPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                descriptionId = R.string.galmero_email_label,
                input = InputWrapper("John.Doe@gmail.com \nJohn.Doe@yahoo.com \nJohn.Doe@aol.com", isTouched = true),
                leadingIconDesc = null
            )
        }

    internal val firstNameFieldPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                descriptionId = R.string.galmero_first_name,
                input = InputWrapper("John"),
                singleLine = true
            )
        }

    /**
     * Passes no input, so the parameter's default is used, and enabled = false is the only
     * disabled case here.
     */
    internal val emptyFirstNameFieldPreview: @Composable () -> Unit =
        {
            GalmeroEditableUserInput(
                enabled = false,
                descriptionId = R.string.galmero_first_name,
                singleLine = true
            )
        }
}
