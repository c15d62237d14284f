/*
 * Parses an SVG rotate() argument list and applies it to a running Matrix, with the angle in
 * degrees as Matrix.preRotate takes it. A missing or unparsable angle makes transform return an
 * error message.
 */
package com.brivitra.patientengagement.svgrasterizer.transforms

import android.graphics.Matrix

internal class RotateTransform(parameters: String): Transform() {

    var angle: Float? = null
    var x: Float? = null
    var y: Float? = null

    init {
        // One value rotates about the origin; three rotate about (x, y). Any other space- or
        // comma-separated count throws.
        val values = parameters.trim().split(Regex("\\s*,\\s*|\\s+"))
        if (values.size == 1) {
            angle = values[0].toFloatOrNull()
        } else if (values.size == 3) {
            angle = values[0].toFloatOrNull()
            x = values[1].toFloatOrNull()
            y = values[2].toFloatOrNull()
        } else {
            throw Exception("Invalid Rotation Parameters")
        }
    }

    override fun transform(matrix: Matrix): Pair<Matrix?, String?> {
        if (angle == null) return Pair(null,"Invalid parameters for Rotation")
        // If x or y failed to parse, the rotation falls back to the origin. For example, "30 a 5"
        // rotates 30 degrees about (0, 0).
        if (x != null && y != null) {
            matrix.preRotate(angle ?: 0f,x ?: 0f,y ?: 0f)
        } else {
            matrix.preRotate(angle ?: 0f)
        }

        return Pair(matrix,null)
    }

}
