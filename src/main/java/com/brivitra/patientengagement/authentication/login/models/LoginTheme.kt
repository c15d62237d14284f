/*
 * Supplies branded colors for login screens from a map keyed by IPETheme.BrandedColor. The map is
 * filled in one of three ways: by Gson from the ThemeColors key, by copying every color of a given
 * theme, or from a phonebook entry's login colors laid over the application's default theme.
 * Lookups fall back to the default theme and then to white.
 */
package com.brivitra.patientengagement.authentication.login.models

import android.content.Context
import android.graphics.Color

import androidx.annotation.Keep

import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.session.IPEPhonebookEntry
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.utilities.color.ColorUtil
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LoginTheme : IPETheme, Serializable {

    @SerializedName(value = "ThemeColors") private var colorMap: HashMap<IPETheme.BrandedColor, Int?>

    /**
     * Kept from code shrinking, so reflective creation such as Gson's can build an empty theme and
     * then fill the map.
     */
    @Keep
    @Suppress("unused")
    constructor() {
        this.colorMap = HashMap()
    }

    /**
     * Starts from the default theme's colors, then overrides the header, bar, status bar and
     * neutral button colors with the entry's login values.
     */
    constructor(context: Context, phonebookEntry: IPEPhonebookEntry) {
        colorMap = HashMap()
        colorMap = createColorMap(context, defaultTheme)
        val loginBackgroundColor = phonebookEntry.getLoginBackgroundColor(context)
        colorMap[IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR] = getFadedColor(loginBackgroundColor)
        // The tint takes the login background only when white text contrasts with it; otherwise
        // the default tint stays.
        if (ColorUtil.getContrastingTextColor(context, loginBackgroundColor) == Color.WHITE) {
            colorMap[IPETheme.BrandedColor.TINT_COLOR] = loginBackgroundColor
        }
        colorMap[IPETheme.BrandedColor.BAR_TINT_COLOR] = phonebookEntry.getLoginActionBarColor(context)
        colorMap[IPETheme.BrandedColor.BAR_BUTTON_COLOR] = phonebookEntry.getLoginActionBarButtonColor(context)
        colorMap[IPETheme.BrandedColor.BAR_TEXT_COLOR] = phonebookEntry.getLoginActionBarTextColor(context)
        colorMap[IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR] = phonebookEntry.getLoginStatusBarColor(context)
        colorMap[IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR] = phonebookEntry.getNeutralButtonColor(context)
        colorMap[IPETheme.BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR] = phonebookEntry.getNeutralButtonTextColor(context)
    }

    constructor(context: Context, theme: IPETheme?) {
        colorMap = HashMap()
        colorMap = createColorMap(context, theme ?: defaultTheme)
    }

    /**
     * When no default theme is available the theme is null and the map stays empty, so every
     * lookup falls back inside getBrandedColor.
     */
    private fun createColorMap(context: Context, theme: IPETheme?): HashMap<IPETheme.BrandedColor, Int?> {
        val colorMap = HashMap<IPETheme.BrandedColor, Int?>()
        if (theme == null) {
            return colorMap
        }

        for (color in IPETheme.BrandedColor.values()) {
            colorMap[color] = theme.getBrandedColor(context, color)
        }
        return colorMap
    }

    private val defaultTheme: IPETheme?
        get() {
            val applicationComponent: IApplicationComponentAPI? = ComponentAPIProvider.get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)
            return applicationComponent?.defaultTheme
        }

    /**
     * Keeps the RGB channels but sets alpha to 68 of 255, about 27% opaque; for example,
     * 0xFF3366CC becomes 0x443366CC.
     */
    private fun getFadedColor(color: Int): Int {
        val fadedAlpha = 68
        return Color.argb(fadedAlpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * Uses the stored color first. Missing or null entries fall back to the default theme's color,
     * then to white.
     */
    override fun getBrandedColor(context: Context?, color: IPETheme.BrandedColor): Int {
        return colorMap[color] ?: defaultTheme?.getBrandedColor(context, color) ?: Color.WHITE
    }

    override val backgroundImageUrl: String
        get() = ""

    override fun shouldTurnOffToDoTheme(context: Context?): Boolean {
        return false
    }
}
