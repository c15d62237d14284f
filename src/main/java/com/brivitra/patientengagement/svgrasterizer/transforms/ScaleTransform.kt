package com.brivitra.patientengagement.svgrasterizer.transforms

import android.graphics.Matrix

internal class ScaleTransform(parameters: String): Transform() {

    var x: Float? = null
    var y: Float? = null

    init {
        // Takes one or two space- or comma-separated values; any other count throws.
        val values = parameters.trim().split(Regex("\\s*,\\s*|\\s+"))
        if (values.size == 1) {
            x = values[0].toFloatOrNull()
        } else if (values.size == 2) {
            x = values[0].toFloatOrNull()
            y = values[1].toFloatOrNull()
        } else {
            throw Exception("Invalid Translate Parameters")
        }
    }


    override fun transform(matrix: Matrix): Pair<Matrix?, String?> {
        // An unparsable y also falls back to x, so "scale(2 abc)" scales both axes by 2.
        if (x == null) return Pair(null,"Invalid parameters for Scale")
        // A single value scales both axes uniformly
        matrix.preScale(x ?: 0f,y ?: x ?: 0f)
        return Pair(matrix,null)
    }
}
