/*
 * Builds the outline of an SVG rect element as a rounded rectangle Path for the shared
 * attribute-driven drawing in its parent class.
 */
package com.brivitra.patientengagement.svgrasterizer.components

import android.graphics.Path
import android.graphics.RectF

class RectComponent(id: String?, val x: Float, val y: Float, val width: Float?, val height: Float?, val rx: Float, val ry: Float, attributes: PresentationAttributes): PresentationAttributeSVGComponent(id, attributes) {
    /**
     * A missing width or height is an error. Otherwise x=10, y=20, width=30 and height=40 give
     * bounds from 10,20 to 40,60, with rx and ry as corner radii.
     */
    override fun getDrawPath(): Pair<Path?, String?> {
        if (width == null || height == null) {
            return Pair(null, "Missing property")
        }

        val rectPath = Path()
        val rect = RectF(x, y, x + width, y + height)

        rectPath.addRoundRect(rect, rx, ry, Path.Direction.CW)
        return Pair(rectPath, null)
    }
}
