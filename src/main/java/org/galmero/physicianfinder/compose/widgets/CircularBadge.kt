package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

/**
 * A composable that displays an icon inside a circular badge.
 *
 * This composable creates a circular background with a customizable color
 * and places an icon centered over it. The entire composable is clickable and can
 * be configured with custom sizes, colors, and click actions.
 *
 * @param modifier Modifier to be applied to the badge container
 * @param size The diameter of the circular background
 * @param iconSize The size of the icon
 * @param backgroundColor The color of the circular background
 * @param iconTint The color tint applied to the icon
 * @param iconRotation The rotation angle of the icon in degrees
 * @param iconRes The resource ID of the icon drawable to display
 * @param onClick Lambda to be executed when the badge is clicked
 */
@Composable
fun CircularBadge(
    modifier: Modifier = Modifier,
    size: Dp = 100.dp,
    iconSize: Dp = 32.dp,
    backgroundColor: Color = GalmeroColorPalette.purpleLight,
    iconTint: Color = Color.White,
    iconRotation: Float = 0f,
    iconRes: Int = R.drawable.galmero_logo_vector,
    onClick: () -> Unit = {}
) {
    // The Box sizes to its children, so the click area covers the larger of the circle and the
    // icon. Clickable is chained after the caller's modifier.
    Box(
        modifier = modifier.clickable { onClick() }
    ) {
        Canvas(
            modifier = Modifier.size(size)
        ) {
            // With no radius given, the circle fills the canvas. The default size of 100.dp gives
            // a 100dp circle.
            drawCircle(color = backgroundColor)
        }

        // Declared after the Canvas so it draws on top. Rotation is applied after sizing, so it
        // turns about the icon's centre without changing its layout size.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier
                .size(iconSize)
                .rotate(iconRotation)
                .align(Alignment.Center),
            colorFilter = ColorFilter.tint(iconTint)
        )
    }
}
