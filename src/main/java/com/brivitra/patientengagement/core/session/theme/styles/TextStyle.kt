/*
 * Stores one text style, starting from Body, 17f, Regular weight and black. Its values are read
 * through the ITextStyle getters and exported as string attribute pairs. applyThemeStyle overlays
 * values from a ThemeStyle.
 */
package com.brivitra.patientengagement.core.session.theme.styles

import android.graphics.Color
import com.brivitra.patientengagement.core.session.theme.models.ThemeStyle

import java.io.Serializable

open class TextStyle: ITextStyle, Serializable {
    internal var fontRamp: FontRamp = FontRamp.Body
    internal var fontSize = 17f
    internal var fontWeight = FontWeight.Regular
    internal var fontColor = Color.BLACK

    override val themeStyleName: String
        get() = "FontDisplay"

    /**
     * The flag is not used here, so the stored color is returned either way.
     */
    override fun fontColor(forceUseStyleColor: Boolean) = fontColor

    override fun fontRamp() = fontRamp

    override fun fontSize() = fontSize

    override fun fontWeight() = fontWeight
    /**
     * fontRamp is not among the listed attributes, and applyThemeStyle never changes it.
     */
    override fun getAttributeNames(): List<String> {
        return listOf(
            "FontSize",
            "FontWeight",
            "FontColor",
        )
    }

    override fun getAttributeValue(key: String): String {
        return when (key) {
            "FontSize" -> fontSize.toString()
            "FontColor" ->  toHexString(fontColor)
            "FontWeight" -> fontWeight.value
            else -> ""
        }
    }
    fun applyThemeStyle(style: ThemeStyle?) {
        if (style == null) {
            return
        }
        style.getAttributeValue("FontSize")?.let { fontSize = it.toFloatOrNull() ?: fontSize }
        style.getAttributeValue("FontWeight")?.let {
            // Unlike size and color, a weight string that matches no FontWeight value resets the
            // weight to Regular rather than keeping the current one.
            fontWeight = FontWeight.entries.firstOrNull { weight -> weight.value == it } ?: FontWeight.Regular
        }
        style.getAttributeValue("FontColor")?.let { fontColor = hexToColor(it) ?: fontColor }
    }
}
