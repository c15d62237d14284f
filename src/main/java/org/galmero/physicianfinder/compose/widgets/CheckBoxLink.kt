/*
 * Renders a row with a themed checkbox beside text whose link substrings get their own style and
 * click callback. The checkbox shows only checkedState's value and passes taps to checkChanged, so
 * the owner of that state must write the new value back for the box to change.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.LightGrey
import org.galmero.physicianfinder.compose.resources.Navy
import org.galmero.physicianfinder.compose.resources.workSansFamily

/**
 * When a caller passes its own checkedState, it can set that state from checkChanged and the box
 * follows.
 */
@Composable
fun CheckBoxLink(
    modifier: Modifier = Modifier,
    fullText: String,
    linkText: List<String>,
    linkColor: Color = Navy,
    fontWeight: FontWeight = FontWeight.Light,
    textDecoration: TextDecoration = TextDecoration.Underline,
    annotations: List<String> = listOf(),
    fontSize: TextUnit = 12.sp,

    checkChanged: (Boolean) -> Unit,
    checkedState: MutableState<Boolean> = remember { mutableStateOf(false) },

    onLinkClick: ((String) -> Unit)? = null,
) {
    // Vertical centering keeps the checkbox level with the text line at any fontSize.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Reading the value during composition ties this Row to the state, so a write to
        // checkedState recomposes it.
        val checked = checkedState.value
        Checkbox(
            checked = checked,
            onCheckedChange = checkChanged,
            colors = CheckboxDefaults.colors(
                checkedColor = GalmeroColorPalette.accent,
                uncheckedColor = LightGrey.copy(alpha = 0.6f),
            )
        )

        // Both spans use the same fontSize. The link span differs from the body span by linkColor,
        // fontWeight and textDecoration, and only the body span sets the 0.01em letter spacing.
        // linkText and annotations go in as separate lists, and annotations is empty by default.
        ClickableLink(
            text = fullText,
            style = SpanStyle(
                color = LightGrey,
                fontSize = fontSize,
                fontFamily = workSansFamily,
                letterSpacing = TextUnit(0.01f, TextUnitType.Em),
            ),
            linkTexts = linkText,
            linkStyle = SpanStyle(
                color = linkColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = workSansFamily,
                textDecoration = textDecoration
            ),
            onUrlClick = onLinkClick,
            linkUrls = annotations
        )
    }
}
