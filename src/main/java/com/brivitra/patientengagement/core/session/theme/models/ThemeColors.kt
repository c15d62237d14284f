/*
 * Holds a theme's color list; getValue returns the first entry whose key matches exactly, else
 * null.
 */
package com.brivitra.patientengagement.core.session.theme.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ThemeColors : Serializable {

    @SerializedName("Colors")
    var colors: List<ThemeColor>? = null

    fun getValue(key: String) : String? {
        return colors?.firstOrNull { it.key == key }?.value
    }

}
