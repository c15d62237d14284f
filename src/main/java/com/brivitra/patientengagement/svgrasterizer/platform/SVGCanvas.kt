/*
 * Backs ISVGCanvas with an ARGB_8888 bitmap and an Android Canvas that draws into it. initCanvas
 * must run before any other call, because both fields are lateinit. Each clipPath saves the canvas
 * state and the next restoreClipPath pops it, so the two calls pair up.
 */
package com.brivitra.patientengagement.svgrasterizer.platform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.brivitra.patientengagement.svgrasterizer.ISVGCanvas

class SVGCanvas : ISVGCanvas {

    lateinit var bitmap: Bitmap
    lateinit var canvas: Canvas

    /**
     * Replaces any earlier bitmap, and getSVGImage returns the latest one.
     */
    override fun initCanvas(width: Int, height: Int) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bitmap)
    }

    override fun getHeight(): Int = canvas.height

    override fun getWidth(): Int = canvas.width

    override fun getSVGImage(): Bitmap = bitmap

    override fun restoreClipPath() {
        canvas.restore()
    }

    // Saves the canvas state so restoreClipPath() can undo the clip
    override fun clipPath(clipPath: Path?) {
        canvas.save()
        if (clipPath != null) {
            canvas.clipPath(clipPath)
        }
    }

    override fun drawPath(path: Path, paint: Paint) {
        canvas.drawPath(path,paint)
    }
}
