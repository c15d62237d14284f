/*
 * A drawing surface sized by initCanvas, drawn on with paths under a clip that can be restored,
 * and read out as a Bitmap.
 */
package com.brivitra.patientengagement.svgrasterizer

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path

/**
 * The surface an SVG is rasterized on.
 */
interface ISVGCanvas {
    fun initCanvas(width: Int, height: Int)
    fun getHeight(): Int
    fun getWidth(): Int
    fun getSVGImage(): Bitmap
    fun restoreClipPath()
    fun clipPath(clipPath: Path?)
    fun drawPath(path: Path, paint: Paint)
}
