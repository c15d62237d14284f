/*
 * Renders one symbol definition onto a new canvas of the requested size. It returns the canvas
 * image together with the errors the drawing reported.
 */
package com.brivitra.patientengagement.svgrasterizer

import com.brivitra.patientengagement.svgrasterizer.platform.SVGCanvas

internal class SVGRasterizer {
    companion object {
        /**
         * The getter always returns false.
         */
        val isSVGRasterizerEnabled: Boolean
            get() = false

        fun loadSVGImage(rasterizeRequest: SVGRasterizerRequest): SVGRasterizerResponse {
            val canvas: ISVGCanvas = SVGCanvas()
            canvas.initCanvas(rasterizeRequest.width, rasterizeRequest.height)
            val errors = rasterizeRequest.svg.draw(canvas, rasterizeRequest.svgFile,null, null)

            return SVGRasterizerResponse(rasterizeRequest.key, canvas.getSVGImage(), errors)
        }
    }
}
