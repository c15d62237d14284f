/*
 * Inputs for one rasterization: the source file, the symbol to draw, a key echoed in the result,
 * and the pixel size.
 */
package com.brivitra.patientengagement.svgrasterizer

data class SVGRasterizerRequest(val svgFile: SVGFile, val svg: SVGDefinition, val key: String?, val width: Int, val height: Int)
