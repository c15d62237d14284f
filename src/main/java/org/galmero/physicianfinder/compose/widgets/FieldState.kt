package org.galmero.physicianfinder.compose.widgets

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily

/**
 * Visual state of an input field; the error states separate a filled field from an empty one.
 */
enum class FieldState {
    Default, Focused, FilledError, EmptyError
}

/**
 * The style of a field's label and text: red in an error state, brand purple while focused, grey
 * otherwise, in Work Sans at [fontSize].
 */
fun getLabelFontStyle(
    fieldState: FieldState = FieldState.Default,
    text: String = "",
    fontSize: TextUnit = if (text.isEmpty() && fieldState != FieldState.Focused) 16.sp else 12.sp,
): TextStyle = TextStyle(
    color = when (fieldState) {
        FieldState.FilledError, FieldState.EmptyError -> GalmeroColorPalette.errorRed
        FieldState.Focused -> GalmeroColorPalette.purple500
        FieldState.Default -> GalmeroColorPalette.lightGrey
    },
    fontFamily = workSansFamily,
    fontSize = fontSize,
)
