/*
 * Parses the six numbers of an SVG matrix() and applies them to a running Matrix. The constructor
 * throws unless there are exactly six space-separated tokens. A token that is not a number becomes
 * null, and transform then reports an error instead.
 */
package com.brivitra.patientengagement.svgrasterizer.transforms

import android.graphics.Matrix

internal class MatrixTransform(parameters: String): Transform() {

    var a: Float? = null
    var b: Float? = null
    var c: Float? = null
    var d: Float? = null
    var e: Float? = null
    var f: Float? = null

    init {
        // Splits on single spaces only and trims trailing commas from each token. "1, 0, 0, 1, 5,
        // 5" gives six tokens, but "1,0,0,1,5,5" gives one token and throws.
        val values = parameters.split(" ")
        if (values.size != 6) {
            throw Exception("Invalid Matrix Parameters")
        } else {
            a = values[0].trimTrailingComma().toFloatOrNull()
            b = values[1].trimTrailingComma().toFloatOrNull()
            c = values[2].trimTrailingComma().toFloatOrNull()
            d = values[3].trimTrailingComma().toFloatOrNull()
            e = values[4].trimTrailingComma().toFloatOrNull()
            f = values[5].trimTrailingComma().toFloatOrNull()
        }
    }

    private fun String.trimTrailingComma(): String {
        return this.trimEnd(',')
    }


    override fun transform(matrix: Matrix): Pair<Matrix?, String?> {
        if (a == null || b == null || c == null || d == null || e == null || f == null) {
            return Pair(null,"Invalid parameters for Matrix")
        } else {
            // SVG matrix(a b c d e f) laid out as a row-major 3x3 affine matrix
            val newMatrix = Matrix()
            newMatrix.setValues(arrayOf(a ?: 0f,c ?: 0f,e ?: 0f,b ?: 0f,d ?: 0f,f ?: 0f,0f,0f,1f).toFloatArray())
            matrix.preConcat(newMatrix)

            return Pair(matrix,null)
        }
    }

}
