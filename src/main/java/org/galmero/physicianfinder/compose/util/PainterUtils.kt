/*
 * Wraps a painter, alpha and color filter in a DrawCallbackPainter whose drawing goes through an
 * onDraw callback; by default that callback draws the wrapped painter with the values carried in
 * its DrawState.
 */
package org.galmero.physicianfinder.compose.util

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * size here is the DrawScope's size, since Painter has none, so the wrapped painter is drawn
 * across the whole draw area.
 */
private val defaultOnDraw: DrawScope.(DrawState) -> Unit = { info ->
    with(info.painter) {
        draw(
            size = size,
            alpha = info.alpha,
            colorFilter = info.colorFilter
        )
    }
}

fun createDrawPainter(
    painter: Painter,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    onDraw: DrawScope.(DrawState) -> Unit = defaultOnDraw
): Painter = DrawCallbackPainter(
    painter = painter,
    alpha = alpha,
    colorFilter = colorFilter,
    onDraw = onDraw
)
