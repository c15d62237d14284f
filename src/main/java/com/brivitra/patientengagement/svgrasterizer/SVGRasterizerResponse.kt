/*
 * Outcome of a rasterization: the request key, the bitmap, which is null when no symbol matched,
 * and the error messages.
 */
package com.brivitra.patientengagement.svgrasterizer

import android.graphics.Bitmap

data class SVGRasterizerResponse(val key: String?, val bitmap: Bitmap?, val errors: List<String>)
