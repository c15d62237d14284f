/*
 * Turns an SVG transform attribute into an Android Matrix for drawing. parseFunctions splits the
 * string into transform objects, which are applied in order, each pre-concatenating onto one
 * matrix. The result is then post-scaled from viewBox units to canvas pixels. Errors return a null
 * matrix with a message in the second member of the Pair, and exceptions from parsing are caught
 * and turned into their message.
 */
package com.brivitra.patientengagement.svgrasterizer.transforms

import android.graphics.Matrix
import android.graphics.Rect
import com.brivitra.patientengagement.svgrasterizer.ISVGCanvas
import kotlin.math.max

class TransformHelper {

    companion object {

        /**
         * A null transformStr yields only the viewBox scale. Because each step pre-concatenates,
         * "translate(10 0) scale(2)" maps x to 2x + 10 before the final scale.
         */
        fun getTransformMatrix(transformStr: String?, canvas: ISVGCanvas, viewBox: Rect): Pair<Matrix?,String?> {
            var matrix = Matrix()
            try {
                transformStr?.let {
                    val transforms = parseFunctions(it)
                    if (transforms.second != null) {
                        return Pair(null,transforms.second)
                    }
                    transforms.first?.let { transformList ->
                        transformList.forEach { transform ->
                            val transformResult = transform.transform(matrix)
                            if (transformResult.second != null) {
                                return Pair(null,transformResult.second)
                            }
                            matrix = transformResult.first as? Matrix ?: return Pair(null,"Failed to perform transform")
                        }
                    } ?: return Pair(null,"Failed to parse transforms")
                }
            } catch (e: Exception) {
                return Pair(null,e.message.toString())
            }

            matrix.postScale(1f.convertXToVP(viewBox, canvas), 1f.convertYToVP(viewBox, canvas))
            return Pair(matrix,null)
        }

        // Parses a list of functions like "rotate(45) translate(10 20)"
        private fun parseFunctions(transform: String): Pair<List<Transform>?, String?> {
            val transforms = mutableListOf<Transform>()
            var counter = 0

            while (counter < transform.length) {
                // If no '(' or ')' follows, indexOf returns -1 and substring throws, which the
                // caller's catch turns into a message.
                val startInput = transform.indexOf("(",counter)
                val type = transform.substring(counter,startInput)
                counter = startInput + 1
                val endInput = transform.indexOf(")",counter)
                val parameters = transform.substring(counter,endInput)

                when (type) {
                    "rotate" -> transforms.add(RotateTransform(parameters))
                    "translate" -> transforms.add(TranslateTransform(parameters))
                    "scale" -> transforms.add(ScaleTransform(parameters))
                    "matrix" -> transforms.add(MatrixTransform(parameters))
                    else -> return Pair(null,"Invalid transform function $type")
                }

                // Only spaces are skipped, so in "rotate(45),scale(2)" the next name is read as
                // ",scale" and rejected.
                counter = endInput + 1
                while (counter < transform.length && transform[counter] == ' ') {
                    counter++
                }
            }
            return Pair(transforms,null)
        }

        // Converts a viewBox value to canvas units using the larger of the two axis ratios
        private fun Float.convertValueToVP(viewBox: Rect, canvas: ISVGCanvas): Float {
            // Dividing by the larger ratio fits the whole viewBox on both axes. A 200x100 viewBox
            // on a 100x100 canvas gives a ratio of 2, so one unit becomes 0.5 pixels.
            val ratio = max(viewBox.width().toFloat() / canvas.getWidth().toFloat(), viewBox.height().toFloat() / canvas.getHeight().toFloat())
            return this / ratio
        }

        fun Float.convertXToVP(viewBox: Rect, canvas: ISVGCanvas): Float {
            return convertValueToVP(viewBox, canvas)
        }

        private fun Float.convertYToVP(viewBox: Rect, canvas: ISVGCanvas): Float {
            return convertValueToVP(viewBox, canvas)
        }

    }

}
