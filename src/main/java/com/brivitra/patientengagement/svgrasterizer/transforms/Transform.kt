package com.brivitra.patientengagement.svgrasterizer.transforms

import android.graphics.Matrix

/**
 * One SVG transform function; transform applies it to the matrix, or returns an error message.
 */
abstract class Transform {
    abstract fun transform(matrix: Matrix): Pair<Matrix?, String?>
}
