/*
 * Holds a card's appearance with defaults of an 8f corner radius, a white fill, no border and a
 * black drop shadow, and exposes these through the ICardStyle getters. getAttributeNames and
 * getAttributeValue present the same four fields as string pairs. applyThemeStyle overlays values
 * from a ThemeStyle on top of whatever is currently set.
 */
package com.brivitra.patientengagement.core.session.theme.styles

import android.graphics.Color
import com.brivitra.patientengagement.core.session.theme.models.ThemeStyle

import java.io.Serializable

open class CardStyle : ICardStyle, Serializable {

    internal var borderRadius: Float = 8f
    internal var fillColor = hexToColor("#ffffff") ?: Color.WHITE
    internal var borderColor: Int? = null
    internal var dropShadowColor: Int? = hexToColor("#000000") ?: Color.BLACK

    override val themeStyleName: String
        get() = "CardView"

    /**
     * Elevation is 2f whenever a shadow color exists and 0f when it is null; applyThemeStyle never
     * clears the shadow, so it cannot bring elevation down to 0f.
     */
    override fun elevation() = if (dropShadowColor != null) {
        2f 
    } else {
        0f
    }

    override fun cornerRadius() = borderRadius

    override fun borderColor() = borderColor

    override fun fillColor() = fillColor

    override fun dropShadow() = dropShadowColor

    override fun getAttributeNames(): List<String> {
        return listOf(
            "BorderRadius",
            "FillColor",
            "BorderColor",
            "DropShadowColor")

    }
    /**
     * Returns "" for an unset border or shadow and for unknown keys, so "" stands for no value.
     */
    override fun getAttributeValue(key: String): String {
        return when (key) {
            "BorderRadius" -> borderRadius.toString()
            "FillColor" -> toHexString(fillColor)
            "BorderColor" -> borderColor?.let { toHexString(it) } ?: ""
            "DropShadowColor" -> dropShadowColor?.let {  toHexString(it)} ?: ""
            else -> ""
        }
    }
    fun applyThemeStyle(style: ThemeStyle?) {
        if (style == null) {
            return
        }
        // A missing attribute or an unparseable value keeps the current field; for example "12.5"
        // gives 12.5f, while "abc" leaves 8f in place.
        style.getAttributeValue("BorderRadius")?.let { borderRadius = it.toFloatOrNull() ?: borderRadius }
        style.getAttributeValue("FillColor")?.let { fillColor = hexToColor(it) ?: fillColor }
        style.getAttributeValue("BorderColor")?.let { borderColor = hexToColor(it) ?: borderColor }
        style.getAttributeValue("DropShadowColor")?.let { dropShadowColor = hexToColor(it) ?: dropShadowColor }
    }
}
