/*
 * Each class sets its own starting values over those of TextStyle or CardStyle and gives the name
 * a theme uses to customize it. Text styles assign the inherited fontRamp, fontSize, fontWeight
 * and fontColor fields in an init block. The link style also reads a branded colour from an
 * optional provider.
 */
package com.brivitra.patientengagement.core.session.theme.styles

import android.graphics.Color
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.theme.IBrandedColorProvider

/** The default text style of each font ramp, named as the theme names it. */
class DisplayTextStyle : TextStyle() {
    /**
     * Kotlin runs TextStyle's constructor before this init block, so these assignments replace the
     * base values. Any field not named here keeps TextStyle's value.
     */
    init {
        fontRamp = FontRamp.Display
        fontSize = 34f
        fontWeight = FontWeight.Semibold
    }

    override val themeStyleName: String
        get() = "FontDisplay"
}

class H1TextStyle : TextStyle() {
    init {
        fontRamp = FontRamp.H1
        fontSize = 28f
    }

    override val themeStyleName: String
        get() = "FontH1"
}

class H2TextStyle : TextStyle() {
    init {
        fontRamp = FontRamp.H2
        fontSize = 22f
    }

    override val themeStyleName: String
        get() = "FontH2"
}

class H3TextStyle : TextStyle() {
    init {
        fontRamp = FontRamp.H3
        fontSize = 20f
    }

    override val themeStyleName: String
        get() = "FontH3"
}

class H4TextStyle : TextStyle() {
    init {
        fontRamp = FontRamp.H4
        fontSize = 17f
        fontWeight = FontWeight.Semibold
    }

    override val themeStyleName: String
        get() = "FontH4"
}

/**
 * Nothing is assigned, so every value is the one TextStyle starts with.
 */
class BodyTextStyle : TextStyle() {
    override val themeStyleName: String
        get() = "FontBody"
}

class SubtleTextStyle : TextStyle() {
    init {
        fontRamp = FontRamp.Subtle
        fontSize = 15f
        fontColor = Color.DKGRAY
    }

    override val themeStyleName: String
        get() = "FontSubtle"
}

/** Links take the theme's link color, when the theme has one. */
class LinkTextStyle(colorProvider: IBrandedColorProvider?) : TextStyle() {
    init {
        fontRamp = FontRamp.Link
        // With no provider, the colour falls back to Color.BLUE.
        fontColor = colorProvider?.getBrandedColor(IPETheme.BrandedColor.LINK_COLOR) ?: Color.BLUE
    }

    override val themeStyleName: String
        get() = "FontLink"
}

/**
 * Nothing is overridden, so both the theme name and the values come from CardStyle.
 */
class RegularCardStyle : CardStyle()

/**
 * Only the theme name differs from CardStyle, so a theme can style interactive cards separately
 * from regular ones.
 */
class InteractiveCardStyle : CardStyle() {
    override val themeStyleName: String
        get() = "InteractiveCardView"
}
