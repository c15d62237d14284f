/*
 * Builds a clockwise oval path from an SVG ellipse's center and radii, or returns an error message
 * when a value is missing.
 */
package com.brivitra.patientengagement.svgrasterizer.components

import android.graphics.Path

class EllipseComponent(
    id:String?,
    val cx:Float?,
    val cy:Float?,
    val rx:Float?,
    val ry:Float?,
    attributes: PresentationAttributes)
    : PresentationAttributeSVGComponent(id, attributes) {
    override fun getDrawPath(): Pair<Path?, String?>
    {
        if(cx == null || cy == null || rx == null || ry == null) return Pair(null, "Missing property")

        return Pair(Path().apply {
            // Bounds are center ± radius, e.g. cx 10, rx 4 gives left 6, right 14.
            addOval(
                cx - rx,
                cy - ry,
                cx + rx,
                cy + ry,
                Path.Direction.CW
            )
        }, null)
    }

}
