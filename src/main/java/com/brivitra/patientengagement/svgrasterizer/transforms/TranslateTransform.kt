package com.brivitra.patientengagement.svgrasterizer.transforms

import android.graphics.Matrix

internal class TranslateTransform(parameters: String): Transform() {

    var x: Float? = null
    var y: Float? = null

    init {
        // Values are separated by spaces or commas. A single value moves only along x. y defaults
        // to 0, as it does when y fails to parse.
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
        if (x == null) return Pair(null,"Invalid parameters for Translate")
        matrix.preTranslate(x ?: 0f,y ?: 0f)
        return Pair(matrix,null)
    }

}
