package org.galmero.physicianfinder.compose.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a blurred shadow of the given colour behind the content, offset and spread as given, with
 * rounded corners; modifier is applied to the content after the shadow.
 */
fun Modifier.coloredShadow(
    color: Color,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
    modifier: Modifier = Modifier,
): Modifier = this.drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        val spreadPx = spread.toPx()
        frameworkPaint.color = Color.Transparent.toArgb()
        if (blurRadius != 0.dp) {
            frameworkPaint.setShadowLayer(blurRadius.toPx(), offsetX.toPx(), offsetY.toPx(), color.toArgb())
        }
        canvas.drawRoundRect(
            -spreadPx, -spreadPx, size.width + spreadPx, size.height + spreadPx,
            borderRadius.toPx(), borderRadius.toPx(), paint
        )
    }
}.then(modifier)

/** Raised with a shadow while elevated is true (a header over a list scrolled away from its top). */
fun Modifier.elevatedIf(elevated: Boolean): Modifier =
    if (elevated) this.shadow(4.dp, clip = false) else this

/** The same shadow under the results header. */
fun Modifier.bottomShadow(show: Boolean): Modifier = elevatedIf(show)

/** The same shadow under the saved places header. */
fun Modifier.enabledWhen(enabled: Boolean): Modifier = elevatedIf(enabled)
