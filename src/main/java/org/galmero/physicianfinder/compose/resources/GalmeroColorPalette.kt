/*
 * Declares the app's named colors as top-level Color constants and builds two GalmeroColors sets
 * from them. The light set maps a subset of the constants onto Material's light Colors. The dark
 * set takes Material's dark defaults unchanged. getPalette hands out the light set, which is both
 * the default value of colorsLocal and the palette galmeroTheme provides, so editing the
 * lightColors mapping changes every screen.
 */
package org.galmero.physicianfinder.compose.resources

import androidx.compose.ui.graphics.Color

/**
 * Colors
 */
val purple_700 = Color(0xff69398a)
val Purple_Light = Color(0xff8944ab)
val Purple_500 = Color(0xff542e6e)
val Teal_Accent = Color(0xff8347ad)
val Ink = Color(0xff0079b0)
val InkDark = Color(0xff0097d0)
val DarkGrey = Color(0xff00699e)
val Navy = Color(0xff0088c0)
val White = Color(0xffffffff)
val Pale_grey = Color(0xffbdc4cb)
val LightGrey = Color(0xff394854)
val Silver = Color(0xffd7282f)
val BlueGrey = Color(0xffa70007)
val Mist = Color(0xffecf0f4)
val Cloud = Color(0xffdce3eb)
val GreenTint = Color(0xff6bc4e8)
val Deep_Blue = Color(0xff182732)
val Pure_White = Color(0xFFFFFFFF)
val Ivory = Color(0xffe9dcf0)
val OverlayBlack = Color(0x1A000000)
val OverlayDark = Color(0x1A000000)
val Sky = Color(0xfffcfcfd)
val Lavender = Color(0xff30363c)
val Lilac = Color(0xff5f778c)
val Mint = Color(0xff2f730c)
val Shadow = Color(0x4d12211d)
val Blush = Color(0xffe1b12c)
val Peach = Color(0xffd4d9e0)

/**
 * Light and dark color themes
 */
private val lightColors = GalmeroColors(
    Purple_500,
    androidx.compose.material.lightColors(
        primary = purple_700,
        primaryVariant = Purple_Light,
        secondary = Ink,
        secondaryVariant = InkDark,
        background = White,
        surface = Mist,
        onPrimary = White,
        onSecondary = White,
        onBackground = LightGrey,
        onSurface = LightGrey,
        onError = White,
        error = Silver,
    )
)
/**
 * Pairs Purple_500 with androidx.compose.material.darkColors() called with no arguments, so every
 * Material role keeps the library's dark default.
 */
private val darkColors = GalmeroColors(
    Purple_500,
    androidx.compose.material.darkColors()
)


/**
 * Always returns lightColors. Both the colorsLocal default and galmeroTheme read it, so a change
 * here reaches both.
 */
fun getPalette(): GalmeroColors {
    return lightColors
}
