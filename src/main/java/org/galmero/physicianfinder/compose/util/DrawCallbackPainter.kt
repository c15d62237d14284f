/*
 * Wraps another painter and hands its drawing to a callback, passing a DrawState that bundles the
 * wrapped painter with the current alpha and color filter. Compose calls applyAlpha and
 * applyColorFilter before drawing, and each call rebuilds the cached DrawState so onDraw sees the
 * latest values. The reported size always comes from the wrapped painter.
 */
package org.galmero.physicianfinder.compose.util

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

internal class DrawCallbackPainter(
    private val painter: Painter,
    private var alpha: Float,
    private var colorFilter: ColorFilter?,
    private val onDraw: DrawScope.(drawState: DrawState) -> Unit
) : Painter() {

    private var drawState: DrawState = createDrawState()

    private fun createDrawState(): DrawState = DrawState(painter, alpha, colorFilter)

    /**
     * An alpha of 1f leaves the stored alpha unchanged, and returning true tells Compose this
     * painter handles alpha itself.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        if (alpha != 1f) {
            this.alpha = alpha
            this.drawState = createDrawState()
        }
        return true
    }

    /**
     * A null filter keeps the previously stored filter, and returning true tells Compose the
     * filter is handled here.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        if (colorFilter != null) {
            this.colorFilter = colorFilter
            this.drawState = createDrawState()
        }

        return true
    }

    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        onDraw(drawState)
    }
}

/** What a [DrawCallbackPainter] hands its onDraw: the wrapped painter with the alpha and filter to draw it with. */
data class DrawState(val painter: Painter, val alpha: Float, val colorFilter: ColorFilter?)
