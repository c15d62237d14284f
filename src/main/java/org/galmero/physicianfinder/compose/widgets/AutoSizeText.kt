/*
 * Fits text to its box by lowering the font size across layout passes. Each onTextLayout callback
 * that reports overflow lowers the size, which triggers a new layout, until the text fits or the
 * floor is reached. Drawing is held back until then, so the shrinking steps are never seen.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text that starts at maxTextSize and shrinks by 1sp while it overflows maxLines, down to
 * minTextSize; past that it is ellipsized.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    maxTextSize: TextUnit,
    minTextSize: TextUnit,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default,
    textAlign: TextAlign? = null,
) {
    // Both states are keyed on text, so new text restarts at maxTextSize and hides again.
    var fontSize by remember(text) { mutableStateOf(maxTextSize) }
    var ready by remember(text) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (ready) drawContent() },
        style = style.copy(fontSize = fontSize),
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        textAlign = textAlign,
        onTextLayout = { result ->
            if (result.hasVisualOverflow && fontSize.value > minTextSize.value) {
                // Example: with a 20 sp max and a 14.5 sp min, the sizes go 20, 19, … 15, then
                // 14.5 because of the clamp.
                fontSize = (fontSize.value - 1f).coerceAtLeast(minTextSize.value).sp
            } else {
                ready = true
            }
        }
    )
}
