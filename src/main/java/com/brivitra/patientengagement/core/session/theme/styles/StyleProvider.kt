/*
 * Builds each style by creating a default object and then overlaying the ThemeSettings entry found
 * under that object's own themeStyleName. The name must come from the instance before the lookup,
 * so each style class chooses the theme section it reads.
 */
package com.brivitra.patientengagement.core.session.theme.styles

import com.brivitra.patientengagement.core.session.theme.IBrandedColorProvider
import com.brivitra.patientengagement.core.session.theme.models.ThemeSettings

/**
 * Singleton responsible for providing brand styles such as Cards
 */
object StyleProvider {

    /**
     * The returned list follows FontRamp declaration order, with one entry per ramp that yields a
     * TextStyle.
     */
    fun getAllTextStyles(themeSettings: ThemeSettings, colorProvider: IBrandedColorProvider?): List<ITextStyle> {
        val textStyles = mutableListOf<ITextStyle>()
        FontRamp.entries.forEach { fontRamp ->
            val currentStyle = fontRamp.getDefaultStyle(colorProvider)
            (currentStyle as? TextStyle)?.let {
                it.applyThemeStyle(themeSettings.getStyle(it.themeStyleName))
                textStyles.add(it)
            }
        }
        return textStyles
    }

    fun getCardStyle(themeSettings: ThemeSettings) : ICardStyle {
        val result = RegularCardStyle()
        result.applyThemeStyle(themeSettings.getStyle(result.themeStyleName))
        return result
    }

    fun getInteractiveCardStyle(themeSettings: ThemeSettings) : ICardStyle {
        val result = InteractiveCardStyle()
        result.applyThemeStyle(themeSettings.getStyle(result.themeStyleName))
        return result
    }
}
