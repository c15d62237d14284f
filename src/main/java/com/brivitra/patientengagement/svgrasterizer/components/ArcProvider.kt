/*
 * Converts an SVG arc from endpoint form to centre form, then approximates it with cubic Bezier
 * segments of at most a quarter turn each, appended to the path. cubicTo starts at the path's
 * current point, so the caller must have the path at (x0, y0). angle measures signed angles
 * between unit-circle vectors, and mapX and mapY carry unit-circle points back into drawing
 * coordinates.
 */
package com.brivitra.patientengagement.svgrasterizer.components

import android.graphics.Path
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Adds SVG elliptical arcs (the A command) to a path as cubic Bezier curves.
 */
class ArcProvider {

    /** Adds the arc from (x0, y0) to (x, y) with the SVG arc parameters; flags are 0 or 1. */
    fun arcTo(path: Path, x0: Float, y0: Float, rx: Float, ry: Float, xAxisRotation: Float,
              largeArcFlag: Float, sweepFlag: Float, x: Float, y: Float) {
        // Identical endpoints draw nothing.
        if (x0 == x && y0 == y) return
        var radiusX = abs(rx.toDouble())
        var radiusY = abs(ry.toDouble())
        // A zero radius degenerates to a straight line.
        if (radiusX == 0.0 || radiusY == 0.0) {
            path.lineTo(x, y)
            return
        }
        val phi = Math.toRadians(xAxisRotation.toDouble())
        val cosPhi = cos(phi)
        val sinPhi = sin(phi)
        // The midpoint between the ends, in the ellipse's rotated frame.
        val dx = (x0 - x) / 2.0
        val dy = (y0 - y) / 2.0
        // Rotates the half-difference by minus the x-axis rotation.
        val x1p = cosPhi * dx + sinPhi * dy
        val y1p = -sinPhi * dx + cosPhi * dy
        // Radii too small to reach the end point are scaled up.
        val lambda = (x1p * x1p) / (radiusX * radiusX) + (y1p * y1p) / (radiusY * radiusY)
        // For example, rx = ry = 1 from (0,0) to (4,0) gives x1p = -2 and lambda = 4, so both
        // radii double to 2 and the arc becomes a half circle.
        if (lambda > 1) {
            radiusX *= sqrt(lambda)
            radiusY *= sqrt(lambda)
        }
        val rx2 = radiusX * radiusX
        val ry2 = radiusY * radiusY
        val numerator = rx2 * ry2 - rx2 * y1p * y1p - ry2 * x1p * x1p
        val denominator = rx2 * y1p * y1p + ry2 * x1p * x1p
        // The max with zero absorbs tiny negative values from rounding when lambda is near 1; the
        // denominator is zero only for identical endpoints, already returned.
        var coefficient = sqrt(maxOf(0.0, numerator / denominator))
        // The sign picks which of the two possible centres serves the flags.
        if ((largeArcFlag != 0f) == (sweepFlag != 0f)) coefficient = -coefficient
        val cxp = coefficient * radiusX * y1p / radiusY
        val cyp = -coefficient * radiusY * x1p / radiusX
        // The centre is rotated back and moved to the endpoints' midpoint.
        val cx = cosPhi * cxp - sinPhi * cyp + (x0 + x) / 2.0
        val cy = sinPhi * cxp + cosPhi * cyp + (y0 + y) / 2.0

        // Start angle measured on the unit circle after dividing out the radii.
        val theta1 = angle(1.0, 0.0, (x1p - cxp) / radiusX, (y1p - cyp) / radiusY)
        var deltaTheta = angle((x1p - cxp) / radiusX, (y1p - cyp) / radiusY, (-x1p - cxp) / radiusX, (-y1p - cyp) / radiusY)
        // Sweep 0 runs in the negative angle direction, sweep 1 in the positive, so the span is
        // shifted by a full turn when its sign disagrees.
        if (sweepFlag == 0f && deltaTheta > 0) deltaTheta -= 2 * PI
        if (sweepFlag != 0f && deltaTheta < 0) deltaTheta += 2 * PI

        // At most a quarter turn per Bezier segment.
        val segments = ceil(abs(deltaTheta) / (PI / 2)).toInt()
        // A half turn, deltaTheta = PI, gives two segments of PI / 2.
        val step = deltaTheta / segments
        // Control-point distance for a circular Bezier segment; a quarter turn gives about 0.5523.
        val t = 4.0 / 3.0 * tan(step / 4)
        var angle = theta1
        for (i in 0 until segments) {
            val cos1 = cos(angle)
            val sin1 = sin(angle)
            val cos2 = cos(angle + step)
            val sin2 = sin(angle + step)
            // Control points lie on the tangents at each segment's start and end on the unit
            // circle.
            val p1x = cos1 - t * sin1
            val p1y = sin1 + t * cos1
            val p2x = cos2 + t * sin2
            val p2y = sin2 - t * cos2
            // Each point is scaled by the radii, rotated by the x-axis rotation and moved to the
            // centre.
            path.cubicTo(
                mapX(p1x, p1y, radiusX, radiusY, cosPhi, sinPhi, cx), mapY(p1x, p1y, radiusX, radiusY, cosPhi, sinPhi, cy),
                mapX(p2x, p2y, radiusX, radiusY, cosPhi, sinPhi, cx), mapY(p2x, p2y, radiusX, radiusY, cosPhi, sinPhi, cy),
                mapX(cos2, sin2, radiusX, radiusY, cosPhi, sinPhi, cx), mapY(cos2, sin2, radiusX, radiusY, cosPhi, sinPhi, cy)
            )
            angle += step
        }
    }

    private fun angle(ux: Double, uy: Double, vx: Double, vy: Double): Double {
        val dot = ux * vx + uy * vy
        val length = sqrt(ux * ux + uy * uy) * sqrt(vx * vx + vy * vy)
        // Clamped because rounding can push the cosine slightly outside -1..1, where acos returns
        // NaN.
        val result = acos((dot / length).coerceIn(-1.0, 1.0))
        // The cross product's sign gives the angle's direction.
        return if (ux * vy - uy * vx < 0) -result else result
    }

    /**
     * Maps a unit-circle point to drawing coordinates; mapY below is its y counterpart.
     */
    private fun mapX(ux: Double, uy: Double, rx: Double, ry: Double, cosPhi: Double, sinPhi: Double, cx: Double): Float =
        (cosPhi * rx * ux - sinPhi * ry * uy + cx).toFloat()

    private fun mapY(ux: Double, uy: Double, rx: Double, ry: Double, cosPhi: Double, sinPhi: Double, cy: Double): Float =
        (sinPhi * rx * ux + cosPhi * ry * uy + cy).toFloat()
}
