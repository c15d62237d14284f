/*
 * Carries a parsed path and an error message, which is null on success.
 */
package com.brivitra.patientengagement.svgrasterizer.components

import android.graphics.Path

data class PathParserResult(
    val path:Path,
    val error:String?
)
