/*
 * Turns presentation attribute strings into Android Paint objects for a fill and a stroke, or into
 * an error message when a colour cannot be parsed. getPaint resolves the stroke first, then the
 * fill. It then adds a default black fill when neither produced a paint and fill is not "none",
 * and last applies opacity and fill-opacity as alpha. The paints property lists the result in draw
 * order.
 */
package com.brivitra.patientengagement.svgrasterizer.components

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

import com.brivitra.patientengagement.svgrasterizer.ISVGCanvas
import com.brivitra.patientengagement.svgrasterizer.transforms.TransformHelper

import kotlin.math.max
import kotlin.math.min

/**
 * Either error is non-null and both paints are null, or error is null and fill, stroke or both may
 * be set. Both paints are null when the element is explicitly left unpainted.
 */
data class PresentationPaint(val fill: Paint?, val stroke: Paint?, val error: String?) {
    companion object {
        /**
         * Returns a colour and an error. A blank or missing value gives black. "none" gives
         * neither colour nor error, so the caller creates no paint. Anything Color.parseColor
         * rejects becomes an error carrying the exception message.
         */
        private fun getColor(colorString: String?): Pair<Int?, String?> {
            if (colorString == null || colorString.isBlank()) {
                return Pair(Color.BLACK, null)
            }

            return when (colorString) {
                "none" -> Pair(null, null)
                "currentColor" -> Pair(Color.BLACK, null)
                else -> {
                    try {
                        // A 4-character value starting with '#' is read as #RGB, so "#f0a" becomes "#ff00aa".
                        val color = if (colorString.length == 4 && colorString[0] == '#') {
                            // Expand the #RGB shorthand to #RRGGBB
                            val trueColor =
                                "${colorString[0]}" + "${colorString[1]}" + "${colorString[1]}" +
                                        "${colorString[2]}" + "${colorString[2]}" +
                                        "${colorString[3]}" + "${colorString[3]}"
                            Color.parseColor(trueColor)
                        } else {
                            Color.parseColor(colorString)
                        }

                        Pair(color, null)
                    } catch (ex: Exception) {
                        Pair(null, "Invalid Color: ${ex.message}")
                    }
                }
            }
        }

        fun getPaint(canvas: ISVGCanvas, viewBox: Rect, attributes: PresentationAttributes): PresentationPaint {
            var stroke: Paint? = null
            // A stroke of "none" yields no colour and no error, so no stroke paint is made and no
            // error is reported.
            if (!attributes.stroke.isNullOrBlank()) {
                val colorResult = getColor(attributes.stroke)
                if (colorResult.second != null) {
                    return PresentationPaint(null, null, colorResult.second)
                } else if (colorResult.first != null) {
                    stroke = Paint(Paint.ANTI_ALIAS_FLAG)
                    stroke.color = colorResult.first!!
                    stroke.style = Paint.Style.STROKE

                    // Width defaults to 1 when absent or not numeric. It then goes through the
                    // viewBox-to-canvas x conversion so that it scales with the drawing.
                    val strokeW = attributes.strokeWidth?.toFloatOrNull() ?: 1f
                    stroke.strokeWidth = with(TransformHelper) { strokeW.convertXToVP(viewBox, canvas) }

                    // The miter limit defaults to 4 and is raised to at least 1, so "0.5" becomes
                    // 1.
                    val strokeM = attributes.strokeMiterLimit?.toFloatOrNull() ?: 4f
                    stroke.strokeMiter = max(1f, strokeM)

                    val lineCap = when (attributes.strokeLineCap?.lowercase()) {
                        "round" -> {
                            Paint.Cap.ROUND
                        }
                        "square" -> {
                            Paint.Cap.SQUARE
                        }
                        else -> {
                            Paint.Cap.BUTT
                        }
                    }
                    stroke.strokeCap = lineCap

                    // Unknown or missing join values fall back to MITER, the same as the listed
                    // miter variants.
                    val lineJoin = when (attributes.strokeLineJoin?.lowercase()) {
                        "round" -> {
                            Paint.Join.ROUND
                        }
                        "bevel" -> {
                            Paint.Join.BEVEL
                        }
                        "miter", "miter-clip", "arcs" -> {
                            Paint.Join.MITER
                        }
                        else -> {
                            Paint.Join.MITER
                        }
                    }
                    stroke.strokeJoin = lineJoin
                }
            }

            var fill: Paint? = null
            if (!attributes.fill.isNullOrBlank()) {
                val colorResult = getColor(attributes.fill)
                if (colorResult.second != null) {
                    return PresentationPaint(null, null, colorResult.second)
                } else if (colorResult.first != null) {
                    fill = Paint(Paint.ANTI_ALIAS_FLAG)
                    fill.color = colorResult.first!!
                    fill.style = Paint.Style.FILL
                }
            }

            // With neither paint set and fill not "none", a black fill is used. So a shape with no
            // paint attributes, or with only stroke="none", still fills black. fill="none" with no
            // stroke leaves paints empty, and draw paints nothing.
            if (stroke == null && fill == null) {
                if (attributes.fill?.lowercase() != "none") {
                    fill = Paint(Paint.ANTI_ALIAS_FLAG)
                    fill.color = Color.BLACK
                    fill.style = Paint.Style.FILL
                }
            }

            if (!attributes.opacity.isNullOrBlank()) {
                // Opacity is scaled to 0-255 and clamped, so "0.5" gives 127 and "2" gives 255. A
                // non-numeric value counts as 1. It replaces the parsed colour's alpha on both
                // paints.
                val alpha = max(0, min(255, ((attributes.opacity?.toFloatOrNull() ?: 1.0f) * 255).toInt()))
                stroke?.alpha = alpha
                fill?.alpha = alpha
            }

            if (!attributes.fillOpacity.isNullOrBlank()) {
                // This runs after opacity, so fill-opacity replaces the fill's alpha rather than
                // multiplying it. Opacity 0.5 with fill-opacity 0.8 leaves the fill at 204.
                val alpha = max(0, min(255, ((attributes.fillOpacity?.toFloatOrNull() ?: 1.0f) * 255).toInt()))
                fill?.alpha = alpha
            }

            return PresentationPaint(fill, stroke, null)
        }
    }

    /**
     * Built fresh on each read with the fill first, so the stroke is drawn on top of it.
     */
    val paints: List<Paint>
        get() {
            val paints = mutableListOf<Paint>()
            fill?.let {
                paints.add(it)
            }
            stroke?.let {
                paints.add(it)
            }

            return paints
        }
}
