package org.galmero.physicianfinder.compose.resources

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * set of colour
 */
data class GalmeroColors(private val purple_700: Color, private val materialColors: Colors) {
    /**
     * The Surface in galmeroTheme fills with this value.
     */
    fun getPrimary(): Color {
        return materialColors.primary
    }

    /**
     * MaterialTheme receives this in galmeroTheme. The getters below forward to the same object,
     * so both always agree.
     */
    public fun getMaterialColors(): Colors {
        return materialColors;
    }

    public val secondary: Color
        get() = materialColors.secondary
    public val background: Color
        get() = materialColors.background
    public val surface: Color
        get() = materialColors.surface

    public val error: Color
        get() = materialColors.error
    public val onPrimary: Color
        get() = materialColors.onPrimary
    public val onSecondary: Color
        get() = materialColors.onSecondary
    public val onBackground: Color
        get() = materialColors.onBackground
    public val onSurface: Color
        get() = materialColors.onSurface
}
