package com.brivitra.patientengagement.core.utilities.color

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.ColorRes
import com.brivitra.patientengagement.core.compat.getColorCompat

/**
 * A singleton for color-related operations.
 *
 */
object ColorUtil {

    /**
     * Returns a new color that blends the given [overlayColor] with a
     * specified [transparency] over the [backgroundColor].
     *
     * @param overlayColor The color to apply over [backgroundColor], as an ARGB [Int].
     * @param backgroundColor The base background color, as an ARGB [Int].
     * @param transparency A [Float] indicating how much [backgroundColor] shows through.
     *
     * @return The resulting blended color as an ARGB [Int].
     *
     */
    @JvmStatic
    fun applyTransparency(
        overlayColor: Int,
        backgroundColor: Int,
        transparency: Float
    ): Int = ColorUtilLegacy.applyTransparency(overlayColor, backgroundColor, transparency)

    /**
     * Returns a 32-bit ARGB color value packed as an [Int] value,
     * using the specified [alpha], [red], [green], and [blue]
     * components. Each component must be in the range `0-255`.
     *
     * The first (high order) 8 bits are alpha,
     * the next 8 bits are red,
     * the next 8 bits are green,
     * and the low order 8 bits are blue.
     * The numerical order of precedence goes:
     * ```
     * [ AA, RR, GG, BB ]
     * ```
     *
     * @param alpha The alpha component (0-255).
     * @param red The red component (0-255).
     * @param green The green component (0-255).
     * @param blue The blue component (0-255).
     *
     * @return The packed ARGB color as an [Int].
     *
     */
    @JvmStatic
    fun argb(
        alpha: Int,
        red: Int,
        green: Int,
        blue: Int
    ): Int = ColorUtilLegacy.argb(alpha, red, green, blue)

    /**
     * Retrieves the color from a color resource ID if a non-null [Context]
     * is provided, otherwise [Color.BLACK].
     *
     * @param context The [Context] from which to retrieve the color resource.
     *                This parameter can be null, returning [Color.BLACK].
     * @param id The color resource ID.
     *
     * @return The color retrieved from the resource.
     *
     */
    @JvmStatic
    fun getColorOrBlack(
        context: Context?,
        @ColorRes id: Int
    ): Int = context?.getColor(id) ?: Color.BLACK

    /**
     * Returns the color from a color resource ID.
     * If there is an error getting the color resource, or if the provided
     * [Context] is null, then null is returned.
     *
     * This is safer than hard-coding the value.
     *
     * @param context the Android [Context] which, if provided, will enable this method to actually retrieve the color
     * resource
     * @param id the color resource ID we want to get
     *
     */
    @JvmStatic
    @SuppressWarnings("TooGenericExceptionCaught")
    fun getColorOrNull(
        context: Context?,
        @ColorRes id: Int
    ): Int? = try {
        // The resource lookup is inside the try, so an invalid or missing resource ID yields null
        // instead of an exception. Any Throwable is caught, not only resource errors.
        val resources: Resources? = context?.resources
        // Both must be present. A null context makes resources null, and the result is then null,
        // never black.
        if(context != null && resources != null) {
            resources.getColorCompat(id)
        } else {
            // No context or resources to read the color from
            null
        }
    } catch (caught: Throwable) {
        // Something may have been wrong with the resource identifier or other components
        null
    }

    /**
     * Determines a color with acceptable contrast compared to the input color.
     *
     * @param context The Android application context.
     * @param color The base color to compare against.
     *
     * @return The color that is a suitably high contrast, either light or dark color, versus the given color.
     *
     */
    @JvmStatic
    fun getContrastingTextColor(
        context: Context,
        color: Int
    ): Int = ColorUtilLegacy.getContrastingTextColor(context, color)

    /**
     * Creates a neutral-toned color from the given [color]
     * by adjusting its [saturation] and [brightness] levels.
     *
     * @param color provides the hue for the resulting color.
     * @param saturation (0.0 to 1.0) controlling hue intensity.
     * @param brightness (0.0 to 1.0) adjusting brightness level.
     *
     * @return A muted or desaturated version of [color].
     *
     */
    @JvmStatic
    fun getTintedColor(
        color: Int,
        saturation: Float,
        brightness: Float
    ): Int = ColorUtilLegacy.getTintedColor(color, saturation, brightness)

    /**
     * Determines if the text color that contrasts best with a color is "dark".
     *
     * @param context The Android application context.
     * @param color The color to evaluate.
     *
     * @return `true` if the optimal contrasting color is dark (implying [color] is light), `false` otherwise.
     *
     */
    @JvmStatic
    fun isContrastingTextColorDark(
        context: Context,
        color: Int
    ): Boolean = ColorUtilLegacy.isContrastingTextColorDark(context, color)

    /**
     * Increases the brightness of a given color by a specified factor.
     *
     * @param color The original color in ARGB format.
     * @param factor A fraction to lighten the color by.
     *               For example, 0.2 lightens the color by 20%.
     *
     * @return The lightened color as an ARGB integer value.
     *
     */
    @JvmStatic
    fun lighten(
        color: Int,
        factor: Float
    ): Int = ColorUtilLegacy.lighten(color, factor)

    /**
     * Parses an RGBA string in the format "rgba(r, g, b, a)" into an ARGB color.
     *
     * @param rgbaString The RGBA string to parse.
     *
     * @return An ARGB color or null when string doesn't match the expected format.
     *
     */
    @JvmStatic
    fun parseRGBAString(
        rgbaString: String?
    ): Int? = ColorUtilLegacy.parseRGBAString(rgbaString)

    /**
     * Increases the saturation of a given color by a specified factor.
     *
     * @param color The original color in ARGB format.
     * @param factor A fraction to saturate the color by.
     *               For example, 0.2 saturates the color by 20%.
     *
     * @return The saturated color as an ARGB integer value.
     *
     */
    @JvmStatic
    fun saturate(
        color: Int,
        factor: Float
    ): Int = ColorUtilLegacy.saturate(color, factor)
}
