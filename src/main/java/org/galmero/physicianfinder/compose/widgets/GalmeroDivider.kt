/*
 * Draws a Material divider line whose thickness defaults to one dp and whose color defaults to a
 * color resource; callers can override either or pass a modifier.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.R

@Composable
fun GalmeroDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = colorResource(id = R.color.divider_color)
) {
    // The start indent is fixed at zero, so the line begins at the start edge of its bounds.
    Divider(
        modifier = modifier,
        color = color,
        thickness = thickness,
        startIndent = 0.dp
    )
}
