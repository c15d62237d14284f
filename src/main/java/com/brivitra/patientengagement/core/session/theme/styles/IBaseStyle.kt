package com.brivitra.patientengagement.core.session.theme.styles

import com.brivitra.patientengagement.core.utilities.color.ColorUtils

/**
 * A style that a theme's settings can customize: its name in the theme and its attributes.
 */
interface IBaseStyle {
    val themeStyleName: String

    fun getAttributeNames(): List<String>

    fun getAttributeValue(key: String): String
}

internal fun hexToColor(color: String): Int? = ColorUtils.hexToColor(color)

internal fun toHexString(color: Int): String = ColorUtils.toHexString(color)
