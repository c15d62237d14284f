/*
 * Root Gson model of a theme, with its name, assets, colors and styles. getStyle returns the first
 * style whose name matches ignoring case, or null when no style matches.
 */
package com.brivitra.patientengagement.core.session.theme.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ThemeSettings : Serializable {

    @SerializedName("Name")
    var name: String = ""

    @SerializedName("Assets")
    var assets: ThemeAssets? = null

    @SerializedName("Colors")
    var colors: ThemeColors? = null

    @SerializedName("Styles")
    var styles: List<ThemeStyle> = emptyList()

    fun getStyle(styleName: String) : ThemeStyle? {
        return styles.firstOrNull { it.name.equals(styleName, true) }
    }

}
