/*
 * Turns an SVG circle's center and radius into a clockwise Android path, or returns no path plus
 * an error message when any value is null.
 */
package com.brivitra.patientengagement.svgrasterizer.components

import android.graphics.Path

class CircleComponent(
    id:String?,
    val cx:Float?,
    val cy:Float?,
    val r:Float?,
    attributes: PresentationAttributes)
    : PresentationAttributeSVGComponent(id, attributes) {
    override fun getDrawPath(): Pair<Path?, String?>
    {
        if(cx == null || cy == null || r == null) return Pair(null, "Missing property")
        return Pair(Path().apply { addCircle(cx, cy, r, Path.Direction.CW) }, null)
    }
}
