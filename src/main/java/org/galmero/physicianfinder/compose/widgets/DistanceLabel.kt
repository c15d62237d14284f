package org.galmero.physicianfinder.compose.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** The distance to a place, e.g. "2.4 mi"; nothing when it is not known. */
@Composable
fun DistanceLabel(
    modifier: Modifier = Modifier,
    text: String?,
    style: TextStyle,
) {
    if (!text.isNullOrBlank()) Text(text = text, modifier = modifier, style = style)
}
