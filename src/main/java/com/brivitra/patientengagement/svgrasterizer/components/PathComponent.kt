/*
 * Turns SVG path data into an Android path via PathParser and sets its fill rule.
 */
package com.brivitra.patientengagement.svgrasterizer.components

import android.graphics.Path

/**
 * Used to represent an SVG path component.
 */
class PathComponent(
    id:String?,
    val d:String,
    val fillRule:String,
    attributes: PresentationAttributes)
    : PresentationAttributeSVGComponent(id, attributes) {

    override fun getDrawPath(): Pair<Path?, String?>
    {
        try {
            val parser = PathParser(d)
            val result = parser.parse()
            // Unknown values fall back to nonzero winding, the same as nonzero itself.
            val fillRule =
                when(fillRule)
                {
                    "nonzero"-> Path.FillType.WINDING
                    "evenodd" -> Path.FillType.EVEN_ODD
                    else -> Path.FillType.WINDING
                }
            result.path.fillType = fillRule
            // On a parse error the path holds whatever was drawn before the failing command.
            return Pair(result.path, result.error)

        }
        catch (e: Exception)
        {
            return Pair(null, e.message.toString())
        }
    }
}
