package com.brivitra.patientengagement.core.utilities.color

import android.content.Context
import android.graphics.Color
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.session.IPETheme

class ColorUtils {
    companion object {
        /**
         * Takes the current session theme and modifies it to meet (or attempt to meet) the WCAG-spec contrast ratio with another color
         * @param context the Android context
         * @param theme the session's theme object
         * @param color the color to use from the current session theme
         * @param contrastingColor the color to compare contrast to; null means don't attempt to achieve a contrast ratio
         */
        @JvmStatic
        fun getAIPoweredColor(context: Context,
                              theme: IPETheme?,
                              color: IPETheme.BrandedColor,
                              contrastingColor: IPETheme.BrandedColor? = null): Int? {
            // With no theme the result is null, so callers must handle a null color.
            if (theme == null) {
                return null
            }
            val originalColor = theme.getBrandedColor(context, color)
            // Rotates the hue back 30 degrees, for example hue 200 becomes 170, and 10 becomes
            // 340.
            val shiftedColor = shiftHue(originalColor, -30f)

            return if (contrastingColor != null) {
                // forceDarken is passed as true, so the shifted color is always pushed toward
                // black whatever its luminance.
                getContrastCompliantColor(context, shiftedColor, theme.getBrandedColor(context, contrastingColor), true)
            } else {
                shiftedColor
            }
        }

        /**
         * Given two colors -- the color you want to achieve a contrast ratio compared to, and the original color you want to adjust -- adjust the original color towards black or white until the contrast ratio is met.
         */
        fun getContrastCompliantColor(context: Context, color: Int, contrastingColor: Int, forceDarken: Boolean): Int {
            var baseColor = color
            val oppositePole: Int
            val translationSaturation: Float
            val translationValue: Float
            // Darken when the color is dimmer than the one it is compared against, or when forced.
            // Otherwise lighten toward white.
            if (androidx.core.graphics.ColorUtils.calculateLuminance(baseColor) < androidx.core.graphics.ColorUtils.calculateLuminance(contrastingColor) || forceDarken) {
                oppositePole = context.resources.getColor(R.color.wp_Black, null)
                // These are percentages of the current value, not absolute steps. For example,
                // lightness 0.5 becomes 0.495 after one pass.
                translationSaturation = 0.5f // slightly increase
                translationValue = -1f // increase darkness (1 towards 0)
            } else {
                oppositePole = context.resources.getColor(R.color.wp_White, null)
                translationSaturation = -0.5f // decrease
                translationValue = 1f // increase lightness (0 towards 1)
            }
            // Each pass nudges the color a little. The loop stops when the contrast reaches 4.5 or
            // the color has become exactly the pole color.
            while (androidx.core.graphics.ColorUtils.calculateContrast(baseColor, contrastingColor) < WCAG_CONTRAST_RATIO && baseColor != oppositePole) {
                val nextColor = tintColor(baseColor, translationSaturation, translationValue)
                // Stop once a pass no longer changes the color.
                if (nextColor == baseColor) {
                    break
                }
                baseColor = nextColor
            }
            return baseColor
        }

        /**
         * @return Color integer value if [color] is a valid stringified hex value, else null
         */
        @JvmStatic
        fun hexToColor(color: String): Int? = if (color.isNotBlank()) {
            // Color.parseColor throws IllegalArgumentException on an unknown format, and that
            // becomes null. A blank string returns null without parsing.
            try {
                Color.parseColor(color)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        /**
         * Shift the hue amount for the provided color by an amount
         */
        fun shiftHue(color: Int, degrees: Float): Int {
            // components: hue, saturation, value
            val hsv = FloatArray(3).also { Color.colorToHSV(color, it) }
            // hue is from 0-360
            var hue = hsv[0] + degrees
            // Kotlin's % keeps the sign of the dividend, so a negative hue is wrapped back into
            // range. For example, 10 - 30 = -20, and -20 % 360 = -20, which plus 360 gives 340.
            hue %= 360f
            if (hue < 0) {
                hue += 360f
            }
            hsv[0] = hue
            return Color.HSVToColor(hsv)
        }

        /**
         * Tints a provided color by saturation and lightness
         * @param color the color to tint
         * @param saturationPercentChange the percent to change color saturation (-100% to inf; 0 is no change)
         * @param lightnessPercentChange the percent to change color lightness (-100% to inf; 0 is no change)
         */
        fun tintColor(color: Int, saturationPercentChange: Float, lightnessPercentChange: Float): Int {
            // components: hue, saturation, lightness
            val hsl = floatArrayOf(0.0f, 0.0f, 0.0f).also{ androidx.core.graphics.ColorUtils.colorToHSL(color, it) }
            // The change is relative to the current saturation. For example, 0.4 with +0.5 becomes
            // 0.4 + 0.5 * 0.4 / 100 = 0.402. The clamp then keeps it in HSL's 0..1 range.
            hsl[1] += saturationPercentChange * hsl[1] / 100f
            hsl[1] = hsl[1].coerceIn(0f, 1f)
            // Also relative, so a lightness of 0 never changes, whatever the percentage.
            hsl[2] += lightnessPercentChange * hsl[2] / 100f
            hsl[2] = hsl[2].coerceIn(0f, 1f)
            // HSLToColor yields an opaque color, so the input's alpha is put back.
            return androidx.core.graphics.ColorUtils.setAlphaComponent(androidx.core.graphics.ColorUtils.HSLToColor(hsl), Color.alpha(color))
        }

        /**
         * @return the provided custom color as a hex string -- only relevant for non-transparent colors
         */
        fun toHexString(color: Int): String {
            val r = Color.red(color).coerceIn(0, 255)
            val g = Color.green(color).coerceIn(0, 255)
            val b = Color.blue(color).coerceIn(0, 255)

            // Padding keeps two digits per channel. For example, red 255, green 10, blue 0 gives
            // "#ff0a00". Alpha is dropped.
            val rHex = r.toString(16).padStart(2, '0')
            val gHex = g.toString(16).padStart(2, '0')
            val bHex = b.toString(16).padStart(2, '0')

            return "#$rHex$gHex$bHex"
        }

        /**
         * The standard minimum contrast ratio in the WCAG guidelines for graphics and user interface components
         */
        const val WCAG_CONTRAST_RATIO = 4.5
    }
}
