package com.brivitra.patientengagement.core.session.theme.models

import android.graphics.Color
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.theme.IBrandedColorProvider
import java.io.Serializable

//This provider holds branded color data from a ThemeColors object.
//getBrandedColor(...) returns the first theme color that matches one of
//the web CSS color keys of the given BrandedColor.
internal class ThemeColorProvider(themeSettings: ThemeSettings): IBrandedColorProvider, Serializable {
    private val colors: ThemeColors? = themeSettings.colors

    /**
     * Returns null when the theme has no colors, the ref API is unavailable, it gives no keys, or
     * none of the keys match.
     */
    override fun getBrandedColor(color: IPETheme.BrandedColor): Int? {
        if (colors == null) {
            return null
        }

        //We need to get each color name for the branded color from the ref API
        val myChartRefAPI = ComponentAPIProvider.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)

        if (myChartRefAPI == null) {
            return null
        }

        //and then match each color name against the color keys of the theme
        val colorKeys = myChartRefAPI.getWebCSSColorKeys(color)

        if (colorKeys == null) {
            return null
        }

        // The order of colorKeys sets priority: the first key that has a theme value wins, even if
        // later keys also match.
        for (key in colorKeys) {
            val value = colors.getValue(key)

            if (value != null) {
                // Color.parseColor throws IllegalArgumentException for an unrecognized string, and
                // nothing here catches it.
                return Color.parseColor(value)
            }
        }

        return null
    }
}
