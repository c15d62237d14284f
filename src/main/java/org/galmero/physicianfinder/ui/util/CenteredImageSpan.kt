/*
 * Draws an ImageSpan's drawable centered on the middle of the text line instead of sitting on the
 * baseline. getSize reports font metrics centered on that same middle so the line is tall enough,
 * and draw translates the canvas there before painting.
 */
package org.galmero.physicianfinder.ui.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        canvas.save()
        val fm = paint.fontMetricsInt
        // The line middle is y plus descent minus half the text height, and subtracting half the
        // drawable height puts its top there; e.g. y=100, ascent=-20, descent=5, drawable height
        // 10 gives 100+5-12-5=88.
        val transY: Int =
            y + fm.descent - (fm.descent - fm.ascent) / 2 - (drawable.bounds.bottom - drawable.bounds.top) / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = drawable
        val rect = drawable.bounds
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            val descent = pfm.descent
            val ascent = pfm.ascent
            val drawHeight: Int = rect.bottom - rect.top
            fm.ascent = (ascent + (descent - ascent) / 2) - drawHeight / 2
            fm.top = fm.ascent
            fm.descent =  (ascent + (descent - ascent) / 2) + drawHeight / 2
            fm.bottom = fm.descent
        }
        return rect.right
    }
}
