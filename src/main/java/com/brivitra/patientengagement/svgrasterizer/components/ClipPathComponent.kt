/*
 * Holds a clip path's definitions and gives the draw path of their first component for clipping;
 * drawing it directly only returns an error message.
 */
package com.brivitra.patientengagement.svgrasterizer.components

import android.graphics.Path
import android.graphics.Rect
import com.brivitra.patientengagement.svgrasterizer.ISVGCanvas
import com.brivitra.patientengagement.svgrasterizer.SVGDefinition
import com.brivitra.patientengagement.svgrasterizer.SVGFile

class ClipPathComponent(id: String?, val definitions: SVGDefinition) : SVGComponent(id)
{

    override fun draw(
        canvas: ISVGCanvas,
        viewBox: Rect?,
        svgFile:SVGFile,
        forSvg: SVGDefinition,
        joinAttributes: PresentationAttributes?
    ): String = "Invalid Draw call to clip path"


    /**
     * Null when there are no definitions, the first one has no presentation attributes, or its
     * path fails to build.
     */
    fun getClipPath(): Path? =
        definitions.svgComponents.firstOrNull()?.let {
            it as? PresentationAttributeSVGComponent
        }?.getDrawPath()?.first

}
