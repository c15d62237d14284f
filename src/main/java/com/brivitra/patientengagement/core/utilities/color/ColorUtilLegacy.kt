/*
 * Does colour arithmetic on packed ARGB ints with Android's Color and AndroidX ColorUtils:
 * blending two colours, picking black or white text for a background, replacing or scaling a
 * colour's HSV saturation and value, and reading CSS-style rgba() strings. The methods keep no
 * state; isContrastingTextColorDark builds on getContrastingTextColor, and lighten and saturate
 * share adjustHsv.
 */
package com.brivitra.patientengagement.core.utilities.color

import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * The color arithmetic behind ColorUtil.
 */
internal object ColorUtilLegacy {
    /**
     * Matches the whole trimmed string only; channels must be digit runs, while alpha accepts
     * digits and dots, so "1.2.3" matches here but fails toFloatOrNull below.
     */
    private val RGBA = Regex("""rgba\(\s*(\d+)\s*,\s*(\d+)\s*,\s*(\d+)\s*,\s*([\d.]+)\s*\)""", RegexOption.IGNORE_CASE)

    /** The overlay color with the background showing through by the transparency (0 to 1). */
    fun applyTransparency(overlayColor: Int, backgroundColor: Int, transparency: Float): Int =
        ColorUtils.blendARGB(overlayColor, backgroundColor, transparency.coerceIn(0f, 1f))

    fun argb(alpha: Int, red: Int, green: Int, blue: Int): Int = Color.argb(alpha, red, green, blue)

    /** Black or white, whichever contrasts more with the color. */
    fun getContrastingTextColor(context: Context, color: Int): Int {
        // Alpha is forced to 255 because calculateContrast needs an opaque background colour.
        val opaque = ColorUtils.setAlphaComponent(color, 255)
        // A tie goes to white.
        return if (ColorUtils.calculateContrast(Color.WHITE, opaque) >= ColorUtils.calculateContrast(Color.BLACK, opaque)) Color.WHITE else Color.BLACK
    }

    fun isContrastingTextColorDark(context: Context, color: Int): Boolean =
        getContrastingTextColor(context, color) == Color.BLACK

    /** The hue of the color at the given saturation and brightness. */
    fun getTintedColor(color: Int, saturation: Float, brightness: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Hue and alpha are kept; saturation and brightness are replaced, each clamped to 0..1.
        hsv[1] = saturation.coerceIn(0f, 1f)
        hsv[2] = brightness.coerceIn(0f, 1f)
        return Color.HSVToColor(Color.alpha(color), hsv)
    }

    /**
     * Scales HSV value by 1 + factor, so value 0.5 with factor 0.2 becomes 0.6, and factor -1
     * gives black.
     */
    fun lighten(color: Int, factor: Float): Int = adjustHsv(color, 2, factor)

    fun saturate(color: Int, factor: Float): Int = adjustHsv(color, 1, factor)

    fun parseRGBAString(rgbaString: String?): Int? {
        // Null, blank or non-matching input returns null.
        val match = RGBA.matchEntire(rgbaString?.trim() ?: return null) ?: return null
        val (r, g, b, a) = match.destructured
        // Alpha 0.5 gives 127.5, truncated to 127; alpha above 1 clamps to 255.
        val alpha = ((a.toFloatOrNull() ?: return null).coerceIn(0f, 1f) * 255).toInt()
        // Channels above 255 clamp, so "rgba(300,0,0,1)" gives opaque pure red.
        return Color.argb(alpha, r.toInt().coerceIn(0, 255), g.toInt().coerceIn(0, 255), b.toInt().coerceIn(0, 255))
    }

    private fun adjustHsv(color: Int, index: Int, factor: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // The scaled component is clamped to 0..1, so repeated lightening stops at full value.
        hsv[index] = (hsv[index] * (1 + factor)).coerceIn(0f, 1f)
        return Color.HSVToColor(Color.alpha(color), hsv)
    }
}
