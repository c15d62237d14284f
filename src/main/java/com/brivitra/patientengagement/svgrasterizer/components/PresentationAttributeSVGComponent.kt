/*
 * Draws a shape that carries SVG presentation attributes. Subclasses supply the outline through
 * getDrawPath. The final draw merges this element's attributes with inherited ones, builds the
 * transform matrix and paints, applies an optional clip path, then fills and strokes the outline.
 * Failures come back as a String and null means success, so draw stops at the first error.
 */
package com.brivitra.patientengagement.svgrasterizer.components

import android.graphics.Path
import android.graphics.Rect

import com.brivitra.patientengagement.svgrasterizer.ISVGCanvas
import com.brivitra.patientengagement.svgrasterizer.SVGDefinition
import com.brivitra.patientengagement.svgrasterizer.SVGFile
import com.brivitra.patientengagement.svgrasterizer.transforms.TransformHelper

abstract class PresentationAttributeSVGComponent(id: String?, val attributes: PresentationAttributes): SVGComponent(id) {
    /**
     * Returns the outline in untransformed user units, or null with a message. draw transforms the
     * returned Path in place, so a Path reused across calls would collect the matrix again on each
     * draw.
     */
    abstract fun getDrawPath(): Pair<Path?, String?>

    /**
     * Turns the clip-path value into a Path. url(#id) is looked up in the SVG definition and
     * path('...') is parsed inline, so "url(#c1)" yields key "c1". Any other form returns an error
     * string instead of a path, and so do a missing key and a substring exception from an absent
     * closing bracket.
     */
    private fun getClipPath(forSvg: SVGDefinition, useAttributes: PresentationAttributes): Pair<Path?, String?> {
        val clip = useAttributes.clipPath ?: return Pair(null, null)

        if (clip.startsWith("url(#")) {
            try {
                val key = clip.substring(5, clip.indexOf(")", 0))
                return forSvg.getClipPath(key)?.let { Pair(it, null) } ?: Pair(null, "Unable to find clip path for key")
            } catch (ex: Exception) {
                return Pair(null, ex.message.toString())
            }
        } else if (clip.startsWith("path('")) {
            try {
                val pathString = clip.substring(6, clip.indexOf("')", 0))
                val parseResult = PathParser(pathString).parse()
                return if (parseResult.error != null) {
                    Pair(null, parseResult.error)
                } else {
                    Pair(parseResult.path, null)
                }
            } catch (ex: Exception) {
                return Pair(null, ex.message.toString())
            }
        }

        return Pair(null, "Invalid Clip Path Pointer")
    }

    final override fun draw(canvas: ISVGCanvas, viewBox: Rect?, svgFile: SVGFile, forSvg: SVGDefinition, joinAttributes: PresentationAttributes?): String? {
        if (viewBox == null) {
            return "Invalid ViewBox"
        }
        // This element's own attributes win, and joinAttributes only fills in the fields left
        // null.
        val joinedAttributes = PresentationAttributes.join(attributes, joinAttributes)
        val matrix = TransformHelper.getTransformMatrix(joinedAttributes.transform, canvas, viewBox)
        if (matrix.second != null) {
            return matrix.second
        }
        val m = matrix.first ?: return "Invalid transform matrix"

        val path = getDrawPath()
        if (path.first == null) {
            return "Invalid path"
        }

        val paints = PresentationPaint.getPaint(canvas, viewBox, joinedAttributes)
        if (paints.error != null) {
            return paints.error
        }

        path.first!!.transform(m)

        // The clip path gets the same matrix as the shape so both line up in canvas space. The
        // clip is set only after every error check, so each early return leaves the canvas clip
        // untouched.
        val clipPath = this.getClipPath(forSvg, joinedAttributes)
        if (clipPath.second != null) {
            return clipPath.second
        }

        val cPath = clipPath.first
        cPath?.transform(m)
        canvas.clipPath(cPath)

        // The fill is drawn before the stroke, following the order of PresentationPaint.paints.
        for (paint in paints.paints) {
            canvas.drawPath(path.first!!, paint)
        }

        canvas.restoreClipPath()

        // A non-null message from getDrawPath is returned even though drawing went ahead.
        return path.second
    }
}
