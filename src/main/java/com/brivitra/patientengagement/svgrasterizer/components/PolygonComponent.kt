/*
 * Parses an SVG points list into coordinate pairs once, then draws them as a closed outline.
 */
package com.brivitra.patientengagement.svgrasterizer.components

import android.graphics.Path

class PolygonComponent(id: String?,
    pointsText:String,
    attributes:PresentationAttributes)
    : PresentationAttributeSVGComponent(id, attributes)
{
    val points = mutableListOf<Pair<Float, Float>>()

    init {
        //TODO improve this parser
        var components = pointsText.split(' ')
        // Text with no spaces is split on commas instead, e.g. "1,2,3,4" gives four values.
        if(components.size == 1) components = pointsText.split(',')

        // Takes values two at a time and drops an odd trailing one, e.g. five values give two
        // points.
        for(i in 0 until components.size - 1 step 2)
        {
            val x = components[i].toFloatOrNull()?:0f
            val y = components[i + 1].toFloatOrNull()?:0f
            points.add(Pair(x, y))
        }
    }

    override fun getDrawPath(): Pair<Path?, String?> {
        if(points.isEmpty()) return Pair(null, "Missing property")

        val path = Path().apply {
            moveTo(points.first().first, points.first().second)
            for(i in 1 until points.size)
            {
                lineTo(points[i].first, points[i].second)
            }
            close()
        }

        return Pair(path, null)
    }

}
