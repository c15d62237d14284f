/*
 * Draws an optional string inside a Column, or nothing at all when the string is null or empty. A
 * given style replaces the default teal bold Work Sans style entirely rather than merging with it.
 * The text goes through unescapeNewlines before it reaches Text.
 */
package org.galmero.physicianfinder.compose.onboarding.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.material3.Text
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.util.unescapeNewlines

@Composable
fun ReleaseNoteText(
    modifier: Modifier = Modifier,
    text: String? = null,
    style: TextStyle? = null,
    textAlign: TextAlign = TextAlign.Start,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    // Returns before any layout is emitted, so the caller's modifier and its padding are dropped
    // and the item takes up no space.
    if (text.isNullOrEmpty()) return

    // Used only when style is null; any non-null style is applied exactly as passed.
    val textStyle = style ?: GalmeroTypography.defaultBody.copy(
        color = GalmeroColorPalette.tealAccent,
        fontWeight = FontWeight.Bold,
        fontFamily = workSansFamily,
        letterSpacing = 0.01.em
    )
    // horizontalAlignment places the Text inside this Column, whereas textAlign aligns the lines
    // within the Text itself.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment
    ) {
        // text is non-null here because of the early return above.
        Text(
            text = text.unescapeNewlines(),
            style = textStyle,
            textAlign = textAlign
        )
    }
}
