package org.galmero.physicianfinder.compose.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Draws a dashed ("perforated") outline of [shape] over the content: [width] thick, in [color], with
 * dashes [dashLength] long and [gapLength] apart.
 */
fun Modifier.dashPerforatedBorder(width: Dp, color: Color, shape: Shape, dashLength: Dp, gapLength: Dp): Modifier =
    drawWithContent {
        drawContent()
        val outline = shape.createOutline(size, layoutDirection, this)
        drawOutline(
            outline = outline,
            color = color,
            style = Stroke(
                width = width.toPx(),
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx())),
            ),
        )
    }
